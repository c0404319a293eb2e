/*
 * An AppCompatEditText that adds no behaviour of its own and keeps only the constructors used from
 * code and from XML inflation.
 */
package com.core.lib_common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's input field.
 */
public class DiyEditText extends AppCompatEditText {

    public DiyEditText(Context context) {
        super(context);
    }

    public DiyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
