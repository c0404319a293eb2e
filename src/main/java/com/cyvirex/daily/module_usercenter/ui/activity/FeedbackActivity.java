/*
 * Hosts the feedback form. onCreate finds or adds the FeedbackFragment in the host container and
 * pairs it with a new presenter and repository. It then makes the shared submit button visible,
 * with the fragment as its click handler.
 */
package com.cyvirex.daily.module_usercenter.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.core.lib_common.toolsbar.BIZTopBarFactory;
import com.core.lib_common.ui.activity.DailyActivity;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.ui.fragment.FeedbackFragment;
import com.cyvirex.daily.module_usercenter.ui.mvp.feedback.FeedbackPresenterImpl;
import com.cyvirex.daily.module_usercenter.ui.mvp.feedback.FeedbackRepositoryImpl;

/**
 * Feedback (/user/center/feedback): FeedbackFragment with its presenter; 提交 sends it.
 */
public class FeedbackActivity extends DailyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_user_activity_host);
        // After recreation the fragment manager has already restored the fragment, so it is reused
        // rather than added a second time.
        FeedbackFragment fragment = (FeedbackFragment) getSupportFragmentManager().findFragmentById(R.id.user_host_container);
        if (fragment == null) {
            fragment = new FeedbackFragment();
            // commitNow attaches the fragment at once, before the presenter and the click handler
            // are wired to it.
            getSupportFragmentManager().beginTransaction().add(R.id.user_host_container, fragment).commitNow();
        }
        // The presenter is built on every onCreate, for a new or a restored fragment; the activity
        // keeps no reference to it.
        new FeedbackPresenterImpl(fragment, new FeedbackRepositoryImpl());
        View submit = findViewById(R.id.user_host_submit);
        submit.setVisibility(View.VISIBLE);
        submit.setOnClickListener(fragment);
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefault(parent, this, "意见反馈").getView();
    }
}
