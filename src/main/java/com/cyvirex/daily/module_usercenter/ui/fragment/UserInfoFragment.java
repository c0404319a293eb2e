/*
 * Shows the user header (avatar, name, score) and turns its taps into navigation to login, score,
 * messages and profile editing. The parent calls showLoginState to switch between the logged-in
 * and logged-out layouts. onLoginSuccess, which onAccountUpdated reuses, caches the data and fills
 * in the name, score and avatar. Results from the edit screen and the portrait screen come back
 * through onActivityResult, which can update the stored account or ask the parent to broadcast
 * again. Views are bound in onCreateView and unbound in onDestroyView.
 */
package com.cyvirex.daily.module_usercenter.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.daily.news.analytics.Analytics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.usercenter.UserCenterResponse;
import com.core.lib_common.utils.nav.Nav;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.R2;
import com.cyvirex.daily.module_usercenter.ui.base.BaseUserCenterFragment;
import com.zjrb.core.common.glide.GlideLoader;

public class UserInfoFragment extends BaseUserCenterFragment {

    /**
     * Request codes passed to Nav and matched again in onActivityResult.
     */
    private static final int REQUEST_MODIFY_INFO = 100;
    private static final int REQUEST_PORTRAIT = 101;
    private static final int REQUEST_SCORE = 102;
    @BindView(R2.id.iv_user_image)
    ImageView mUserImageView;
    @BindView(R2.id.tv_user_name)
    TextView mNameView;
    @BindView(R2.id.ic_user_edit)
    ImageView mEditName;
    @BindView(R2.id.rl_edit)
    View mRlEdit;
    @BindView(R2.id.box_button)
    ViewGroup mContainerView;
    @BindView(R2.id.tv_score)
    TextView mScoreView;
    @BindView(R2.id.cl_logined)
    ConstraintLayout clLogined;
    @BindView(R2.id.cl_user_info)
    ConstraintLayout clUserInfo;
    @BindView(R2.id.cl_unlogin)
    ConstraintLayout clUnlogin;
    /**
     * Stays null until onLoginSuccess or onActivityResult fills it; several tap handlers skip
     * their extras or do nothing while it is null.
     */
    private UserCenterResponse.DataBean userData;
    private Unbinder unbinder;
    private BroadcastReceiver scoreReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing or empty score is ignored. Integer.parseInt throws on text that is not a
            // number. A score of "120" shows as 120 with no label prefix, unlike the label text
            // set in onLoginSuccess.
            String score = intent.getStringExtra("score");
            if (!TextUtils.isEmpty(score)) {
                int i = Integer.parseInt(score);
                mScoreView.setText(String.valueOf(i));
                userData.account.setTotal_score(i);
            }

        }
    };

    /**
     * Reloads the avatar from the account's logofile URL with the default icon as placeholder and
     * no animation; does nothing without cached data.
     */
    private void loadUserImage() {

        if (userData != null) {
            BaseRequestOptions<RequestOptions> options = new RequestOptions();
            options.placeholder(R.mipmap.default_user_icon);
            options.dontAnimate();
            Glide.with(this).load(userData.account.getLogofile()).apply(options).into(mUserImageView);
        }
    }

    @OnClick(R2.id.tv_score)
    public void goToScore() {
        Bundle bundle = new Bundle();
        if (userData != null) {
            bundle.putSerializable("account", userData.account);
            bundle.putSerializable("app_feature", userData.app_feature);
        }
        Nav.with(this).setExtras(bundle).toPath("/user/center/score", REQUEST_SCORE);
        new Analytics
                .AnalyticsBuilder(getActivity(), "700006", "AppTabClick", false)
                .setPageType("用户中心页")
                .setEventDetail("点击“我的积分”进入")
                .setElementName("我的积分")
                .build()
                .send();
    }


    @OnClick({5380, R2.id.iv_user_image})
    public void gotToLogin(View v) {
        // Taps do nothing while a user is logged in; otherwise they open the login screen and log
        // the tap.
        if (!UserBiz.get().isLoginUser()) {

            // The login URI is built from the scheme and host in string resources plus a fixed
            // path.
            Uri.Builder ub = new Uri.Builder();
            ub.authority(getString(R.string.data_host))
                    .scheme(getString(R.string.data_scheme))
                    .path("/login/LoginActivity");
            Nav.with(this).to(ub.build().toString());
            new Analytics
                    .AnalyticsBuilder(v.getContext(), "700051", "AppTabClick", false)
                    .setEventDetail("点击登录按钮")
                    .setPageType("用户中心页")
                    .setElementName("登录")
                    .build()
                    .send();
        }
    }

    @OnClick({R2.id.ic_user_msg, R2.id.ic_user_msg_red})
    public void gotToMsg(View v) {

        // The authority and scheme of the parsed URL are replaced with the default resources, so
        // only its path is kept.
        Uri url = Uri.parse("http://news-portal.example/user/center/message/center").buildUpon().authority(getString(R.string.default_host)).scheme(getString(R.string.default_scheme)).build();
        Nav.with(v.getContext()).to(url, -1);

    }

    @OnClick(R2.id.rl_edit)
    public void modifyInfo() {
        // Without cached data the tap does nothing; app_feature is added only when present.
        if (userData != null) {
            Bundle bundle = new Bundle();
            if (userData.app_feature != null) {
                bundle.putSerializable("app_feature", userData.app_feature);
            }
            Uri.Builder ub = new Uri.Builder();
            ub.authority(getString(R.string.data_host))
                    .scheme(getString(R.string.data_scheme))
                    .path("/user/center/modify/info");
            Nav.with(this).setExtras(bundle).to(ub.build().toString(), REQUEST_MODIFY_INFO);
            new Analytics
                    .AnalyticsBuilder(getActivity(), "700005", "AppTabClick", false)
                    .setPageType("用户中心页")
                    .setEventDetail("点击编辑进入个人信息修改页")
                    .setElementName("编辑")
                    .build()
                    .send();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Builds data from the stored account first, so the portrait branch has an account to
        // write to even after a restart.
        if (userData == null) {
            userData = new UserCenterResponse.DataBean();
            userData.account = UserBiz.get().getAccount();
        }
        // A successful info edit asks the parent to broadcast the account again; the cast requires
        // the parent to be a UserCenterFragment.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_MODIFY_INFO) {
            ((UserCenterFragment) getParentFragment()).sendAccountUpdateBroadcast();
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PORTRAIT) {
            // The new portrait is written into the account, saved to UserBiz, and the avatar is
            // then reloaded.
            String portrait = data.getStringExtra("portrait");
            userData.account.setImage_url(portrait);
            UserBiz.get().setAccount(userData.account);
            loadUserImage();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_user_fragment_user_info, container, false);
        // The unbinder is kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Removing the score receiver here pairs the lifetime of its updates with this view.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(scoreReceiver);
    }

    @Override
    protected void onLoginSuccess(UserCenterResponse.DataBean data) {
        // Ignored unless UserBiz reports a logged-in user, so data that arrives after a logout
        // does not refill the header.
        if (UserBiz.get().isLoginUser()) {
            this.userData = data;
            mUserImageView.setVisibility(View.VISIBLE);
            if (data.account != null) {
                // Views are null-checked because this can run after the view is unbound. A total
                // score of 35 shows as the label followed by 35.
                if (mScoreView != null) {
                    mScoreView.setText("我的积分：" + String.valueOf(data.account.getTotal_score()));
                }
                if (mNameView != null)
                    mNameView.setText(data.account.getRealname());
                BaseRequestOptions<RequestOptions> options = new RequestOptions();
                options.placeholder(R.mipmap.default_user_icon);
                options.dontAnimate();
                // RESOURCE caches the decoded avatar on disk, and the placeholder stays in place
                // while it loads.
                GlideLoader.with(this).load(data.account.getLogofile()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).apply(options).into(mUserImageView);
            }
        }
    }

    @Override
    protected void onLogout() {

    }

    @Override
    protected void onAccountUpdated(UserCenterResponse.DataBean data) {
        // An account update redraws the header the same way a login does.
        onLoginSuccess(data);
    }

    public void showLoginState(boolean b) {
        // true shows the logged-in layout and hides the logged-out one; false does the opposite.
        clLogined.setVisibility(b ? View.VISIBLE : View.GONE);
        clUnlogin.setVisibility(b ? View.GONE : View.VISIBLE);

        if (!b) {
            // On logout the avatar is reset to the round placeholder. requireContext throws if the
            // fragment is no longer attached.
            mUserImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ph_logo_round));
        }
    }
}
