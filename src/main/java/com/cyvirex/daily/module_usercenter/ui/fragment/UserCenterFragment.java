/*
 * Hosts the user-center page and relays account state between its child fragments through local
 * broadcasts. After the layout is inflated it finds the settings, user-info and recommendation
 * children by id, and it registers a receiver that turns login, logout and bind-mobile events into
 * LOGIN_SUCCESS, LOGOUT and UPDATE_ACCOUNT_INFO broadcasts. A HomePresenter is built in
 * onActivityCreated, subscribed on each resume and unsubscribed when the view is destroyed. Its
 * results arrive in showUserData and updateAppFeature, are cached in userData, and are sent back
 * out as UPDATE_ACCOUNT_INFO. The recommendation child is shown only when the app feature flag
 * grggw is on and the personal recommendation list is non-empty.
 */
package com.cyvirex.daily.module_usercenter.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.daily.news.analytics.Analytics;

import com.core.base.constant.Constants;
import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.usercenter.UserCenterConfig;
import com.core.lib_common.bean.usercenter.UserCenterResponse;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.R2;
import com.cyvirex.daily.module_usercenter.ui.base.BaseUserCenterFragment;
import com.cyvirex.daily.module_usercenter.ui.mvp.home.HomeContract;
import com.cyvirex.daily.module_usercenter.ui.mvp.home.HomeModel;
import com.cyvirex.daily.module_usercenter.ui.mvp.home.HomePresenter;

public class UserCenterFragment extends BaseUserCenterFragment implements HomeContract.View2 {

    public static final int REQUEST_CODE = 1776;

    @BindView(R2.id.scroll_view)
    ScrollView mScroll;
    /**
     * Assigned only in setPresenter; onResume and onDestroyView use it.
     */
    private HomeContract.Presenter presenter;
    private BroadcastReceiver accountReceiver;
    private UserInfoFragment userInfoFragment;
    private SettingFragment settingFragment;
    /**
     * Only read in onPause, where a null value skips the pause call.
     */
    private Analytics analytics;

    /**
     * Hidden right after inflation; showUserData and onAccountUpdated then show or hide it.
     */
    private HomeRecommendFragment homeRecommendFragment;

    /**
     * The last page data, reused as the payload by sendAccountUpdateBroadcast and
     * updateAppFeature.
     */
    private UserCenterResponse.DataBean userData;
    @Override
    public void showUserData(UserCenterResponse.DataBean userData) {
        this.userData = userData;
        if (userData.account!=null) {
            // Only a response that carries an account overwrites the stored one, so a response
            // without an account leaves the current login in place.
            UserBiz.get().setAccount(userData.account);
        }
        Intent intent = new Intent("cn.sjw.login.action.UPDATE_ACCOUNT_INFO");
        intent.putExtra("cn.sjw.user_info", userData);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        // With grggw true and two recommendations the child is shown; with grggw true and an empty
        // or null list it is hidden; with grggw false it is hidden.
        if (userData.app_feature.grggw) {
            if (userData.personal_recommend_list != null && userData.personal_recommend_list.size() > 0) {
                // commitAllowingStateLoss keeps the toggle from throwing if the host state has
                // already been saved.
                getChildFragmentManager().beginTransaction().show(homeRecommendFragment).commitAllowingStateLoss();
            } else {
                getChildFragmentManager().beginTransaction().hide(homeRecommendFragment).commitAllowingStateLoss();
            }
        } else {
            //隐藏相关推荐内容
            getChildFragmentManager().beginTransaction().hide(homeRecommendFragment).commitAllowingStateLoss();
        }

    }

