/*
 * Drives a user-center settings screen, reacting to the base class's login, logout and
 * account-update callbacks. Those callbacks toggle the red-dot badges, the follow-update counter,
 * the invite and press rows, and up to three server-configured custom rows. Clicks go to in-app
 * paths or to URLs rewritten onto a configured host and scheme. userCenterData is the shared state
 * the click handlers read. Actions that need login remember what was tapped: pendingClickView is
 * replayed by onLoginSuccess, and selectedManageIndex with the two request codes lets
 * onActivityResult resume once the login screen returns.
 */
package com.cyvirex.daily.module_usercenter.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.daily.news.analytics.Analytics;

import com.core.SettingManager;
import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.usercenter.UserCenterConfig;
import com.core.lib_common.bean.usercenter.UserCenterResponse;
import com.core.lib_common.task.usercenter.UserCenterConfigTask;
import com.core.lib_common.ui.activity.PrivacyBrowserActivity;
import com.core.lib_common.utils.BizUtils;
import com.core.lib_common.utils.FollowIgnoreSetting;
import com.core.lib_common.utils.nav.Nav;
import com.core.network.callback.ApiCallback;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.ui.base.BaseUserCenterFragment;
import com.zjrb.core.utils.click.ClickTracker;

import java.text.SimpleDateFormat;
import java.util.List;

public class SettingFragment extends BaseUserCenterFragment {

    /**
     * Request code for the login screen opened from a custom row; on return, onActivityResult
     * opens the row at selectedManageIndex if a user is logged in.
     */
    private static final int REQUEST_CODE_LOGIN_MANAGE = 1112;
    /**
     * Request code for login started from the press row; on return with a logged-in user,
     * gotoUserPress runs again.
     */
    private static final int REQUEST_CODE_LOGIN_PRESS = 1111;

    @BindView(5580)
    View mPressContainer;
    @BindView(5564)
    View mPacketDivider;

    // 消息红标小红点
    @BindView(5560)
    View mMessageCenterTipView;
    // 我的追踪红标小红点
    @BindView(5563)
    View mMyFollowTipView;
    @BindView(5562)
    TextView mMyFollowIndicator;

    @BindView(5553)
    TextView user_info_invite_code_view;

    @BindView(5569)
    View mInviteContainer;

    @BindView(5366)
    TextView tv_invite;

    // 自定义设置文案和跳转链接
    @BindView(4344)
    View customSetting1;
    @BindView(4346)
    View customSetting2;
    @BindView(4348)
    View customSetting3;

    // 自定义设置文案和跳转链接
    @BindView(4345)
    TextView custom_setting_1_text;
    @BindView(4347)
    TextView custom_setting_2_text;
    @BindView(4349)
    TextView custom_setting_3_text;

