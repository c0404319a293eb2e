package com.core.lib_common.ui.widget.zanview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Area over a video where the "like" effect is drawn; it takes no touches.
 */
public class ZanView extends View {

    public ZanView(Context context) {
        this(context, null);
    }

    public ZanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(false);
    }
}
