/*
 * Inflates the settings layout under a default top bar whose title comes from a string resource;
 * no fragment is added in code, so everything below the bar comes from the layout itself.
 */
package com.cyvirex.daily.module_usercenter.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.core.lib_common.toolsbar.BIZTopBarFactory;
import com.core.lib_common.ui.activity.DailyActivity;
import com.cyvirex.daily.module_usercenter.R;

/**
 * Settings (/user/center/secondary/setting): hosts SecondarySettingFragment.
 */
public class SecondarySettingActivity extends DailyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_user_activity_secondary_setting);
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        // The title is read from resources, so it follows the device language if the resource is
        // translated.
        return BIZTopBarFactory.createDefault(parent, this, getString(R.string.title_activity_setting)).getView();
    }
}
