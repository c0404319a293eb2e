package com.cyvirex.module_detail.ui.activity;

/**
 * Taps on the rows of this module's lists.
 */
public class RecyclerItemClick {

    /** A row was tapped (position: its data index). */
    public interface OnItemClickListener extends com.zjrb.core.recycleView.listener.OnItemClickListener {
    }
}
