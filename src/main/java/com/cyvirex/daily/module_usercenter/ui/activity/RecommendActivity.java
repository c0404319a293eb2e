/*
 * Hosts the RecommendFragment declared in the activity_recommend2 layout and links it to a
 * RecommendPresenter built with a new RecommendModel. The fragment is looked up only after
 * setContentView has inflated it, and the presenter is not stored in this activity. The top bar
 * shows the recommend title, and the home item closes the screen.
 */
package com.cyvirex.daily.module_usercenter.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.core.lib_common.toolsbar.BIZTopBarFactory;
import com.core.lib_common.ui.activity.DailyActivity;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.ui.fragment.RecommendFragment;
import com.cyvirex.daily.module_usercenter.ui.mvp.recommend.RecommendModel;
import com.cyvirex.daily.module_usercenter.ui.mvp.recommend.RecommendPresenter;

public class RecommendActivity extends DailyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend2);

        // findFragmentById returns the fragment placed by the layout; the cast assumes that id
        // holds a RecommendFragment.
        RecommendFragment liveFragment =
                (RecommendFragment) getSupportFragmentManager().findFragmentById(R.id.recommend_fragment);

        new RecommendPresenter(liveFragment, new RecommendModel());
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefault(parent, this, getResources().getString(R.string.title_activity_recommend)).getView();
    }
}
