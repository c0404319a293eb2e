package com.zjrb.core.recycleView;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

/**
 * A row that can also be pinned over the top of its list (a section header); the pinned copy is
 * fed with setData like any row.
 */
public abstract class OverlayViewHolder<T> extends BaseRecyclerViewHolder<T> {

    public OverlayViewHolder(ViewGroup parent, @LayoutRes int layoutRes) {
        super(parent, layoutRes);
    }

    public OverlayViewHolder(View itemView) {
        super(itemView);
    }
}
