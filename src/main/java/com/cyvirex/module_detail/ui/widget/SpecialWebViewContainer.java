package com.cyvirex.module_detail.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the web view of a topic's introduction in the topic list header.
 */
public class SpecialWebViewContainer extends FrameLayout {

    public SpecialWebViewContainer(Context context) {
        super(context);
    }

    public SpecialWebViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
