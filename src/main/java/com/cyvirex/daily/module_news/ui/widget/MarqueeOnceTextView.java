/*
 * A text view that scrolls its text leftward once when the text is wider than the view, stopping
 * when the end of the text reaches the right edge. onLayout measures the text and resets the
 * offset. While scrolling, onDraw draws the raw text at offsetX, advances it by moveStep and
 * invalidates again, giving one step per frame. disableMarquee falls back to normal TextView
 * drawing. enableMarquee requests a layout, which restarts the scroll from offset 0.
 */
package com.cyvirex.daily.module_news.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.core.lib_common.ui.activity.DailyActivity;
import com.cyvirex.daily.module_news.R;

public class MarqueeOnceTextView extends AppCompatTextView {
    private TextPaint textPaint;
    private Paint.FontMetricsInt fontMetrics;
    private float offsetX;
    private float baselineY;
    private int textWidth;
    private int viewWidth;
    private Handler handler;
    private String text;
    private boolean marqueeDisabled;
    /**
     * 两次移动的间隔距离
     */
    private float moveStep;
    private static final float DEFAULT_MOVE_STEP = 1.5f;

    private boolean scrolling;

    public MarqueeOnceTextView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public MarqueeOnceTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MarqueeOnceTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Scrolling stops once the distance scrolled exceeds textWidth - viewWidth. For example, text
     * 500 px, view 300 px and step 1.5 allow 134 steps, ending at offset -201.
     */
    private void advanceScroll() {
        if (offsetX <= 0 && Math.abs(offsetX) <= textWidth - viewWidth) {
            offsetX -= moveStep;
        }
    }

    private void init(@Nullable AttributeSet attrs) {
        textPaint = getPaint();
        handler = new Handler(Looper.getMainLooper());
        fontMetrics = new Paint.FontMetricsInt();
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeTextView);
            // The step in pixels per frame comes from the styled attribute, defaulting to 1.5.
            moveStep = array.getFloat(R.styleable.MarqueeTextView_marquee_move_step, DEFAULT_MOVE_STEP);
            array.recycle();
        } else {
            moveStep = DEFAULT_MOVE_STEP;
        }
    }

    /**
     * Returns 0 when no scroll is needed. Otherwise the result is 3000 ms, except in a
     * DailyActivity, where overflow is divided by pixels per millisecond (moveStep * refresh rate
     * / 1000). For example, 200 px overflow, step 1.5 and 60 Hz give 200 / 0.09 = 2222.2, and
     * rounding 2222.7 gives 2223 ms. It uses getWidth, so it depends on the view having been laid
     * out.
     */
    public int getScrollDuration(String text) {
        if (!needsScroll(text)) {
            return 0;
        }
        int silentCoverLength = (int) textPaint.measureText(text) - getWidth();

        int duration = 3000;
        if (getContext() instanceof DailyActivity) {
            duration = Math.round(silentCoverLength / (moveStep * ((DailyActivity) getContext()).getWindowManager().getDefaultDisplay().getRefreshRate() / 1000f) + 0.5f);
        }
        return duration;
    }


    /**
     * Compares against the current width; before layout the width is 0, so any text with a
     * positive measured width counts as needing a scroll.
     */
    public boolean needsScroll(String text) {
        int textWidth = (int) textPaint.measureText(text);
        return textWidth > getWidth();
    }


    public void disableMarquee() {
        this.marqueeDisabled = true;
        invalidate();
    }

    public void enableMarquee() {
        this.marqueeDisabled = false;
        // requestLayout leads to a fresh onLayout, which recomputes scrolling and resets offsetX
        // to 0, restarting the marquee.
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (marqueeDisabled) {
            super.onDraw(canvas);
            return;
        }
        // While scrolling, the text is drawn as one raw line at offsetX, ignoring TextView gravity
        // and ellipsizing. invalidate then schedules the next frame.
        if (!scrolling) {
            super.onDraw(canvas);
        } else {
            advanceScroll();
            canvas.drawText(text, offsetX,
                    baselineY, textPaint);
            invalidate();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        text = getText().toString();
        textWidth = (int) textPaint.measureText(text);
        viewWidth = getWidth();
        handler.removeCallbacksAndMessages(null);
        scrolling = textWidth > viewWidth;
        textPaint.getFontMetricsInt(fontMetrics);
        // The baseline sits |top| below the top padding, so the tallest glyphs start right at the
        // padding edge.
        baselineY = Math.abs(fontMetrics.top) + getPaddingTop();
        if (scrolling) {
            offsetX = 0;
            invalidate();
        }
    }

    /**
     * The colour is set on the paint too, because the scrolling path draws with textPaint directly
     * rather than through TextView.
     */
    public void setNowTextColor(int press_color) {
        if (textPaint != null) {
            textPaint.setColor(press_color);
        }
        this.setTextColor(press_color);
    }
}
