package com.core.lib_common.toolsbar;

import android.app.Activity;
import android.view.ViewGroup;

import com.core.lib_common.toolsbar.holder.DefaultTopBarHolder;

/**
 * Top bars of the pages.
 */
public class BIZTopBarFactory {

    /** Back button and title; back leaves the page. */
    public static DefaultTopBarHolder createDefault(ViewGroup parent, Activity activity, String title) {
        return new DefaultTopBarHolder(parent, activity, title);
    }
}