    /**
     * The progress callbacks of the contract do nothing on this page.
     */
    @Override
    public void hideProgressBar() {

    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter object is not stored here; the field is filled only through setPresenter.
        new HomePresenter(this, new HomeModel());
        // Broadcasts the stored account as soon as the activity exists, so the children can fill
        // in before any network data arrives.
        sendAccountUpdateBroadcast();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_user_fragment_user_center, container, false);
        ButterKnife.bind(this, view);
        // The children are declared in the layout and looked up after inflation; each cast fails
        // if the fragment at that id has another type.
        settingFragment = (SettingFragment) getChildFragmentManager().findFragmentById(R.id.setting_fragment);
        userInfoFragment = (UserInfoFragment) getChildFragmentManager().findFragmentById(R.id.user_info_fragment);
        homeRecommendFragment= (HomeRecommendFragment) getChildFragmentManager().findFragmentById(R.id.user_home_recommend_fragment);
        // Plain commit is used here, since the view is still being created and state has not yet
        // been saved.
        getChildFragmentManager().beginTransaction().hide(homeRecommendFragment).commit();
        accountReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String intentAction = intent.getAction();
                // A login_successful event while no user is logged in only clears the settings
                // fragment's pending click view and sends nothing.
                if (TextUtils.equals(intentAction, "login_successful") && !UserBiz.get().isLoginUser()) {
                    if (settingFragment != null) {
                        settingFragment.clearPendingClickView();
                    }
                }
                if (TextUtils.equals(intentAction, "login_successful") && UserBiz.get().isLoginUser()) {
                    //登录成功
                    UserCenterResponse.DataBean userData = new UserCenterResponse.DataBean();
                    // The login payload holds only the account; other page fields stay empty until
                    // the presenter loads them.
                    userData.account = UserBiz.get().getAccount();
                    Intent loginSuccessIntent = new Intent("cn.sjw.login.action.LOGIN_SUCCESS");
                    loginSuccessIntent.putExtra("cn.sjw.user_info", userData);
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(loginSuccessIntent);
                    // LOGIN_SUCCESS is sent before UPDATE_ACCOUNT_INFO, so listeners see the login
                    // before the fuller account update.
                    sendAccountUpdateBroadcast();
                } else if (TextUtils.equals(intentAction, Constants.getLogoutAction()) && !UserBiz.get().isLoginUser() && !userInfoFragment.isHidden()) {
                    //说明退出登录
                    Intent logoutIntent = new Intent("cn.sjw.login.action.LOGOUT");
                    // Sent only after a logout action, while no user is logged in and the
                    // user-info child is not hidden.
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(logoutIntent);
                } else if (TextUtils.equals(intentAction, "bind_mobile_successful")||TextUtils.equals(intentAction, "bind_mobile_successful")) {
                    // Success for a bound mobile number builds the same account-only payload and
                    // sends the same two broadcasts as a login.
                    UserCenterResponse.DataBean userData = new UserCenterResponse.DataBean();
                    userData.account = UserBiz.get().getAccount();
                    Intent loginSuccessIntent = new Intent("cn.sjw.login.action.LOGIN_SUCCESS");
                    loginSuccessIntent.putExtra("cn.sjw.user_info", userData);
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(loginSuccessIntent);
                    sendAccountUpdateBroadcast();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter("login_successful");
        intentFilter.addAction(Constants.getLogoutAction());
        intentFilter.addAction("bind_mobile_successful");
        // Registered on the local manager, so only broadcasts from this process arrive; the paired
        // unregister is in onDestroyView.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(accountReceiver, intentFilter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is unsubscribed before the receiver is removed, so loads in flight no
        // longer reach this view.
        presenter.unsubscribe();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(accountReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (analytics != null) analytics.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends the cached data first so the children refresh at once, before subscribe loads
        // fresh data.
        sendAccountUpdateBroadcast();
        // the page data again: after a login or a news tip, the reader's dots and score
        presenter.subscribe();
    }

    @Override
    protected void onLoginSuccess(UserCenterResponse.DataBean data) {
        // Caches the login data and switches the user-info child to its logged-in layout.
        this.userData = data;
        userInfoFragment.showLoginState(true);
    }

    @Override
    protected void onLogout() {
        userInfoFragment.showLoginState(false);
    }

    @Override
    protected void onAccountUpdated(UserCenterResponse.DataBean data) {
        this.userData = data;
        // Any exception from the child calls or the transactions is printed and swallowed, so an
        // account update cannot crash the page.
        try {
            // The layout follows UserBiz's login state rather than the data passed in.
            if (UserBiz.get().isLoginUser()) {
                userInfoFragment.showLoginState(true);
            }else {
                userInfoFragment.showLoginState(false);
            }
            // Same show or hide rule as showUserData, with null checks on data and app_feature
            // added.
            if (data != null && data.app_feature != null && data.app_feature.grggw) {
                if (data.personal_recommend_list != null && data.personal_recommend_list.size() > 0) {
                    getChildFragmentManager().beginTransaction().show(homeRecommendFragment).commitAllowingStateLoss();
                } else {
                    getChildFragmentManager().beginTransaction().hide(homeRecommendFragment).commitAllowingStateLoss();
                }
            } else {
                //隐藏相关推荐内容
                getChildFragmentManager().beginTransaction().hide(homeRecommendFragment).commitAllowingStateLoss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends only when a stored account has a non-empty id. The payload is the last page data with
     * the stored account, so the rows, dots and grid the page loaded stay.
     */
    public void sendAccountUpdateBroadcast() {
        if (UserBiz.get().getAccount() != null && !TextUtils.isEmpty(UserBiz.get().getAccount().getId())) {
            // When a cache exists, the stored account is written into the cached object itself, so
            // userData holds the newest account afterwards.
            UserCenterResponse.DataBean userData = this.userData != null ? this.userData : new UserCenterResponse.DataBean();
            userData.account = UserBiz.get().getAccount();
            Intent intent = new Intent("cn.sjw.login.action.UPDATE_ACCOUNT_INFO");
            intent.putExtra("cn.sjw.user_info", userData);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        }
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        // Called with the presenter that this fragment's code uses for subscribe and unsubscribe.
        this.presenter = presenter;
    }

    @Override
    public void updateAppFeature(UserCenterResponse.DataBean.AppFeatureBean appFeatureBean) {
        // With nothing cached the feature is not kept, and the broadcast carries a null user info
        // extra.
        if (userData != null) {
            this.userData.app_feature = appFeatureBean;
        }
        Intent intent = new Intent("cn.sjw.login.action.UPDATE_ACCOUNT_INFO");
        intent.putExtra("cn.sjw.user_info", userData);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    @Override
    public void showInviteRepacket(UserCenterConfig.InviteRepacket mInviteRepacket) {
        // Forwards the invite data straight to the settings child.
        settingFragment.updateInviteRepacket(mInviteRepacket);
    }

    @Override
    public void onError(String errorMsg) {
        // Any presenter error switches the user-info child to its logged-out layout, whatever the
        // real login state.
        userInfoFragment.showLoginState(false);
    }
}
