/*
 * Button with all-caps turned off and uniform text auto-sizing turned on; the two shorter
 * constructors pass through to the three-argument one, so these settings apply however it is
 * created.
 */
package com.core.lib_common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button whose text shrinks to fit its width.
 */
public class AutoButton extends AppCompatButton {

    public AutoButton(Context context) {
        this(context, null);
    }

    public AutoButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public AutoButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAllCaps(false);
        // Text size is chosen between 10 and 18 sp, in 1 sp steps.
        setAutoSizeTextTypeUniformWithConfiguration(10, 18, 1, android.util.TypedValue.COMPLEX_UNIT_SP);
    }
}
