/*
 * An image view whose selected state is the like state, with a pop animation for the change from
 * not liked to liked.
 */
package com.cyvirex.module_detail.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cyvirex.module_detail.utils.CommonUtils;

/**
 * The like icon: becoming liked pops it (shrink, then spring back selected).
 */
public class AnimationPriseView extends AppCompatImageView {

    public AnimationPriseView(Context context) {
        super(context);
    }

    public AnimationPriseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPrised(boolean prised, boolean animate) {
        // Only a change from not liked to liked with animate true goes through
        // CommonUtils.animateSelection. Unliking, an unchanged state, or animate false sets the
        // selected state at once.
        if (animate && prised && !isSelected()) {
            CommonUtils.animateSelection(this, true);
        } else {
            setSelected(prised);
        }
    }
}
