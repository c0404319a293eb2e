/*
 * Countdown view. start() records a start time and runs mTick, which sets mProgress to elapsed
 * time over duration (at most 1), redraws, and reposts itself every 50 ms on the main looper until
 * the time is up, then calls onProgressFinish once. onDraw paints a translucent disc, then a white
 * arc for the time left starting at the top, then the skip text in the centre. cancel, also run on
 * detach, removes pending ticks.
 */
package com.core.lib_common.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.core.lib_common.R;

/**
 * Round "skip" button whose ring runs down over a duration. The listener hears when the time is up
 * and when the button is tapped.
 */
public class CircleProgress extends View {

    /**
     * Redraw interval; a 3000 ms duration takes about 60 ticks.
     */
    private static final long TICK_MS = 50;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRing = new RectF();
    private final String mText;
    private long mDuration;
    /**
     * Share of the time gone, from 0 to 1; the arc spans 360 * (1 - mProgress) degrees.
     */
    private float mProgress;
    private long mStartTime;
    private OnCircleProgressListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long elapsed = SystemClock.uptimeMillis() - mStartTime;
            // A zero or negative duration jumps straight to full progress and avoids dividing by
            // zero; e.g. 1500 ms elapsed of 3000 gives 0.5, a 180-degree arc.
            mProgress = mDuration > 0 ? Math.min(1f, (float) elapsed / mDuration) : 1f;
            invalidate();
            // With a duration of 0, elapsed is not below it, so finish fires on the very first
            // tick.
            if (elapsed < mDuration) {
                mHandler.postDelayed(this, TICK_MS);
            } else if (mListener != null) {
                mListener.onProgressFinish();
            }
        }
    };

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mText = context.getString(R.string.splash_skip);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onProgressClick(v);
                }
            }
        });
    }

    public void setOnCircleProgressListener(OnCircleProgressListener listener) {
        mListener = listener;
    }

    /** Milliseconds of the countdown; start() uses it. */
    public void setDuration(long duration) {
        mDuration = duration;
    }

    public long getDuration() {
        return mDuration;
    }

    /** Starts the countdown from full; the listener hears onProgressFinish when it ends. */
    public void start() {
        // Dropping any pending tick first keeps a second start() from running two tick chains at
        // once.
        cancel();
        mStartTime = SystemClock.uptimeMillis();
        // The first tick runs at once on the calling thread, so the full ring is drawn without
        // waiting 50 ms.
        mTick.run();
    }

    /** Stops the countdown without telling the listener. */
    public void cancel() {
        mHandler.removeCallbacks(mTick);
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stroke is a sixteenth of the width, and the ring is inset by one stroke so the line
        // stays inside the disc; e.g. 96 px wide gives stroke 6, radius 48 and a ring radius of
        // 42.
        float stroke = getWidth() / 16f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x80000000);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
        // The ring shrinks as the time runs out.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(Color.WHITE);
        mRing.set(getWidth() / 2f - radius + stroke, getHeight() / 2f - radius + stroke,
                getWidth() / 2f + radius - stroke, getHeight() / 2f + radius - stroke);
        canvas.drawArc(mRing, -90, 360 * (1 - mProgress), false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(radius * 0.6f);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Moving the baseline by half of descent plus ascent centres the text vertically.
        canvas.drawText(mText, getWidth() / 2f, getHeight() / 2f - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
    }

    public interface OnCircleProgressListener {
        void onProgressFinish();

        void onProgressClick(View view);
    }
}
