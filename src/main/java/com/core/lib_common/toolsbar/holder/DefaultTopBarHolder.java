/*
 * Inflates module_biz_top_bar_default, sets its title text and wires the back icon to the
 * activity's onBackPressed. getView hands out the inflated bar, which is not yet attached to any
 * parent.
 */
package com.core.lib_common.toolsbar.holder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.lib_common.R;

/**
 * The plain top bar: iv_top_bar_back (back key of the page) and tv_top_bar_title.
 */
public class DefaultTopBarHolder {

    private final View view;

    public DefaultTopBarHolder(ViewGroup parent, final Activity activity, String title) {
        // With attachToRoot false, the parent only supplies layout params; the bar is not added to
        // it here.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_biz_top_bar_default, parent, false);
        ((TextView) view.findViewById(R.id.tv_top_bar_title)).setText(title);
        view.findViewById(R.id.iv_top_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }

    public View getView() {
        return view;
    }
}
