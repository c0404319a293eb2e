/*
 * Item decoration that, on each draw, paints a light grey bar along the bottom of every visible
 * child whose holder is a BaseRecyclerViewHolder. The bar is inset by leftDp and rightDp,
 * converted to pixels, and other holder types get no line.
 */
package com.cyvirex.daily.module_news.ui.widget.divider;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zjrb.core.recycleView.BaseRecyclerViewHolder;

/**
 * Thin line under each article row of a news list, inset from the left and right edges (dp);
 * header and footer rows get none.
 */
public class NewsSpaceDivider extends RecyclerView.ItemDecoration {

    private final int leftDp, rightDp;
    private final Paint paint = new Paint();

    public NewsSpaceDivider(float leftDp, float rightDp) {
        // Float insets are truncated, so 15.5 dp becomes 15.
        this((int) leftDp, (int) rightDp);
    }

    public NewsSpaceDivider(int leftDp, int rightDp) {
        this.leftDp = leftDp;
        this.rightDp = rightDp;
        paint.setColor(Color.parseColor("#eeeeee"));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        float density = parent.getResources().getDisplayMetrics().density;
        // The bar is half a dp tall but at least 1 px, so density 3 gives 1.5 px.
        float height = Math.max(1, 0.5f * density);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!(parent.getChildViewHolder(child) instanceof BaseRecyclerViewHolder)) continue;
            // Adding translationY keeps the line on the row while the row animates.
            float bottom = child.getBottom() + child.getTranslationY();
            c.drawRect(leftDp * density, bottom - height, parent.getWidth() - rightDp * density, bottom, paint);
        }
    }
}
