/*
 * Shows notices and the user's comments as two tabs over one container. Selecting a tab replaces
 * the container's fragment with a new one, and the first launch adds the notices page. The
 * selected position is saved and restored across recreation.
 */
package com.cyvirex.daily.module_usercenter.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.core.lib_common.toolsbar.BIZTopBarFactory;
import com.core.lib_common.ui.activity.DailyActivity;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.ui.fragment.CommentFragment;
import com.cyvirex.daily.module_usercenter.ui.fragment.NotifyFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * Message centre (/user/center/message/center): the notices (NotifyFragment) and my comments
 * (CommentFragment) as two tabs.
 */
public class MessageCenterActivity extends DailyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_user_activity_message_center);
        TabLayout tabs = findViewById(R.id.message_center_tabs);
        tabs.addTab(tabs.newTab().setText("通知"));
        tabs.addTab(tabs.newTab().setText("我的评论"));
        // The tab is reselected before the listener is attached, so restoring creates no fragment;
        // the fragment manager brings back the one that was shown. A missing "tab" key reads as 0.
        if (savedInstanceState != null) tabs.selectTab(tabs.getTabAt(savedInstanceState.getInt("tab")));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the first tab added, so it maps to NotifyFragment, and any other
                // position maps to CommentFragment. Each selection builds a new fragment, and
                // reselecting a tab does nothing.
                getSupportFragmentManager().beginTransaction().replace(R.id.message_center_container,
                        tab.getPosition() == 0 ? new NotifyFragment() : new CommentFragment()).commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        if (savedInstanceState == null) {
            // On first launch TabLayout has already selected the first tab, before the listener
            // was attached, so its page is added here.
            getSupportFragmentManager().beginTransaction().add(R.id.message_center_container, new NotifyFragment()).commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The position is read back in onCreate under the same "tab" key.
        outState.putInt("tab", ((TabLayout) findViewById(R.id.message_center_tabs)).getSelectedTabPosition());
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefault(parent, this, "消息中心").getView();
    }
}
