/*
 * Runs the SMS login form. Both buttons first pass the typed number through mobile(). The send
 * button then asks the server for a code, and the login button also requires a code before handing
 * both to submit. submit is the one step a subclass replaces, so the same form and checks can send
 * the pair elsewhere. Both requests here carry the site id stored under APP_SITE_ID, or an empty
 * string when none is stored.
 */
package com.cyvirex.daily.module_usercenter.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.core.base.bean.ZBLoginBean;
import com.core.lib_common.UserBiz;
import com.core.lib_common.network.compatible.APIExpandCallBack;
import com.core.lib_common.task.login.NewLoginTask;
import com.core.lib_common.task.login.SendSmsTask;
import com.core.lib_common.toolsbar.BIZTopBarFactory;
import com.core.lib_common.ui.activity.DailyActivity;
import com.core.utils.SPHelper;
import com.core.utils.toast.ZBToast;
import com.cyvirex.daily.module_usercenter.R;

/**
 * Login with an SMS code (/login/LoginActivity): mobile, send code, code, login. A login stores
 * the account and session in UserBiz (which announces it) and returns RESULT_OK.
 */
public class LoginActivity extends DailyActivity {

    private EditText mMobile;
    private EditText mCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_user_activity_login);
        mMobile = findViewById(R.id.et_mobile);
        mCode = findViewById(R.id.et_code);
        findViewById(R.id.btn_send_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    /** The typed number, or null (after a toast) when it is not 11 digits starting with 1. */
    private String mobile() {
        // Spaces around the number are dropped before checking, so the value passed on is the
        // trimmed one.
        String mobile = mMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ZBToast.showShort(this, "请输入手机号");
        } else if (!mobile.matches("1\\d{10}")) {
            ZBToast.showShort(this, "手机号格式错误");
        } else {
            return mobile;
        }
        return null;
    }

    private void sendCode() {
        String mobile = mobile();
        if (mobile == null) {
            return;
        }
        new SendSmsTask(new APIExpandCallBack<ZBLoginBean>() {
            @Override
            public void onSuccess(ZBLoginBean data) {
                ZBToast.showShort(LoginActivity.this, "验证码已发送");
            }

            @Override
            public void onError(String error, int errorCode) {
                // A non-empty server message is shown as it is; otherwise a generic failure text
                // is shown.
                ZBToast.showShort(LoginActivity.this, TextUtils.isEmpty(error) ? "验证码发送失败" : error);
            }
        }).setTag(this).exe(mobile, SPHelper.getString("APP_SITE_ID", ""));
    }

    private void login() {
        String mobile = mobile();
        if (mobile == null) {
            return;
        }
        // The code is only checked for being non-empty; its length and digits are not checked
        // here.
        String code = mCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ZBToast.showShort(this, "请输入验证码");
            return;
        }
        submit(mobile, code);
    }

    /** Sends a checked number and code: here the login. */
    void submit(String mobile, String code) {
        new NewLoginTask(new APIExpandCallBack<ZBLoginBean>() {
            @Override
            public void onSuccess(ZBLoginBean data) {
                // A reply without a user counts as a failure: a toast is shown and the page stays
                // open.
                if (data == null || data.getUser() == null) {
                    ZBToast.showShort(LoginActivity.this, "登录失败");
                    return;
                }
                // the account first: listeners of the session broadcast check isLoginUser
                UserBiz.get().setZBLoginBean(data);
                UserBiz.get().setSession(data.getSession());
                ZBToast.showShort(LoginActivity.this, "登录成功");
                // The caller sees RESULT_OK only on this path; leaving without a login keeps the
                // default canceled result.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onError(String error, int errorCode) {
                // On a failed login the typed number and code stay in place, so the user can
                // retry.
                ZBToast.showShort(LoginActivity.this, TextUtils.isEmpty(error) ? "登录失败" : error);
            }
        }).setTag(this).exe(mobile, code, SPHelper.getString("APP_SITE_ID", ""));
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefault(parent, this, getString(R.string.title_activity_login)).getView();
    }
}
