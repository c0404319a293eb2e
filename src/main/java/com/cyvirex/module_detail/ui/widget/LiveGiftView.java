/*
 * A frame that, on each addGift call, adds a selected heart image at its bottom centre. The heart
 * rises by the frame's own height while fading to transparent over 1.5 seconds, then is removed.
 * Each call makes its own view, so several hearts can be in flight at once.
 */
package com.cyvirex.module_detail.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyvirex.module_detail.R;

/**
 * Hearts rising from the bottom of the live page's like button, one per like.
 */
public class LiveGiftView extends FrameLayout {

    public LiveGiftView(Context context) {
        super(context);
    }

    public LiveGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sends one heart up; it fades out and goes away. */
    public void addGift() {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.drawable.module_detail_prise);
        heart.setSelected(true);
        // 24 dp in pixels, truncated: at density 3 this is 72 px.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        addView(heart, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // The height is read when the call is made; before layout it is 0, and the heart then only
        // fades in place.
        heart.animate().translationY(-getHeight()).alpha(0f).setDuration(1500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Removing each heart when its animation ends keeps finished hearts from
                        // piling up in the frame.
                        removeView(heart);
                    }
                });
    }
}
