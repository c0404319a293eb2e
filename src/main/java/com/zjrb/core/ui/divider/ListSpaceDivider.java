/*
 * Decorates a list in one of two modes chosen by colorRes. With a colour, onDraw paints a band
 * inside the bottom edge of each drawn row except the last child on screen, and no space is
 * reserved. With colorRes 0, getItemOffsets instead reserves heightDp of blank space after every
 * adapter row but the last. The space goes below the row, or to its right in a horizontally
 * scrolling list.
 */
package com.zjrb.core.ui.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Line (heightDp high, colour colorRes) under every row but the last, inset by insetDp on the
 * left and/or right.
 */
public class ListSpaceDivider extends RecyclerView.ItemDecoration {

    private final double heightDp;
    private final int colorRes;
    private final float insetDp;
    private final boolean insetLeft, insetRight;
    private final Paint paint = new Paint();

    public ListSpaceDivider(double heightDp, @ColorRes int colorRes, float insetDp, boolean insetLeft, boolean insetRight) {
        this.heightDp = heightDp;
        this.colorRes = colorRes;
        this.insetDp = insetDp;
        this.insetLeft = insetLeft;
        this.insetRight = insetRight;
    }

    /** inset: 15 dp off both ends. */
    public ListSpaceDivider(double heightDp, @ColorRes int colorRes, boolean inset) {
        this(heightDp, colorRes, 15, inset, inset);
    }

    /** colorRes 0: a blank space of heightDp after every row but the last (beside it in a horizontal list). */
    public ListSpaceDivider(double heightDp, @ColorRes int colorRes, boolean insetLeft, boolean insetRight) {
        this(heightDp, colorRes, 0, insetLeft, insetRight);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Coloured mode reserves nothing. The last row is found by comparing its adapter position
        // with the state's item count.
        if (colorRes != 0 || parent.getChildAdapterPosition(view) == state.getItemCount() - 1) return;
        // Truncated to whole pixels: 10 dp at density 2.75 gives 27 px.
        int space = (int) (heightDp * parent.getResources().getDisplayMetrics().density);
        boolean horizontal = parent.getLayoutManager() != null && parent.getLayoutManager().canScrollHorizontally();
        outRect.set(0, 0, horizontal ? space : 0, horizontal ? 0 : space);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (colorRes == 0) return;
        float density = parent.getResources().getDisplayMetrics().density;
        // At least one pixel, so thin lines still show: 0.5 dp at density 1.5 is 0.75 px, raised
        // to 1.
        float height = Math.max(1, (float) heightDp * density);
        paint.setColor(ContextCompat.getColor(parent.getContext(), colorRes));
        float left = insetLeft ? insetDp * density : 0;
        float right = parent.getWidth() - (insetRight ? insetDp * density : 0);
        // Stops before the last child laid out, which need not be the adapter's last row.
        // translationY keeps the band with a row that is animating.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            float bottom = child.getBottom() + child.getTranslationY();
            c.drawRect(left, bottom - height, right, bottom, paint);
        }
    }
}
