/*
 * Binds the title text and the inner RecyclerView of a HotVideoArticleListViewHolder from its
 * inflated row view, and clears both fields again in unbind. The constructor must run before
 * unbind, and unbind may run only once.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_news.R;

/**
 * Connects the views of the HotVideoArticleListViewHolder layout to its fields (what ButterKnife.bind finds).
 */
public class HotVideoArticleListViewHolder_ViewBinding implements Unbinder {
    private HotVideoArticleListViewHolder holder;

    @UiThread
    public HotVideoArticleListViewHolder_ViewBinding(HotVideoArticleListViewHolder holder, View source) {
        this.holder = holder;
        holder.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        holder.rcv_hotList = Utils.findRequiredViewAsType(source, R.id.rcv_hotList, "field 'rcv_hotList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotVideoArticleListViewHolder holder = this.holder;
        // A second unbind finds the reference already null and throws, so the fields are cleared
        // exactly once.
        if (holder == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.holder = null;

        holder.tv_title = null;
        holder.rcv_hotList = null;
    }
}
