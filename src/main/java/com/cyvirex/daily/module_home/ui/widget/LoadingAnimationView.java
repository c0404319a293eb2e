package com.cyvirex.daily.module_home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinning loading mark of a search: start() shows and runs it, stop() hides it.
 */
public class LoadingAnimationView extends ProgressBar {

    public LoadingAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public void start() {
        setVisibility(VISIBLE);
    }

    public void stop() {
        setVisibility(GONE);
    }
}
