/*
 * Lays out an article page as a list of mixed objects, with the row type chosen by each item's
 * class. The constructor may insert the article itself at index 1 as a video row. The comment tail
 * after the NewsWebBean is added only after onWebLoaded. addCommentItems, removeCommentItems,
 * showCommentError and retryHotComment all edit that tail and refresh the whole list. The web
 * holder is kept so that the page's resume, pause and destroy can reach its WebView.
 */
package com.cyvirex.module_detail.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.comment.CommentBean;
import com.core.lib_common.bean.comment.NewsCommentCategoryBean;
import com.core.lib_common.bean.detail.DraftDetailBean;
import com.core.lib_common.bean.detail.NewsTitleBean;
import com.core.lib_common.bean.detail.NewsWebBean;
import com.core.lib_common.ui.widget.comment.holder.DetailCommentHolder;
import com.cyvirex.module_detail.R;
import com.cyvirex.module_detail.ui.holder.DetailVideoHolder;
import com.cyvirex.module_detail.ui.holder.NewsDetailWebViewHolder;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;
import com.zjrb.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * The rows of an article page: title, the video of a video article, the HTML body, then (once the
 * body is ready) a comment heading and the comments, or a retry row when they failed to load.
 */
public class NewsDetailAdapter extends BaseRecyclerAdapter<Object> {

    /**
     * Type values map the item classes checked in getAbsItemViewType.
     */
    private static final int TYPE_TITLE = 0, TYPE_VIDEO = 1, TYPE_WEB = 2, TYPE_CATEGORY = 3,
            TYPE_COMMENT = 4, TYPE_COMMENT_ERROR = 5;
    /** The row shown when the comments failed to load; a tap loads them again. */
    private static final Object COMMENT_ERROR = new Object();

    /**
     * Its Context is cast to the web callback and is checked for the delete-comment listener.
     */
    private final RecyclerView recyclerView;
    private final DraftDetailBean detail;
    /**
     * The most recently created web holder; it is null until the body row's holder has been made.
     */
    private NewsDetailWebViewHolder webViewHolder;
    /**
     * Gates the comment methods; it is set only by onWebLoaded and never cleared.
     */
    private boolean webLoaded;

    /**
     * isVideoDetail: the page plays the article's video itself, so no video row is added.
     */
    public NewsDetailAdapter(RecyclerView recyclerView, DraftDetailBean detail, List data, boolean isVideoDetail) {
        super(data);
        this.recyclerView = recyclerView;
        this.detail = detail;
        ArticleBean article = detail.getArticle();
        // Only a doc_type 9 article with a video_url gets a video row. It goes in at index 1, so
        // the data must already hold at least one item; for example [title, web] becomes [title,
        // article, web].
        if (!isVideoDetail && article.getDoc_type() == 9 && !TextUtils.isEmpty(article.getVideo_url())) {
            datas.add(1, article);
        }
    }

