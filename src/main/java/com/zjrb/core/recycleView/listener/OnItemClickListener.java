package com.zjrb.core.recycleView.listener;

import android.view.View;

/**
 * Click on a list row; position is the data index (header rows not counted).
 */
public interface OnItemClickListener {
    void onItemClick(View itemView, int position);
}
