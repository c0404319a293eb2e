/*
 * Top bar from CommonTopBarHolder with the page title added to the bar's view as a text that takes
 * the leftover width.
 */
package com.cyvirex.daily.module_news.ui.widget;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.lib_common.toolsbar.holder.CommonTopBarHolder;

/**
 * A top bar with back and the page's title.
 */
public class TopBarHolder extends CommonTopBarHolder {

    public TopBarHolder(ViewGroup parent, Activity activity, String title) {
        super(parent, activity);
        TextView text = new TextView(activity);
        text.setText(title);
        // setTextSize takes sp here, so the title scales with the user's font size.
        text.setTextSize(17);
        view.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }
}