    private Unbinder unbinder;
    /**
     * Latest data from onLoginSuccess or onAccountUpdated; null before either runs and after
     * onLogout, so handlers check it before reading personal_manage or account.
     */
    private UserCenterResponse.DataBean userCenterData;
    /**
     * Assigned only from a successful UserCenterConfigTask in needLoginAction; while it is null or
     * has an empty jump URL, invite taps build their URL locally.
     */
    private UserCenterConfig.InviteRepacket inviteRepacket;
    /**
     * -1 means no custom row is chosen; onCustomSettingClick sets 0 to 2 and the value is kept so
     * onActivityResult can finish navigation after login.
     */
    private int selectedManageIndex = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_setting, container, false);
        // Keep the Unbinder so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected void onLoginSuccess(UserCenterResponse.DataBean data) {
        // Fill a missing account from UserBiz, because needLoginAction only proceeds when account
        // is non-null.
        if (data.account == null) {
            data.account = UserBiz.get().getAccount();
        }
        userCenterData = data;
        mMessageCenterTipView.setVisibility(data.message_size > 0 ? View.VISIBLE : View.INVISIBLE);
        // The follow dot needs a positive update count and the hide flag not set; tapping the
        // follow entry in gotoLink sets that flag.
        mMyFollowTipView.setVisibility((data.subject_updated_count > 0 && !FollowIgnoreSetting.getInstance().isHideFollowTipView()) ? View.VISIBLE : View.INVISIBLE);
        if (data.subject_updated_count > 0) {
            // For example, subject_updated_count 3 shows "3条有更新"; zero or a negative count clears
            // the text.
            mMyFollowIndicator.setText(data.subject_updated_count + "条有更新");
        } else {
            mMyFollowIndicator.setText("");
        }
        // Without app_feature the invite row keeps its current visibility.
        if (data.app_feature != null) {
            mInviteContainer.setVisibility(data.app_feature.tjhy ? View.VISIBLE : View.GONE);
        }
        // Replays an invite tap that needLoginAction deferred because no non-anonymous account was
        // available at the time.
        if (pendingClickView != null) {
            needLoginAction(pendingClickView);
        }
    }

    /**
     * The view whose invite click waits for login; set in needLoginAction, and cleared there after
     * navigating, in onLogout and in clearPendingClickView.
     */
    private View pendingClickView;

    @Override
    protected void onLogout() {
        // With userCenterData null, custom-row taps are ignored and invite taps open login.
        userCenterData = null;
        pendingClickView = null;
    }

    /**
     * Unlike onLoginSuccess, this also toggles the press row and the custom rows, then delegates
     * to onLoginSuccess, which repeats the badge updates and may replay a pending invite tap.
     */
    @Override
    protected void onAccountUpdated(UserCenterResponse.DataBean data) {
        if (data.app_feature != null) {
            mInviteContainer.setVisibility(data.app_feature.tjhy ? View.VISIBLE : View.GONE);
            mPressContainer.setVisibility(data.app_feature.broke_news ? View.VISIBLE : View.GONE);
        }
        mMessageCenterTipView.setVisibility(data.message_size > 0 ? View.VISIBLE : View.INVISIBLE);
        mMyFollowTipView.setVisibility((data.subject_updated_count > 0 && !FollowIgnoreSetting.getInstance().isHideFollowTipView()) ? View.VISIBLE : View.INVISIBLE);
        if (data.subject_updated_count > 0) {
            mMyFollowIndicator.setText(data.subject_updated_count + "条有更新");
        } else {
            mMyFollowIndicator.setText("");
        }
        updateCustomSettings(data);
        onLoginSuccess(data);
    }

    /**
     * 更新自定义设置部分的文案和显示状态
     */
    private void updateCustomSettings(UserCenterResponse.DataBean data) {

        // Each of the first three items maps to a fixed row, and items past the third are ignored.
        // A row shows only if its item is non-null with status 1. Example: the list [status 1,
        // status 0] shows row 1, hides rows 2 and 3, and shows the divider.
        if(data.personal_manage != null && data.personal_manage.size() > 0){
            boolean isVisible = false;

            if (data.personal_manage.get(0) != null && data.personal_manage.get(0).status == 1) {
                isVisible = true;
                customSetting1.setVisibility(View.VISIBLE);
                custom_setting_1_text.setText(data.personal_manage.get(0).use_scene);
            }else{
                customSetting1.setVisibility(View.GONE);
            }

            if (data.personal_manage.size() > 1 && data.personal_manage.get(1) != null && data.personal_manage.get(1).status == 1) {
                isVisible = true;
                customSetting2.setVisibility(View.VISIBLE);
                custom_setting_2_text.setText(data.personal_manage.get(1).use_scene);
            }else {
                customSetting2.setVisibility(View.GONE);
            }

            if (data.personal_manage.size() > 2 && data.personal_manage.get(2) != null && data.personal_manage.get(2).status == 1) {
                isVisible = true;
                customSetting3.setVisibility(View.VISIBLE);
                custom_setting_3_text.setText(data.personal_manage.get(2).use_scene);
            }else {
                customSetting3.setVisibility(View.GONE);
            }

            mPacketDivider.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }else{
            // A null or empty list hides all three rows and the divider.
            customSetting1.setVisibility(View.GONE);
            customSetting2.setVisibility(View.GONE);
            customSetting3.setVisibility(View.GONE);
            mPacketDivider.setVisibility(View.GONE);
        }
    }

    @OnClick({5557, 5551, 5543, 5561})
    public void gotoLink(View v) {
        if (ClickTracker.isDoubleClick()) {
            return;
        }
        // The target comes from the clicked view's tag; views without a tag fall back to the
        // default launcher URL.
        String path = v.getTag() == null ? "http://news.example/launcher" : v.getTag().toString();
        // The user protocol opens by in-app path instead of by a rewritten URL.
        if (path.contains("/native/login/userprotocol")) {
            Nav.with(v.getContext()).toPath("/native/login/userprotocol");
            return;
        }

        if (path.contains("/launcher/splash")) {
            new Analytics.AnalyticsBuilder(getContext(), "700017", "AppTabClick", false).setEventDetail("点击“封面故事”进入").setPageType("用户中心页").setClickTabName("查看封面故事").build().send();
            Uri uri = Uri.parse(path).buildUpon().authority(getString(R.string.default_host)).scheme(getString(R.string.default_scheme)).build();
            Bundle bundle = new Bundle();
            Nav.with(v.getContext()).setExtras(bundle).to(uri, -1);
            // Return here so the shared navigation at the end does not open the page a second
            // time.
            return;
        } else if (path.contains("user/center/history")) {
            new Analytics.AnalyticsBuilder(getContext(), "700018", "AppTabClick", false).setEventDetail("点击“浏览记录”进入").setPageType("用户中心页").setClickTabName("浏览记录").build().send();
        }else if(path.contains("/user/center/message/center")){
            mMessageCenterTipView.setVisibility(View.INVISIBLE);
            new Analytics.AnalyticsBuilder(v.getContext(),"700012", "AppTabClick",false).setEventDetail("点击\"消息中心\"进入").setPageType("用户中心页").setClickTabName("消息中心").build().send();
        }else if(path.contains("/news/MySpecialFollowActivity")){

            // Clears the badge and saves the hide flag, so later account updates keep the follow
            // dot hidden.
            mMyFollowIndicator.setText("");
            mMyFollowTipView.setVisibility(View.INVISIBLE);
            FollowIgnoreSetting.getInstance().setHideFollowTipView(true);
            new Analytics.AnalyticsBuilder(getContext(),"700074", "",false).setEventDetail("点击我的追踪").setPageType("用户中心页").build().send();
        }
        // History, message center, follow and any other tag share this rewrite-and-navigate step.
        Uri uri = Uri.parse(path).buildUpon().authority(getString(R.string.default_host)).scheme(getString(R.string.default_scheme)).build();
        Nav.with(v.getContext()).to(uri, -1);
    }

    @OnClick({4344, 4346, 4348})
    public void onCustomSettingClick(View v) {
        // Ignores taps until data with a non-empty personal_manage list is present; the per-row
        // size checks keep each index inside the list.
        if (userCenterData != null && userCenterData.personal_manage!= null && userCenterData.personal_manage.size() > 0) {
            int id = v.getId();
            if (id == R.id.custom_setting_1 && userCenterData.personal_manage.size() > 0) {
               selectedManageIndex = 0;
               openPersonalManageLink();
            } else if (id == R.id.custom_setting_2 && userCenterData.personal_manage.size() > 1) {
               selectedManageIndex = 1;
               openPersonalManageLink();
            } else if (id == R.id.custom_setting_3 && userCenterData.personal_manage.size() > 2) {
               selectedManageIndex = 2;
               openPersonalManageLink();
            }
        }
    }

    /**
     * Requires userCenterData and a valid selectedManageIndex. When need_login is set and nobody
     * is logged in, this opens login instead, and onActivityResult completes the navigation.
     */
    private void openPersonalManageLink() {
        if (userCenterData.personal_manage.get(selectedManageIndex).need_login) {
            if (UserBiz.get().isLoginUser()) {
                Nav.with(getContext()).to(userCenterData.personal_manage.get(selectedManageIndex).link_url);
            } else {
                Nav.with(this).toPath("/login/LoginActivity", REQUEST_CODE_LOGIN_MANAGE);
            }
        } else {
            Nav.with(getContext()).to(userCenterData.personal_manage.get(selectedManageIndex).link_url);
        }
    }

    @OnClick(5573)
    public void gotoSecondary(View v) {
        new Analytics.AnalyticsBuilder(getActivity(), "700035", "AppTabClick", false).setPageType("用户中心页").setEventDetail("点击设置").setClickTabName("设置").build().send();

        Uri.Builder builder = new Uri.Builder();
        // Uses data_host and data_scheme, whereas gotoLink rewrites onto default_host and
        // default_scheme.
        builder.authority(getString(R.string.data_host)).scheme(getString(R.string.data_scheme)).path("/user/center/secondary/setting");
        Nav.with(this).to(builder.build().toString());
    }

    /**
     * 邀请好友
     */
    @OnClick(5569)
    public void needLoginAction(View v) {
        // Runs both on a tap and when onLoginSuccess replays pendingClickView.
        if (ClickTracker.isDoubleClick()) {
            return;
        }
        String urlByEnv = v.getTag() == null ? "http://news.example/launcher" : v.getTag().toString();
        // Needs data, an account and a non-anonymous user. Otherwise the view is saved in
        // pendingClickView and login is opened through the parent fragment.
        if (userCenterData != null && userCenterData.account != null && !UserBiz.get().isAnonymous()) {
            if (urlByEnv.contains("recommend/friend")) {
                new Analytics.AnalyticsBuilder(getContext(), "700016", "AppTabClick", false).setEventDetail("点击“邀请好友”进入").setPageType("用户中心页").setClickTabName("邀请好友").build().send();
            }
            // Once a jump URL is cached, the config is fetched again so the latest red-packet
            // state picks the target.
            if (inviteRepacket != null && !TextUtils.isEmpty(inviteRepacket.getJump_url())) {
                final String finalUrlByEnv = urlByEnv;
                new UserCenterConfigTask(new ApiCallback<UserCenterConfig>() {
                    @Override
                    public void onSuccess(UserCenterConfig data) {
                        if (data != null) {
                            // A recommend_switch of 1 enables the special recommendation setting;
                            // any other value disables it.
                            SettingManager.get().setUserSpecialRecommend(data.getRecommend_switch() == 1);
                        }
                        if (data != null && data.getInvite_repacket() != null) {
                            inviteRepacket = data.getInvite_repacket();
                            // If the task was received, go to jump_url, or to the locally built
                            // invite URL when jump_url is empty; otherwise open the native
                            // red-packet page.
                            if (inviteRepacket.isTask_received()) {
                                String jump_url = inviteRepacket.getJump_url();
                                if (!TextUtils.isEmpty(jump_url)) {
                                    Nav.with(SettingFragment.this).to(jump_url, 0);
                                } else {
                                    String url = buildInviteUrl(finalUrlByEnv);
                                    if (!TextUtils.isEmpty(url)) {
                                        Nav.with(SettingFragment.this).to(url, 0);
                                    }
                                }
                                pendingClickView = null;
                            } else {
                                Nav.with(getContext()).toPath("/native/redpacket");
                                pendingClickView = null;
                            }
                        } else {
                            // No config or no red-packet data in the response: fall back to the
                            // invite URL built from the tag.
                            String url = buildInviteUrl(finalUrlByEnv);
                            if (!TextUtils.isEmpty(url)) {
                                Nav.with(SettingFragment.this).to(url, 0);
                            }
                            pendingClickView = null;
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        // Uses the inviteRepacket cached before the request. Unlike onSuccess, an
                        // empty jump_url here leads to no navigation.
                        if (inviteRepacket.isTask_received()) {
                            String jump_url = inviteRepacket.getJump_url();
                            if (!TextUtils.isEmpty(jump_url)) {
                                Nav.with(SettingFragment.this).to(jump_url, 0);
                            }
                            pendingClickView = null;
                        } else {
                            Nav.with(getContext()).toPath("/native/redpacket");
                            pendingClickView = null;
                        }
                    }

                    @Override
                    public void onCancel() {
                        // A cancelled request drops the deferred tap without navigating.
                        pendingClickView = null;
                    }
                }).exe();
            } else {
                // With no cached red-packet jump URL, open the invite URL built from the tag
                // directly.
                String url = buildInviteUrl(urlByEnv);
                if (!TextUtils.isEmpty(url)) {
                    Nav.with(SettingFragment.this).to(url, 0);
                }
                pendingClickView = null;
            }
        } else {
            pendingClickView = v;
            Uri.Builder builder = new Uri.Builder();
            builder.authority(getString(R.string.data_host)).scheme(getString(R.string.data_scheme)).path("/login/LoginActivity");
            Nav.with(getParentFragment()).to(builder.build().toString(), 0x6f0);
        }
    }

    /**
     * Rewrites the scheme and host to data_scheme and data_host, then appends the account's invite
     * code, invitation count and nickname, which Uri.Builder encodes. Example: ref_code AB12, 5
     * invitations and nickname N give ?invitationCode=AB12&numberOfInvitations=5&nickName=N. Needs
     * userCenterData.account to be non-null.
     */
    private String buildInviteUrl(String urlByEnv) {
        Uri uri = Uri.parse(urlByEnv).buildUpon()
                .authority(getString(R.string.data_host))
                .scheme(getString(R.string.data_scheme))
                .appendQueryParameter("invitationCode", userCenterData.account.getRef_code())
                .appendQueryParameter("numberOfInvitations", String.valueOf(userCenterData.account.getInvitation_number()))
                .appendQueryParameter("nickName", userCenterData.account.getNick_name())
                .build();
        return uri.toString();
    }

    @OnClick({5568, 5550})
    public void gotoWebLink(View v) {
        if (ClickTracker.isDoubleClick()) {
            return;
        }
        int id = v.getId();
        // Service terms open by in-app path. The privacy policy opens license_url, passed through
        // BizUtils.getUrlByEnv, in PrivacyBrowserActivity with the title 隐私政策.
        if (id == R.id.user_info_fwzc) {
            Nav.with(getContext()).toPath("/login/ZBUserProtectActivity");
        }else if(id == R.id.user_info_privacy){
            PrivacyBrowserActivity.startActivity(getContext(),
                    BizUtils.getUrlByEnv(getString(com.core.lib_common.R.string.license_url)), "隐私政策");
        }
    }

    @OnClick({5580})
    public void gotoUserPress() {
        // The double-click result is read once so both branches see the same value. A logged-in
        // user opens the press page, an anonymous one opens login with REQUEST_CODE_LOGIN_PRESS,
        // and in any other case nothing happens.
        boolean doubleClick = ClickTracker.isDoubleClick();
        if (!doubleClick && UserBiz.get().isLoginUser()) {
            Nav.with(this).toPath("/native/user/press");
        } else if (!doubleClick && UserBiz.get().isAnonymous()) {
            Nav.with(this).toPath("/login/LoginActivity", REQUEST_CODE_LOGIN_PRESS);
        }
    }

    @OnClick({5516})
    public void gotofavorite(View v) {
        // No double-click guard here, and the analytics event is sent whether the user goes to
        // favorites or to login.
        Uri.Builder builder = new Uri.Builder();
        if (UserBiz.get().isLoginUser()) {
            Nav.with(getContext()).toPath("/user/center/my/collect");
        } else {
            builder.authority(getString(R.string.data_host)).scheme(getString(R.string.data_scheme)).path("/login/LoginActivity");
            Nav.with(getParentFragment()).to(builder.build().toString());
        }
        new Analytics.AnalyticsBuilder(getActivity(), "700011", "AppTabClick", false).setPageType("用户中心页").setEventDetail("点击“收藏”进入").setClickTabName("我的收藏").build().send();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Resumes the press action after login; the double-click check in gotoUserPress still
        // applies.
        if (requestCode == REQUEST_CODE_LOGIN_PRESS && UserBiz.get().isLoginUser()) {
            gotoUserPress();
        }

        if (requestCode == REQUEST_CODE_LOGIN_MANAGE && UserBiz.get().isLoginUser() && selectedManageIndex != -1) {
            // Re-checks data and list size, because userCenterData can be cleared or replaced
            // while the login screen is open.
            if(userCenterData != null && userCenterData.personal_manage != null && userCenterData.personal_manage.size() > selectedManageIndex) {
                String linkUrl = userCenterData.personal_manage.get(selectedManageIndex).link_url;
                Nav.with(this).to(linkUrl);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Release the ButterKnife bindings together with the view.
        unbinder.unbind();
    }

    /**
     * Drops any deferred invite tap, so the next onLoginSuccess does not replay it.
     */
    public void clearPendingClickView() {
        pendingClickView = null;
    }

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public void updateInviteRepacket(UserCenterConfig.InviteRepacket invite_repacket) {
    }
}
