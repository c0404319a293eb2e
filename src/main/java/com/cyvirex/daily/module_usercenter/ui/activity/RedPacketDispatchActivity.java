/*
 * Sends the user to the red packet home page, going through login first when needed. onCreate
 * either navigates right away and finishes, or opens the login path with REQUEST_LOGIN.
 * onActivityResult then navigates only if login returned RESULT_OK and the user is now logged in,
 * and it finishes this transparent screen in every case.
 */
package com.cyvirex.daily.module_usercenter.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.core.lib_common.UserBiz;
import com.core.lib_common.utils.nav.Nav;
import com.cyvirex.daily.module_usercenter.R;

public class RedPacketDispatchActivity extends AppCompatActivity {

    private static final int REQUEST_LOGIN = 1235;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_LOGIN) {
            UserBiz userBiz = UserBiz.get();
            // The login state is checked again, because RESULT_OK alone is not taken as proof of a
            // completed login.
            if (userBiz.isLoginUser()) {
                navigateToRedPacketHome();
            }
        }
        // Finishing here also covers a cancelled login and any other request code.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_transparent);

        UserBiz userBiz = UserBiz.get();
        if (!userBiz.isLoginUser()) {
            Nav.with(this).toPath("/login/LoginActivity", REQUEST_LOGIN);
        } else {
            navigateToRedPacketHome();
            finish();
        }
    }

    private void navigateToRedPacketHome() {
        Nav.with(this).toPath("/native/redpacket/home");
    }
}
