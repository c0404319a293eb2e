/*
 * Reuses LoginActivity's form and checks, renames the login button and replaces only submit. A
 * checked number and code are posted to the account's mobile-update api. On success the number is
 * written into the stored account and then returned to the caller.
 */
package com.cyvirex.daily.module_usercenter.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.base.bean.AccountBean;
import com.core.lib_common.UserBiz;
import com.core.lib_common.network.compatible.APIPostTask;
import com.core.lib_common.toolsbar.BIZTopBarFactory;
import com.core.network.compatible.APICallBack;
import com.core.utils.toast.ZBToast;
import com.cyvirex.daily.module_usercenter.R;

/**
 * Changes the bound phone (/user/center/modify/bind/num?MOBILE=<current>): the login page's form
 * (new mobile, SMS code, checked as there), whose button sends both to the server. Success stores
 * the new number in the account and returns RESULT_OK with it under "MOBILE".
 */
public class ModifyBindNumActivity extends LoginActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and click handlers come from LoginActivity; only the button text changes.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.btn_login)).setText("确定");
    }

    @Override
    void submit(final String mobile, String code) {
        new APIPostTask<Void>(new APICallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
                AccountBean account = UserBiz.get().getAccount();
                account.setMobile(mobile);
                // Both mobile fields of the account get the new number, and setAccount stores the
                // changed bean.
                account.setPhone_number(mobile);
                UserBiz.get().setAccount(account);
                ZBToast.showShort(ModifyBindNumActivity.this, "手机号更改成功");
                setResult(Activity.RESULT_OK, new Intent().putExtra("MOBILE", mobile));
                finish();
            }
        }) {
            @Override
            public void onSetupParams(Object... params) {
                // params follow the order of exe below: the number first, then the code.
                put("mobile", params[0]);
                put("code", params[1]);
            }

            @Override
            public String getApi() {
                return "/api/account/update_mobile";
            }
        }.setTag(this).exe(mobile, code);
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefault(parent, this, "更改手机号").getView();
    }
}
