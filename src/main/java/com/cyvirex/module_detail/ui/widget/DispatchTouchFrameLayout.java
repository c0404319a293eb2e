/*
 * A FrameLayout that passes every touch event dispatched to it to an optional listener before
 * normal dispatch runs. The listener only observes: it is called even for events that a child
 * later consumes, and the return value of super.dispatchTouchEvent is left unchanged.
 * setDispatchTouchInterface replaces the listener, and null turns it off.
 */
package com.cyvirex.module_detail.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DispatchTouchFrameLayout extends FrameLayout {

    public interface TouchEventListener{
        void onTouchEvent(MotionEvent ev);
    }

    private TouchEventListener touchListener;

    public DispatchTouchFrameLayout(@NonNull Context context) {
        super(context);
    }

    public DispatchTouchFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DispatchTouchFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(touchListener != null){
            touchListener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setDispatchTouchInterface(TouchEventListener listener){
        this.touchListener = listener;
    }
}
