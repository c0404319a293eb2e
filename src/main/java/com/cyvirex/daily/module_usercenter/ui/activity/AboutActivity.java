/*
 * Shows the about screen with the app's version name and a top bar titled from the about string.
 * It inflates the layout, binds its views through ButterKnife and fills the version label. In
 * debug builds, a long press on the logo navigates to the debug route. The home action closes the
 * screen.
 */
package com.cyvirex.daily.module_usercenter.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.lib_common.toolsbar.BIZTopBarFactory;
import com.core.lib_common.ui.activity.DailyActivity;
import com.core.lib_common.utils.nav.Nav;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.R2;
import com.zjrb.core.utils.AppContextHolder;
import com.zjrb.core.utils.VersionUtils;

import java.util.Locale;

public class AboutActivity extends DailyActivity {

    @BindView(R2.id.qr_view)
    ImageView mQrView;
    @BindView(R2.id.official_view)
    TextView mOfficialView;
    @BindView(R2.id.about_version)
    TextView mVersionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_user_content_about);
        // Binding must follow setContentView, because the bound fields are looked up in the
        // inflated layout. A version name of 1.2.0 gives the label text "version 1.2.0".
        ButterKnife.bind(this);
        mVersionView.setText(String.format(Locale.getDefault(), "version %s", VersionUtils.getVersionName()));

        if (AppContextHolder.isDebug()) {
            findViewById(R.id.about_logo).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Nav.with(v.getContext()).toPath("/debug");
                    // Returning true marks the long press as handled.
                    return true;
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefault(parent, this, getResources().getString(R.string.title_activity_about)).getView();
    }
}
