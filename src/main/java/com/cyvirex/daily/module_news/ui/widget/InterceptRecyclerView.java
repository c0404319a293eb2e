/*
 * A RecyclerView that, for every touch event it dispatches, walks up through all its ancestors and
 * asks each ViewPager among them not to intercept. Gestures that start in this list, horizontal
 * swipes included, therefore stay with the list instead of turning pages.
 */
package com.cyvirex.daily.module_news.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class InterceptRecyclerView extends RecyclerView {
    public InterceptRecyclerView(Context context) {
        super(context);
    }

    public InterceptRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean interceptParent = true;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent = this;
        if (interceptParent) {
            // The walk does not stop at the first ViewPager, so pagers nested at any depth above
            // the list are all blocked.
            while ((parent = parent.getParent()) != null) {
                if (parent instanceof ViewPager) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
