/*
 * View holder whose item is a plain full-width View, 3 dp tall, with a grey dashed line drawable
 * as its background.
 */
package com.cyvirex.daily.module_news.ui.widget.divider;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A thin dashed line between two stacked rows.
 */
public class DashDivider extends RecyclerView.ViewHolder {

    public DashDivider(ViewGroup parent) {
        super(new View(parent.getContext()));
        float density = parent.getResources().getDisplayMetrics().density;
        GradientDrawable line = new GradientDrawable();
        line.setShape(GradientDrawable.LINE);
        // The stroke is at least 1 px, with dashes 4 dp long and gaps 3 dp wide; at density 2 that
        // is a 2 px line of 8 px dashes and 6 px gaps.
        line.setStroke(Math.max(1, (int) density), Color.parseColor("#dddddd"), 4 * density, 3 * density);
        // Dashes are drawn only in software.
        itemView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        itemView.setBackground(line);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (3 * density)));
    }
}
