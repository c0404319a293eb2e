/*
 * Turns three login-related local broadcasts into abstract callbacks for subclasses. The receiver
 * is registered with LocalBroadcastManager when the view is created and unregistered when the view
 * is destroyed, so callbacks arrive only while the fragment has a view. Login success and account
 * update carry a serialized user object under the "cn.sjw.user_info" extra; logout carries no
 * payload.
 */
package com.cyvirex.daily.module_usercenter.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.core.lib_common.bean.usercenter.UserCenterResponse;

/**
 * 基础用户中心封装
 */
public abstract class BaseUserCenterFragment extends Fragment {
    /**
     * Dispatches on the intent action. The filter built in onViewCreated admits only the three
     * actions handled here, so the switch needs no default branch.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "cn.sjw.login.action.LOGIN_SUCCESS":
                    UserCenterResponse.DataBean userInfo = (UserCenterResponse.DataBean) intent.getSerializableExtra("cn.sjw.user_info");
                    // A missing extra skips the callback, so onLoginSuccess and onAccountUpdated
                    // are only ever called with non-null user data.
                    if (userInfo != null) {
                        onLoginSuccess(userInfo);
                    }
                    break;
                case "cn.sjw.login.action.LOGOUT":
                    onLogout();
                    break;
                case "cn.sjw.login.action.UPDATE_ACCOUNT_INFO":
                    UserCenterResponse.DataBean updateUserInfo = (UserCenterResponse.DataBean) intent.getSerializableExtra("cn.sjw.user_info");
                    if (updateUserInfo != null) {
                        onAccountUpdated(updateUserInfo);
                    }
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated. Without it, the manager would keep
        // delivering to this receiver after the view is gone, and a recreated view would add a
        // second registration.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginReceiver);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.sjw.login.action.LOGIN_SUCCESS");
        intentFilter.addAction("cn.sjw.login.action.LOGOUT");
        intentFilter.addAction("cn.sjw.login.action.UPDATE_ACCOUNT_INFO");

        // Registered per view rather than per fragment, matching the unregister in onDestroyView.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(loginReceiver, intentFilter);
    }


    protected abstract void onLoginSuccess(UserCenterResponse.DataBean userInfo);

    protected abstract void onLogout();

    protected abstract void onAccountUpdated(UserCenterResponse.DataBean userInfo);
}
