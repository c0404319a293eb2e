package com.cyvirex.daily.module_home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The home float window in the corner. Shown only while a local channel page forces its own
 * float (setLocalFloat); checked again when the channel page changes and after the start-up
 * popups (RedPacketManager). The server offers no home float of its own.
 */
public class FloatWindowWidget extends FrameLayout {

    private boolean localFloat;

    public FloatWindowWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setLocalFloat(boolean localFloat) {
        this.localFloat = localFloat;
    }

    public void checkFloatWindow() {
        setVisibility(localFloat ? VISIBLE : GONE);
    }
}
