package com.zjrb.core.recycleView;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.core.network.api.ApiGenericCarrier;
import com.zjrb.core.load.LoadCallback;
import com.zjrb.core.load.PagingLoader;

/**
 * Load-more footer row: while it is on screen and more can be loaded, it asks the loader for the
 * next page. A failed load shows a retry text; tapping it loads again.
 */
public class FooterLoadMore<T> implements LoadMoreStatus {

    public static final int MORE = 0, LOADING = 1, NO_MORE = 2, FAILED = 3;

    public final View itemView;
    private final RecyclerView list;
    private final TextView textView;
    private final PagingLoader<T> loader;
    private int state = MORE;

    public FooterLoadMore(ViewGroup parent, PagingLoader<T> loader) {
        this.loader = loader;
        textView = new TextView(parent.getContext());
        int pad = (int) (14 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(0, pad, 0, pad);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        itemView = textView;
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                loadIfShown();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        // A layout pass after a page was added reports a scroll of 0: the footer may still be on
        // screen and then loads the next page.
        list = parent instanceof RecyclerView ? (RecyclerView) parent : null;
        if (list != null) {
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    loadIfShown();
                }
            });
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == FAILED) {
                    setState(MORE);
                    loadIfShown();
                }
            }
        });
        setState(MORE);
    }

    private void loadIfShown() {
        if (state != MORE || !itemView.isAttachedToWindow()) return;
        setState(LOADING);
        // Posted: this runs inside a RecyclerView layout or scroll, and a page that comes back at
        // once must not change the adapter there.
        itemView.post(() -> loader.onLoadMore(new PageCallback() {
            @Override
            public void onSuccess(T data) {
                // No page means the end, and so does a page that adds no rows; the loader may
                // still set another state.
                int rows = rows();
                setState(data == null ? NO_MORE : MORE);
                loader.onLoadMoreSuccess(data, FooterLoadMore.this);
                if (state == MORE && rows >= 0 && rows() == rows) setState(NO_MORE);
            }

            @Override
            public void onError(String errMsg, int errCode) {
                setState(FAILED);
            }

            @Override
            public void onCancel() {
                setState(MORE);
            }
        }));
    }

    private int rows() {
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * The page's type is the one the loader gives PagingLoader (a task parses the reply into it).
     */
    private abstract class PageCallback implements LoadCallback<T>, ApiGenericCarrier {
        @Override
        public Class getGenericRealize() {
            return loader.getClass();
        }

        @Override
        public Class getGenericDefine() {
            return PagingLoader.class;
        }
    }

    public int getState() {
        return state;
    }

    @Override
    public void setState(int state) {
        this.state = state;
        textView.setText(state == LOADING ? "加载中…" : state == NO_MORE ? "已经到底了"
                : state == FAILED ? "加载失败，点击重试" : "");
    }
}
