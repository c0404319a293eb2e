/*
 * Gives the frame an elevation of 4 dp and an oval outline filling its bounds, so the platform
 * draws a round shadow under it.
 */
package com.zjrb.core.ui.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * Round frame that casts a soft shadow under its content (the avatar).
 */
public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setElevation(4 * getResources().getDisplayMetrics().density);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Read on each outline update, so the oval follows the view's current width and
                // height.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
    }
}