    @Override
    public int getAbsItemViewType(int position) {
        // Checked by class in this order; any other object, including COMMENT_ERROR, becomes the
        // retry row type.
        Object item = getData(position);
        if (item instanceof NewsTitleBean) return TYPE_TITLE;
        if (item instanceof ArticleBean) return TYPE_VIDEO;
        if (item instanceof NewsWebBean) return TYPE_WEB;
        if (item instanceof NewsCommentCategoryBean) return TYPE_CATEGORY;
        if (item instanceof CommentBean) return TYPE_COMMENT;
        return TYPE_COMMENT_ERROR;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TITLE:
                return new TitleHolder(parent);
            case TYPE_VIDEO:
                return new DetailVideoHolder(parent, detail);
            case TYPE_WEB:
                // The RecyclerView's Context must implement WebViewCallback, or this cast throws
                // ClassCastException.
                webViewHolder = new NewsDetailWebViewHolder(parent,
                        (NewsDetailWebViewHolder.WebViewCallback) recyclerView.getContext());
                return webViewHolder;
            case TYPE_COMMENT:
                // The delete listener is optional: a Context that does not implement it gives
                // null.
                return new DetailCommentHolder(parent, recyclerView.getContext() instanceof DetailCommentHolder.OnDeleteCommentListener
                        ? (DetailCommentHolder.OnDeleteCommentListener) recyclerView.getContext() : null);
            default:
                // The comment heading and the retry row share TextHolder, which tells them apart
                // in bindView.
                return new TextHolder(parent);
        }
    }

    public NewsDetailWebViewHolder getWebViewHolder() {
        return webViewHolder;
    }

    /**
     * The body is shown: comments may be added from now on.
     */
    public void onWebLoaded() {
        webLoaded = true;
    }

    /**
     * Adds the heading and the article's comment_list after the body, and sets the article's
     * comment count to their number.
     */
    public void addCommentItems() {
        // Before onWebLoaded this does nothing, so comments never show above an unready body.
        if (!webLoaded) return;
        List<CommentBean> comments = detail.getArticle().getComment_list();
        // The count is replaced by the list size: 3 comments give 3, and a null list gives 0 with
        // only the heading added.
        detail.getArticle().setComment_count(comments == null ? 0 : comments.size());
        // Appended to the end without clearing first, so each call adds one more heading and one
        // more copy of the comments.
        datas.add(new NewsCommentCategoryBean());
        if (comments != null) datas.addAll(comments);
        notifyDataSetChanged();
    }

    /**
     * Removes every row after the body.
     */
    public void removeCommentItems() {
        // The body row is located through webBean and indexOf. With no body row nothing is
        // removed; with [title, web, heading, c1, c2], web is 1 and rows are dropped until two
        // remain.
        int web = datas.indexOf(webBean());
        if (web < 0) return;
        while (datas.size() > web + 1) datas.remove(datas.size() - 1);
        notifyDataSetChanged();
    }

    public void showCommentError() {
        // The retry row appears only after the body has loaded, and only once.
        if (!webLoaded || datas.contains(COMMENT_ERROR)) return;
        // Heading and comments are removed first, so the retry row is the only row after the body.
        removeCommentItems();
        datas.add(COMMENT_ERROR);
        notifyDataSetChanged();
    }

    /**
     * The comments are loading again: the retry row goes.
     */
    public void retryHotComment() {
        // remove returns false when no retry row is present, and then the list is not refreshed.
        if (datas.remove(COMMENT_ERROR)) notifyDataSetChanged();
    }

    /** The position of the comment heading, or -1. */
    public int getCommentPosition() {
        // Returns the first heading, which is -1 before addCommentItems has run or after
        // removeCommentItems.
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i) instanceof NewsCommentCategoryBean) return i;
        }
        return -1;
    }

    public void remove(int position) {
        // position is an index into datas; an index outside it throws.
        datas.remove(position);
        notifyDataSetChanged();
    }

    private Object webBean() {
        for (Object item : datas) {
            if (item instanceof NewsWebBean) return item;
        }
        return null;
    }

    public void onResume() {
        // These three forwarders do nothing until a web holder exists.
        if (webViewHolder != null) webViewHolder.getWebView().onResume();
    }

    public void onPause() {
        if (webViewHolder != null) webViewHolder.getWebView().onPause();
    }

    public void onDestroy() {
        if (webViewHolder != null) webViewHolder.onDestroy();
    }

    private static class TitleHolder extends BaseRecyclerViewHolder<NewsTitleBean> {
        TitleHolder(ViewGroup parent) {
            super(parent, R.layout.module_detail_item_title);
        }

        @Override
        public void bindView() {
            // The title row reads the article held by its NewsTitleBean.
            ArticleBean article = mData.getArticle();
            ((TextView) itemView.findViewById(R.id.detail_title)).setText(article.getDoc_title());
            // Timeline is preferred, with the publish date as the fallback; with a source the line
            // reads time, two spaces, source.
            String time = TextUtils.isEmpty(article.getTimeline()) ? article.getPublishDate() : article.getTimeline();
            String source = article.getSource();
            ((TextView) itemView.findViewById(R.id.detail_info)).setText(TextUtils.isEmpty(source)
                    ? time : time + "  " + source);
        }
    }

    /** The comment heading ("评论 N") or the retry row. */
    private class TextHolder extends BaseRecyclerViewHolder<Object> {
        TextHolder(ViewGroup parent) {
            super(new TextView(parent.getContext()));
            // The padding is 15dp in pixels; at a density of 2.0 it is 30px on each side.
            int pad = (int) (15 * parent.getResources().getDisplayMetrics().density);
            itemView.setPadding(pad, pad, pad, pad);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void bindView() {
            TextView text = (TextView) itemView;
            // Compared by identity with the sentinel; every other item is treated as the heading.
            if (mData == COMMENT_ERROR) {
                text.setGravity(Gravity.CENTER);
                text.setText("评论加载失败，点击重试");
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row does not reload anything itself; it only sends the local
                        // hot_comment_retry broadcast in the app.
                        LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(new Intent("hot_comment_retry"));
                    }
                });
            } else {
                long count = detail.getArticle().getComment_count();
                text.setGravity(Gravity.START);
                // Uses the count that addCommentItems set from the list size, so 0 shows the "no
                // comments" text.
                text.setText(count > 0 ? "评论 " + count : "暂无评论，快来抢沙发");
                // The click is cleared because this holder may be a recycled retry row.
                itemView.setOnClickListener(null);
            }
        }
    }
}
