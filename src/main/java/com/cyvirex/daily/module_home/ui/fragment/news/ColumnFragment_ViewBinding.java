/*
 * Generated-style view binding that looks up three required views by id in the source view and
 * stores them in the fragment's fields. unbind() nulls those fields and the stored target, so a
 * second call throws.
 */
package com.cyvirex.daily.module_home.ui.fragment.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_home.R;

/**
 * Holds the bound fragment until unbind() clears it; a null value here means the bindings were
 * already cleared.
 */
public class ColumnFragment_ViewBinding implements Unbinder {
    private ColumnFragment target;

    @UiThread
    public ColumnFragment_ViewBinding(ColumnFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, so a layout without these ids fails at bind time rather than later.
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.column_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.column_empty_container, "field 'mEmptyContainer'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ColumnFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTips = null;
        target.mRecyclerView = null;
        target.mEmptyContainer = null;
    }
}
