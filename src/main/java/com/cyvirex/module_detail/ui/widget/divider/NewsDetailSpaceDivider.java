/*
 * An item decoration that reserves and paints a band of fixed height under each row of the list,
 * except the last adapter item. getItemOffsets leaves room below each row, and onDraw fills that
 * room with the colour under every attached child.
 */
package com.cyvirex.module_detail.ui.widget.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zjrb.core.utils.AppContextHolder;

/**
 * A line of heightDp and the given colour under every row of the detail list but the last.
 */
public class NewsDetailSpaceDivider extends RecyclerView.ItemDecoration {

    private final int height;
    private final Paint paint = new Paint();

    public NewsDetailSpaceDivider(double heightDp, @ColorRes int color) {
        // dp to pixels, rounded, at least 1: 1.5 dp at density 2 gives 3 px, and 0.2 dp at density
        // 2 rounds to 0 and is raised to 1.
        height = Math.max(1, (int) Math.round(heightDp * AppContextHolder.getResources().getDisplayMetrics().density));
        paint.setColor(ContextCompat.getColor(AppContextHolder.getContext(), color));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // A row with NO_POSITION (-1), such as one being removed, still gets the space, unless the
        // item count is 0 and -1 equals count - 1.
        if (parent.getChildAdapterPosition(view) != state.getItemCount() - 1) {
            outRect.set(0, 0, 0, height);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            // The band spans the child's width from its layout bottom edge; it uses layout bounds,
            // so it does not follow a child's translation.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
        }
    }
}
