package com.aliya.view.fitsys;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that takes the status bar's height as top padding (see FitWindowsFrameLayout).
 */
public class FitWindowsRelativeLayout extends RelativeLayout {

    public FitWindowsRelativeLayout(Context context) {
        this(context, null);
    }

    public FitWindowsRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFitsSystemWindows(true);
    }
}
