/*
 * A transparent activity that opens the URL from its intent extra. If the user is not logged in,
 * it opens the login screen first and opens the URL only after login succeeds.
 */
package com.core.lib_common.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.core.lib_common.R;
import com.core.lib_common.UserBiz;
import com.core.lib_common.utils.nav.Nav;

/**
 * 空白界面跳转
 * */
public class EmptyJumpActivity extends FragmentActivity {
    String to_Target_Url;
    public static final String to_Target_Url_key = "to_Target_Url_key";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Login must return RESULT_OK and leave the user logged in; otherwise nothing opens.
        if (resultCode == RESULT_OK && UserBiz.get().isLoginUser()) {
            to_Target_Url();
        }
        // Finishes after any result, whether or not the navigation happened.
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_transparent);
        to_Target_Url = getIntent().getStringExtra(to_Target_Url_key);
        boolean isUserLogin = UserBiz.get().isLoginUser();
        // A missing or empty URL closes the activity straight away.
        if (TextUtils.isEmpty(to_Target_Url)) {
            finish();
        } else if (!isUserLogin) {
            // Request code 10 routes the login result back to onActivityResult.
            Nav.with(this).toPath("/login/LoginActivity", 10);
        } else {
            to_Target_Url();
            finish();
        }
    }

    public void to_Target_Url() {
        Nav.with(this).to(to_Target_Url);
    }
}
