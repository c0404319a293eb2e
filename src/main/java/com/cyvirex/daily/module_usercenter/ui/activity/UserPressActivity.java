/*
 * Hosts UserPressFragment in the container of the shared host layout, under a default top bar with
 * a fixed title.
 */
package com.cyvirex.daily.module_usercenter.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.core.lib_common.toolsbar.BIZTopBarFactory;
import com.core.lib_common.ui.activity.DailyActivity;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.ui.fragment.UserPressFragment;

/**
 * News tip (/native/user/press): hosts UserPressFragment.
 */
public class UserPressActivity extends DailyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_user_activity_host);
        // Adds the fragment only on a fresh start: after recreation the fragment manager restores
        // the earlier one, and adding again would put a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.user_host_container, new UserPressFragment()).commit();
        }
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefault(parent, this, "我要报料").getView();
    }
}
