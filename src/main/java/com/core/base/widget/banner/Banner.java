/*
 * Fills itself with a ViewPager2 and drives it with a runnable that reposts itself on this view's
 * message queue. startAutoScroll schedules the first step INTERVAL_MS ahead, each step turns one
 * page and schedules the next, and stopAutoScroll removes the pending step.
 */
package com.core.base.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Carousel: pages side by side (ViewPager2); while started it turns to the next page every
 * few seconds, from the last back to the first.
 */
public class Banner extends FrameLayout {

    private static final long INTERVAL_MS = 4000;

    private final ViewPager2 pager;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = pager.getAdapter();
            // With zero or one page nothing turns, but the runnable still reposts, so pages added
            // later start moving.
            if (adapter != null && adapter.getItemCount() > 1) {
                // Example: with 3 pages, page 2 goes to (2 + 1) % 3 = 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getItemCount());
            }
            postDelayed(this, INTERVAL_MS);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        pager.setAdapter(adapter);
    }

    public void startAutoScroll() {
        // Removing first keeps repeated starts from queueing two runnables and doubling the speed.
        removeCallbacks(next);
        postDelayed(next, INTERVAL_MS);
    }

    public void stopAutoScroll() {
        removeCallbacks(next);
    }
}
