package com.core.lib_common.web;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Android bug 5497: a full-screen window does not shrink for the soft keyboard. The content is
 * resized to the visible height while the keyboard shows, so inputs stay above it.
 */
public class AndroidBug5497Workaround {

    private final View child;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        child = content.getChildAt(0);
        if (child == null) return;
        child.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResize);
    }

    private void possiblyResize() {
        Rect r = new Rect();
        child.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        if (usableHeightNow == usableHeightPrevious) return;
        int full = child.getRootView().getHeight();
        // More than a quarter of the screen hidden means the keyboard is up.
        ViewGroup.LayoutParams params = child.getLayoutParams();
        params.height = full - usableHeightNow > full / 4 ? usableHeightNow : ViewGroup.LayoutParams.MATCH_PARENT;
        child.requestLayout();
        usableHeightPrevious = usableHeightNow;
    }
}
