/*
 * View holder whose item is a full-width light grey View, used as a line between rows; it is half
 * a dp tall but never under 1 px, so density 1.5 rounds 0.75 down to 0 and gets 1.
 */
package com.cyvirex.daily.module_news.ui.widget.divider;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A thin solid line between two stacked rows.
 */
public class SolidDivider extends RecyclerView.ViewHolder {

    public SolidDivider(ViewGroup parent) {
        super(new View(parent.getContext()));
        itemView.setBackgroundColor(Color.parseColor("#eeeeee"));
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.max(1, (int) (0.5f * parent.getResources().getDisplayMetrics().density))));
    }
}
