/*
 * Binds and clears the three views of SearchMultipleResultFragment: the constructor looks up each
 * view id in the given root and assigns the field, and unbind nulls them again.
 */
package com.cyvirex.daily.module_news.ui.fragment.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_news.R;

public class SearchMultipleResultFragment_ViewBinding implements Unbinder {
    private SearchMultipleResultFragment fragment;

    @UiThread
    public SearchMultipleResultFragment_ViewBinding(SearchMultipleResultFragment fragment, View source) {
        this.fragment = fragment;
        // Each lookup throws if the id is missing or the view has a different type. The quoted
        // field name appears in that error.
        fragment.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        fragment.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        fragment.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tvNoResult'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchMultipleResultFragment fragment = this.fragment;
        // A second unbind throws, because the first one cleared the fragment reference.
        if (fragment == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.fragment = null;

        fragment.title = null;
        fragment.mRecycler = null;
        fragment.tvNoResult = null;
    }
}
