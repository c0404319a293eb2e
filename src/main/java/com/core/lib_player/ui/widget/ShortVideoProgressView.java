package com.core.lib_player.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin bar along the page bottom filled by the share of the video already played.
 */
public class ShortVideoProgressView extends View {

    private final Paint mPaint = new Paint();
    private float mFraction;

    public ShortVideoProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFFFFFFFF);
    }

    /**
     * An unknown (not positive) duration shows an empty bar.
     */
    public void setProgress(long position, long duration) {
        mFraction = duration > 0 ? Math.min(1f, Math.max(0f, (float) position / duration)) : 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth() * mFraction, getHeight(), mPaint);
    }
}
