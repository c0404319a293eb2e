/*
 * Opens the user agreement in the policy browser by putting the page's URL and title into the
 * launching intent.
 */
package com.cyvirex.daily.module_usercenter.ui.activity;

import android.os.Bundle;

import com.core.lib_common.ui.activity.PrivacyBrowserActivity;
import com.core.lib_common.utils.BizUtils;
import com.cyvirex.daily.module_usercenter.R;

/**
 * The user agreement (/login/ZBUserProtectActivity) in the policy browser.
 */
public class ZBUserProtectActivity extends PrivacyBrowserActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both extras are written before super.onCreate, so they are already on the intent when
        // the base activity's onCreate runs.
        getIntent().putExtra("url", BizUtils.getUrlByEnv(getString(R.string.agreement_url)));
        getIntent().putExtra("title", "用户协议");
        super.onCreate(savedInstanceState);
    }
}
