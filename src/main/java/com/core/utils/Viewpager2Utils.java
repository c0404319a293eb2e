package com.core.utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.reflect.Field;

/**
 * ViewPager2 tuning the widget has no API for.
 */
public class Viewpager2Utils {

    /**
     * Triples the distance a finger must move before the pager starts a swipe, so a mostly
     * vertical scroll of the list inside a page does not turn the page.
     */
    public static void resetViewPager2TouchSlop(ViewPager2 viewPager) {
        try {
            Field recyclerField = ViewPager2.class.getDeclaredField("mRecyclerView");
            recyclerField.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) recyclerField.get(viewPager);
            Field slopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            slopField.setAccessible(true);
            slopField.set(recyclerView, (int) slopField.get(recyclerView) * 3);
        } catch (ReflectiveOperationException e) {
            L.e("resetViewPager2TouchSlop: " + e);
        }
    }
}
