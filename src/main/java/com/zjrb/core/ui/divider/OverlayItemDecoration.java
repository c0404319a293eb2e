/*
 * Draws a copy of the nearest section row at or above the first visible row over the top of the
 * list, after the rows themselves are drawn. onDrawOver finds that section, binds its data to one
 * cached overlay holder, lays it out at the list's width, and shifts it up as the next visible
 * section row reaches it.
 */
package com.zjrb.core.ui.divider;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zjrb.core.recycleView.OverlayViewHolder;
import com.zjrb.core.recycleView.adapter.BaseRecyclerAdapter;

/**
 * Pins the section row (BaseRecyclerAdapter.isOverlayViewType) of the rows shown over the top of
 * the list; the next section row pushes it up.
 */
public class OverlayItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Built on the first draw that finds a section, from that section's view type, then rebound to
     * whichever section is pinned on later draws.
     */
    private OverlayViewHolder holder;

    @Override
    @SuppressWarnings("unchecked")
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!(parent.getAdapter() instanceof BaseRecyclerAdapter) || parent.getChildCount() == 0) return;
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) parent.getAdapter();
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        int section = -1;
        // Walks back from the first visible row, capped at the last item, and keeps the first
        // section row met; a position of -1 skips the loop and draws nothing.
        for (int p = Math.min(first, adapter.getItemCount() - 1); p >= 0 && section < 0; p--) {
            if (adapter.isOverlayViewType(adapter.getItemViewType(p))) section = p;
        }
        if (section < 0) return;
        if (holder == null) holder = adapter.onCreateOverlayViewHolder(parent, adapter.getItemViewType(section));
        if (holder == null) return;
        holder.setData(adapter.getData(section - adapter.getHeaderCount()));
        View view = holder.itemView;
        // Width is fixed to the list's width, while the height is left to the row's own content.
        view.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, parent.getWidth(), view.getMeasuredHeight());
        int offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int p = parent.getChildAdapterPosition(child);
            if (p > section && p >= 0 && adapter.isOverlayViewType(adapter.getItemViewType(p))) {
                // Example: a 60 px pinned row and a next section row whose top is at 40 give an
                // offset of -20, so the pinned row is drawn 20 px higher; a top at 100 gives 0.
                offset = Math.min(0, child.getTop() - view.getMeasuredHeight());
                break;
            }
        }
        c.save();
        c.translate(0, offset);
        view.draw(c);
        c.restore();
    }
}
