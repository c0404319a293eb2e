package com.cyvirex.module_detail.ui.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.detail.DraftDetailBean;
import com.core.lib_common.toolsbar.holder.TopBarViewHolder;
import com.cyvirex.module_detail.R;

/**
 * Top bar of the web link page: back, close, the article's title, its comment count, like,
 * favorite and more (the page binds their taps).
 */
public class TopBarHolder extends TopBarViewHolder {

    private final TextView title;
    private final TextView comment;

    public TopBarHolder(ViewGroup parent, Activity activity) {
        super(parent, activity);
        title = findViewById(R.id.tv_top_bar_title);
        comment = findViewById(R.id.comment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_detail_layout_top_bar_link;
    }

    /** Title, like and favorite state of the loaded article. */
    public void setData(DraftDetailBean detail) {
        ArticleBean article = detail.getArticle();
        title.setText(TextUtils.isEmpty(article.getList_title()) ? article.getDoc_title() : article.getList_title());
        findViewById(R.id.menu_prised).setSelected(article.isLiked());
        findViewById(R.id.favorite).setSelected(article.isFollowed());
    }

    /** Shows the count; none while it is 0. */
    public void updateCommentCount(DraftDetailBean detail) {
        ArticleBean article = detail.getArticle();
        comment.setVisibility(View.VISIBLE);
        comment.setText(article.getComment_count() > 0 ? String.valueOf(article.getComment_count()) : "");
    }

    /** The count could not be loaded: the comment entry stays, without a number. */
    public void onCommentCountError() {
        comment.setText("");
    }

    /** The article is gone: only back and close are left. */
    public void onEmpty() {
        for (int id : new int[]{R.id.comment, R.id.menu_prised, R.id.favorite, R.id.setting}) {
            findViewById(id).setVisibility(View.GONE);
        }
    }
}
