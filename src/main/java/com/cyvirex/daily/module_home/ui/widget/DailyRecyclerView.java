package com.cyvirex.daily.module_home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that reports its scrolling as steps (dx, dy) and as positions (the content's y offset,
 * like a scroll view) to one listener.
 */
public class DailyRecyclerView extends RecyclerView {

    public interface OnRecyclerScrollListener {
        void onRecyclerScrolled(int dx, int dy);

        void onScrollChanged(android.view.View scrollView, int x, int y, int oldX, int oldY);
    }

    private OnRecyclerScrollListener listener;
    private int offsetY;

    public DailyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnRecyclerScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        int old = offsetY;
        offsetY += dy;
        if (listener != null) {
            listener.onRecyclerScrolled(dx, dy);
            listener.onScrollChanged(this, 0, offsetY, 0, old);
        }
    }
}
