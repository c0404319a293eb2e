package com.aliya.view.ratio;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Relative layout of the list rows (picture boxes and row roots); measured as a relative layout.
 */
public class RatioRelativeLayout extends RelativeLayout {

    public RatioRelativeLayout(Context context) {
        super(context);
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
