/*
 * Implements every Animator.AnimatorListener callback as a no-op, so a subclass overrides only the
 * events it needs.
 */
package com.core.lib_common.ui.widget.zanview;

import android.animation.Animator;

/**
 * Animator listener with empty methods: override the events needed.
 */
public class SimpleAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
