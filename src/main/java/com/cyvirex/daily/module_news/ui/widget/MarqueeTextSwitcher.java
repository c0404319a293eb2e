/*
 * Holds two MarqueeOnceTextView children from an inflated layout and alternates between them. Each
 * setText writes into the view not currently shown and cross-fades to it over 800 ms. When the
 * fade ends, the shown view's marquee is enabled (restarting from offset 0) and the other's is
 * disabled. getLayout and getPaint delegate to the current view and return null before the first
 * setText. getScrollDuration measures with the first view only.
 */
package com.cyvirex.daily.module_news.ui.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.core.lib_common.ui.widget.zanview.SimpleAnimatorListener;
import com.cyvirex.daily.module_news.R;

public class MarqueeTextSwitcher extends FrameLayout {
    private MarqueeOnceTextView currentView;
    MarqueeOnceTextView firstView;
    MarqueeOnceTextView secondView;

    private String text;

    public MarqueeTextSwitcher(@NonNull Context context) {
        this(context, null);
    }

    public MarqueeTextSwitcher(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextSwitcher(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Alpha runs linearly from 0 to 1 on the incoming view and from 1 to 0 on the outgoing one.
     * Both end overloads apply the same marquee change, so the swap completes whichever one is
     * invoked.
     */
    private void crossFade(MarqueeOnceTextView show, MarqueeOnceTextView hidden) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                show.setAlpha(value);
                hidden.setAlpha(1 - value);
            }
        });
        animator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                show.enableMarquee();
                hidden.disableMarquee();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                show.enableMarquee();
                hidden.disableMarquee();
            }
        });
        animator.setDuration(800);
        animator.start();
    }

    private void initViews(Context context) {
        View root = LayoutInflater.from(context)
                .inflate(R.layout.module_news_layout_marquee_text_switch, this, true);
        firstView = root.findViewById(R.id.marquee0);
        secondView = root.findViewById(R.id.marquee1);
    }

    public int getScrollDuration(String text) {
        return firstView.getScrollDuration(text);
    }


    public void disableMarquee() {
        firstView.disableMarquee();
        secondView.disableMarquee();
    }

    public Layout getLayout() {
        return currentView == null ? null : currentView.getLayout();
    }

    public TextPaint getPaint() {
        return currentView == null ? null : currentView.getPaint();
    }

    public void setText(String text) {
        this.text = text;
        // On the first call currentView is null, so the else branch shows secondView; later calls
        // alternate between the two.
        if (currentView == secondView) {
            firstView.setText(text);
            crossFade(firstView, secondView);
            currentView = firstView;
        } else {
            secondView.setText(text);
            crossFade(secondView, firstView);
            currentView = secondView;
        }
    }

    /**
     * Returns the last string passed to setText, not text read back from either child.
     */
    public String getText() {
        return text;
    }

    /**
     * Both children get the colour so it survives later swaps.
     */
    public void setTextColor(int press_color) {
        if (firstView != null) {
            firstView.setNowTextColor(press_color);
        }
        if (secondView != null) {
            secondView.setNowTextColor(press_color);
        }
    }
}
