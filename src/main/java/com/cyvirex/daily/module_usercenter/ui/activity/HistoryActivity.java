/*
 * Picks one of two history pages from the path of the launch uri and shows it in a container built
 * in code. byDay decides both the page and whether the activity supplies a top bar.
 */
package com.cyvirex.daily.module_usercenter.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.core.lib_common.toolsbar.BIZTopBarFactory;
import com.core.lib_common.ui.activity.DailyActivity;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.ui.fragment.HistoryFragment;
import com.cyvirex.daily.module_usercenter.ui.fragment.HistoryLocalFragment;
import com.cyvirex.daily.module_usercenter.ui.mvp.history.HistoryPresenterImpl;

/**
 * Reading history: /user/center/history shows the reads kept on the device (HistoryLocalFragment,
 * with its own top bar), /user/center/history/calendar the reads by day (HistoryFragment with its
 * presenter).
 */
public class HistoryActivity extends DailyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        // The id lets the fragment transaction below target this frame.
        frame.setId(R.id.frame_container);
        setContentView(frame);
        Fragment page;
        if (byDay()) {
            HistoryFragment history = new HistoryFragment();
            // A presenter is created only for the by-day page; the activity keeps no reference to
            // it.
            new HistoryPresenterImpl(history);
            page = history;
        } else {
            page = new HistoryLocalFragment();
        }
        // replace also runs after recreation, so a fresh page takes the place of any restored one.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, page).commit();
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return byDay() ? BIZTopBarFactory.createDefault(parent, this, getString(R.string.user_center_history)).getView() : null;
    }

    private boolean byDay() {
        Uri data = getIntent().getData();
        // Only an exact path match counts; no uri, or any other path, gives the local page.
        return data != null && "/user/center/history/calendar".equals(data.getPath());
    }
}
