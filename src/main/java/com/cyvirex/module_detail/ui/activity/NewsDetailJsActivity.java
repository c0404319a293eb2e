/*
 * A bare activity that runs only DailyActivity's own creation and sets no layout.
 */
package com.cyvirex.module_detail.ui.activity;

import android.os.Bundle;

import com.core.lib_common.ui.activity.DailyActivity;

public class NewsDetailJsActivity extends DailyActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

}
