/*
 * Lists message search results in rows built in code, each with three lines of text and the
 * keyword marked red in the title. The list starts empty. The footer, built around the given
 * loader, asks for each next page as it comes into view. onLoadMoreSuccess appends each page and
 * sets the footer state, and onLoadMoreError puts the footer in its failed state.
 */
package com.cyvirex.daily.module_home.ui.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.yglz.YGLZMsgData;
import com.zjrb.core.load.PagingLoader;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;
import com.zjrb.core.recycleView.FooterLoadMore;
import com.zjrb.core.recycleView.LoadMoreStatus;
import com.zjrb.core.recycleView.adapter.BaseRecyclerAdapter;
import com.zjrb.core.utils.UIUtils;

import java.util.List;

/**
 * The messages found: title (the keyword marked), type and time, content; a load-more footer
 * asks the loader for the next page.
 */
public class YglzListAdapter extends BaseRecyclerAdapter<YGLZMsgData> {
    private final FooterLoadMore<List<YGLZMsgData>> loadMore;
    private final boolean showType;
    private String keyword;

    /** showType: rows show the message type before the time. */
    @SuppressWarnings("unchecked")
    public YglzListAdapter(RecyclerView list, boolean showType, PagingLoader<? extends List<YGLZMsgData>> loader) {
        super(null);
        this.showType = showType;
        // The loader is cast to the footer's element type, and the footer holds it to request
        // further pages.
        loadMore = new FooterLoadMore<>(list, (PagingLoader<List<YGLZMsgData>>) loader);
        setFooterLoadMore(loadMore.itemView);
    }

    public FooterLoadMore<List<YGLZMsgData>> getLoadMore() {
        return loadMore;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /** Appends a page; an empty page ends the list. */
    public void onLoadMoreSuccess(List<YGLZMsgData> data, LoadMoreStatus status) {
        // The footer state is set before the page is appended, so a null or empty page ends paging
        // while a page with rows keeps it open.
        loadMore.setState(data == null || data.isEmpty() ? FooterLoadMore.NO_MORE : FooterLoadMore.MORE);
        addData(data, true);
    }

    public void onLoadMoreError() {
        loadMore.setState(FooterLoadMore.FAILED);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        // 12dp converted to pixels and used on all four sides of the row.
        int pad = UIUtils.dip2px(12);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The three children are the title, the type and time line, and the content. bindView
        // reads them by these indexes, so their order must stay.
        for (int i = 0; i < 3; i++) row.addView(new TextView(parent.getContext()));
        return new BaseRecyclerViewHolder<YGLZMsgData>(row) {
            @Override
            public void bindView() {
                ((TextView) row.getChildAt(0)).setText(mark(mData.title));
                ((TextView) row.getChildAt(1)).setText(showType ? mData.typeName + "  " + mData.time : mData.time);
                ((TextView) row.getChildAt(2)).setText(mData.content);
            }
        };
    }

    private CharSequence mark(String text) {
        // Without a keyword, or when the title does not contain it, the plain text is returned
        // unmarked.
        if (text == null || TextUtils.isEmpty(keyword) || !text.contains(keyword)) return text;
        SpannableString s = new SpannableString(text);
        // Only the first match is marked. For the title "bus to bus stop" and the keyword "bus",
        // the span covers characters 0 to 3 only.
        int at = text.indexOf(keyword);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#dc151d")), at, at + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }
}
