package com.aliya.view.fitsys;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that takes the status bar's height as top padding, so a top bar drawn under a
 * translucent status bar keeps its content below it.
 */
public class FitWindowsFrameLayout extends FrameLayout {

    public FitWindowsFrameLayout(Context context) {
        this(context, null);
    }

    public FitWindowsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFitsSystemWindows(true);
    }
}
