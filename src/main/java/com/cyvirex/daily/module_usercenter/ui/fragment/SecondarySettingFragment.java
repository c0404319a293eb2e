package com.cyvirex.daily.module_usercenter.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.daily.news.analytics.Analytics;
import cn.daily.news.update.UpdateManager;
import cn.daily.news.update.model.VersionBean;

import com.bumptech.glide.Glide;
import com.core.SettingManager;
import com.core.lib_common.SettingBiz;
import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.bizcore.ResourceBiz;
import com.core.lib_common.bean.usercenter.LogoutResponse;
import com.core.lib_common.bean.usercenter.PushSettingResponse;
import com.core.lib_common.bean.usercenter.UserCenterResponse;
import com.core.lib_common.network.compatible.APICallManager;
import com.core.lib_common.network.compatible.APIExpandCallBack;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.lib_common.network.compatible.APIPostTask;
import com.core.lib_common.task.usercenter.UpdateRecommendSwitchTask;
import com.core.lib_common.ui.activity.PrivacyBrowserActivity;
import com.core.lib_common.update.CheckUpdateTask;
import com.core.lib_common.utils.BizUtils;
import com.core.lib_common.utils.nav.Nav;
import com.core.network.compatible.APICallBack;
import com.core.utils.SPHelper;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.R2;
import com.cyvirex.daily.module_usercenter.ui.base.BaseUserCenterFragment;
import com.zjrb.core.utils.click.ClickTracker;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * 个人中心设置
 */

public class SecondarySettingFragment extends BaseUserCenterFragment implements RadioGroup.OnCheckedChangeListener {

    /**
     * Tag shared by the push-settings request and APICallManager.cancel in onDestroyView, so the
     * request can be cancelled once the views are gone.
     */
    private static final String SYNC_TAG = "synchronize_Server_Settings";

    @BindView(R2.id.update_tip)
    View mUpdateTip;
    @BindView(R2.id.set_font_size_small)
    RadioButton mSmallRadioButton;
    @BindView(R2.id.set_font_size_normal)
    RadioButton mNormalRadioButton;
    @BindView(R2.id.set_font_size_big)
    RadioButton mBigRadioButton;
    @BindView(R2.id.set_font_size_group)
    RadioGroup mSetFontSizeGroup;
    @BindView(R2.id.cb_daily_hotspot)
    CompoundButton mDailyHotspot;
    @BindView(R2.id.cb_local_news)
    CompoundButton mLocalNews;
    @BindView(R2.id.cb_activity_messages)
    CompoundButton mActivityMessages;
    @BindView(R2.id.special_setting)
    View mSpecialSetting;
    @BindView(R2.id.logout)
    View mLogoutView;
    @BindView(R2.id.logoff)
    View mLogOffView;
    @BindView(R2.id.tv_size)
    TextView mClearCacheView;
    @BindView(R2.id.tv_local_version)
    TextView mVersionName;
    @BindView(R2.id.user_info_recommend_home)
    SwitchCompat userInfoRecommendHome;
    @BindView(R2.id.user_info_special_setting_switch)
    ImageView userInfoSpecialSettingSwitch;
    @BindView(R2.id.video_wifi)
    CompoundButton userInfoVideoWifi;

    private Unbinder unbinder;
    private PushSettingResponse pushSetting;//推送设置
    /**
     * Set by onLoginSuccess and cleared by onLogout; needLoginAction treats null, or a null
     * account, as not logged in.
     */
    private UserCenterResponse.DataBean userCenterData;
    /**
     * Set to true by any of the three push switch handlers, and read by savePushSettings to decide
     * whether a post is needed.
     */
    private boolean settingsChanged = false;
    /**
     * The feedback view that was tapped while logged out; onLoginSuccess replays needLoginAction
     * with it once login completes.
     */
    private View pendingLoginView;

    /**
     * Day-precision format used for the last-cache-clear text that is stored in SettingManager.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Kept so onDestroyView can dispose the cache-clear stream before its main-thread callback
     * writes to an unbound view.
     */
    private Disposable clearCacheDisposable;

    /**
     * Fetches the server push flags and overwrites the switches that onCreateView filled from
     * local values. A flag of 1 means on, and any other value means off. If the response or its
     * setting is null, the local values stay as they are.
     */
    private void loadPushSettings() {
        new APIGetTask<PushSettingResponse.DataBean>(new APICallBack<PushSettingResponse.DataBean>() {
            @Override
            public void onSuccess(PushSettingResponse.DataBean data) {
                if (data != null && data.setting != null) {
                    // The check listeners are already attached, so a setChecked that changes a box
                    // runs its switch handler, which saves the value locally and sets
                    // settingsChanged.
                    mDailyHotspot.setChecked(data.setting.daily_hotspot_flag == 1);
                    mLocalNews.setChecked(data.setting.local_news_flag == 1);
                    mActivityMessages.setChecked(data.setting.activity_messages_flag == 1);
                    //推荐阅读设置
                    mSpecialSetting.setVisibility(data.tjlm?View.VISIBLE:View.GONE);
                }
            }
        }) {
            @Override
            public String getApi() {
                return "/api/account/push_setting";
            }

            @Override
            public void onSetupParams(Object... obj) {
            }

        }.setTag(SYNC_TAG).exe();
    }

    /**
     * Reads the cached initialization resources. If they are missing, or hold no latest_version,
     * nothing is shown. Otherwise the version fields are copied into a VersionBean and
     * UpdateManager decides between an update dialog and the up-to-date message. The cast requires
     * the host activity to be an AppCompatActivity.
     */
    private void showUpdateDialog() {
        ResourceBiz resource = (ResourceBiz) SPHelper.getObject("initialization_resources");
        if (resource == null) {
            return;
        }
        ResourceBiz.LatestVersionBean latest_version = resource.latest_version;
        VersionBean bean = new VersionBean();
        if (latest_version != null) {
            bean.version = latest_version.version;
            bean.version_code = latest_version.version_code;
            bean.pkg_url = latest_version.pkg_url;
            bean.remark = latest_version.remark;
            UpdateManager.checkUpdate(((AppCompatActivity) getActivity()), bean, "当前已经是最新版本!");
        }
    }

    /**
     * 根据字体大小，确定选中的RadioButton
     */
    private void selectFontSizeRadio(float scale) {
        // Uses exact float equality, so only the three values stored by onCheckedChanged select a
        // button. Any other stored scale leaves the group unchanged.
        if (scale == 1.2f) {
            mBigRadioButton.setChecked(true);
        } else if (scale == 1.0f) {
            mNormalRadioButton.setChecked(true);
        } else if (scale == 0.8f) {
            mSmallRadioButton.setChecked(true);
        }
    }

    private void bindListeners() {
        // The home-recommendation switch saves its value right away and reports it. It is wired
        // here, after onCreateView has set its first value, so that first value is neither saved
        // again nor reported.
        userInfoRecommendHome.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SettingManager.get().setSettingRecommendOpen(isChecked);
                new Analytics.AnalyticsBuilder(getContext(), "700073", "", false)
                        .setEventDetail("推荐频道首页设置")
                        .setPageType("设置页")
                        .setEventValue(isChecked ? "开" : "关")
                        .build().send();
            }
        });
        // The ImageView works as a toggle through its selected state. The new state is sent to the
        // server as "1" or "0".
        userInfoSpecialSettingSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInfoSpecialSettingSwitch.setSelected(!userInfoSpecialSettingSwitch
                        .isSelected());
                new Analytics.AnalyticsBuilder(getContext(), "700029", "", false)
                        .setEventDetail("个性化内容推荐设置")
                        .setPageType("设置页")
                        .setEventValue(userInfoSpecialSettingSwitch.isSelected() ? "开" : "关")
                        .build().send();
                // The local preference is updated only when the server call succeeds. If the call
                // fails, the image stays toggled while SettingManager keeps the old value.
                new UpdateRecommendSwitchTask(new APIExpandCallBack<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        // The success callback can arrive after onDestroyView has unbound and
                        // nulled this field, so it is checked first.
                        if (userInfoSpecialSettingSwitch != null)
                            SettingManager.get().setUserSpecialRecommend
                                    (userInfoSpecialSettingSwitch.isSelected());
                    }
                }).exe(userInfoSpecialSettingSwitch.isSelected() ? "1" : "0");
            }
        });
    }

    private void initFontSize() {
        selectFontSizeRadio(SettingBiz.get().getHtmlFontScale());
    }

    /**
     * Runs on every onPause. It posts nothing unless a push switch handler ran. When it does post,
     * it sends all three flags as 1 or 0 together with an empty location, and passes no callback,
     * so the result is ignored.
     */
    private void savePushSettings() {
        if (!settingsChanged) {
            return;
        }
        int daily_hotspot = mDailyHotspot.isChecked() ? 1 : 0;
        int local_news = mLocalNews.isChecked() ? 1 : 0;
        int activity_messages = mActivityMessages.isChecked() ? 1 : 0;
        String location = "";

        new APIPostTask(null) {
            @Override
            public void onSetupParams(Object... objects) {
                // Parameter order must match the exe call below: hotspot, local news, activity
                // messages, location.
                put("daily_hotspot", objects[0]);
                put("local_news", objects[1]);
                put("activity_messages", objects[2]);
                put("location", objects[3]);
            }

            @Override
            public String getApi() {
                return "/api/account/update_push_setting";
            }
        }.exe(daily_hotspot, local_news, activity_messages, location);
    }

    @OnClick(R2.id.clear_cache)
    public void clearCache() {
        // The clear time is stored before the disk clear starts, so it is saved even if the clear
        // later fails.
        SettingManager.get().setClearCacheTime(dateFormat.format(new Date()));
        // Glide's disk cache clear blocks, so subscribeOn(io) runs the flatMap off the main
        // thread, and observeOn brings the toast and label update back to it. Errors are only
        // printed, and the label is not refreshed.
        clearCacheDisposable = Observable.just(getContext())
                .flatMap(new Function<Context, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(@NonNull Context context) throws Exception {
                        Glide.get(context).clearDiskCache();
                        return Observable.just(Boolean.TRUE);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        Toast.makeText(getContext(), "缓存清理成功", Toast.LENGTH_SHORT).show();
                        String clearTime = SettingManager.get().getClearTime();
                        mClearCacheView.setText(TextUtils.isEmpty(clearTime) ? "从未清理" : "上次清理 " + clearTime);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        Analytics.AnalyticsBuilder analyticsBuilder = new Analytics.AnalyticsBuilder(getContext(), "700023", "AppTabClick", false);
        analyticsBuilder
                .setEventDetail("点击清理缓存")
                .setPageType("设置页")
                .setClickTabName("清理缓存")
                .build().send();
    }

    /**
     * A CompoundButton toggles its own checked state before its click listener runs, so isChecked
     * here already holds the new value the user chose.
     */
    @OnClick(R2.id.video_wifi)
    public void clickAutoPlayVideoWithWifi() {
        SettingManager.get().setAutoPlayListVideoInWifi(userInfoVideoWifi.isChecked());
        Analytics.AnalyticsBuilder analyticsBuilder = new Analytics.AnalyticsBuilder(getContext(), "700039", "WithStatusElementClick", false);
        analyticsBuilder
                .setEventDetail("WIFI环境下视频自动播放设置")
                .setPageType("设置页")
                .setEventValue(userInfoVideoWifi.isChecked() ? "开" : "关")
                .setClickTabName("WIFI环境下视频自动播放设置")
                .setStatus(!userInfoVideoWifi.isChecked() ? "关" : "开")
                .build()
                .send();
    }

    @OnClick(R2.id.logout)
    public void clickLogout() {
        // 发送本地广播到登录模块
        Intent logoutIntent = new Intent("cn.sjw.login.action.LOGOUT");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(logoutIntent);
    }

    /**
     * 界面跳转,直接获取tag
     *
     * @param view View
     */
    @OnClick({R2.id.special_setting, R2.id.about, R2.id.logoff})
    public void gotoLink(View view) {
        // Repeated taps are filtered out by ClickTracker so that a page is not opened twice.
        if (ClickTracker.isDoubleClick())
            return;
        // The view tag holds the target URL; views without a tag fall back to the default_url
        // string resource.
        String url = null;
        if (view.getTag() == null) {
            url = getString(R.string.default_url);
        } else {
            url = view.getTag().toString();
        }
        // Only the path of the URL is passed to Nav, so any scheme and host in the tag do not
        // affect routing.
        String path = Uri.parse(url).getPath();
        Nav.with(view.getContext()).toPath(path);

        Analytics.AnalyticsBuilder analyticsBuilder;
        // Analytics are chosen by substring in the URL. A URL that contains neither path navigates
        // without sending an event.
        if (url.contains("/about")) {
            analyticsBuilder = new Analytics.AnalyticsBuilder(view.getContext(), "700055", "AppTabClick", false);
            analyticsBuilder.setEventDetail("点击关于")
                    .setPageType("设置页")
                    .setClickTabName("关于")
                    .build().send();
        } else if (url.contains("/special/recommend")) {
            analyticsBuilder = new Analytics.AnalyticsBuilder(view.getContext(), "700025", "AppTabClick", false);
            analyticsBuilder.setEventDetail("点击进入\"个性推荐设置\"")
                    .setPageType("设置页")
                    .setClickTabName("个性推荐设置")
                    .build().send();
        }
    }

    /**
     * webview跳转,直接获取tag
     *
     * @param view View
     */
    @OnClick({R2.id.issue_about, R2.id.user_info_privacy})
    public void gotoWebLink(View view) {
        if (ClickTracker.isDoubleClick())
            return;
        Bundle args = new Bundle();
        String url;
        if (view.getTag() == null) {
            url = getContext().getString(R.string.default_url);
        } else {
            url = view.getTag().toString();
        }

        /** analytics */
        Analytics.AnalyticsBuilder analyticsBuilder;

        if (url.contains("/copyright.html")) {
            args.putString("title", "版权声明");
            args.putString("data", BizUtils.getUrlByEnv(getString(R.string
                    .copyright_url)));
            PrivacyBrowserActivity.startActivity(getContext(), args.getString("data"), args.getString("title"));
            /** analytics */
            analyticsBuilder = new Analytics.AnalyticsBuilder(view.getContext(), "700054", "AppTabClick", false);
            analyticsBuilder.setEventDetail("点击版权声明")
                    .setPageType("设置页")
                    .setClickTabName("版权声明")
                    .build().send();
        } else if (url.contains("/privacy.html")) {
            // The privacy page opens license_url from the common library's resources, resolved
            // through BizUtils.getUrlByEnv.
            PrivacyBrowserActivity.startActivity
                    (getContext(),BizUtils.getUrlByEnv(getString(com.core.lib_common.R.string.license_url)), "隐私政策");
            /** analytics */
            analyticsBuilder = new Analytics.AnalyticsBuilder(view.getContext(), "700049", "AppTabClick", false);
            analyticsBuilder.setEventDetail("点击隐私政策")
                    .setPageType("设置页")
                    .setClickTabName("隐私政策")
                    .build().send();
        }
    }

    /**
     * Opens the feedback page for logged-in users. Otherwise it remembers the view and starts
     * login with request code 1776, and onLoginSuccess calls this method again with the saved
     * view. Both branches send the analytics event, so a replay after login sends it a second
     * time.
     */
    @OnClick({R2.id.question_prompt})
    public void needLoginAction(View view) {
        if (ClickTracker.isDoubleClick())
            return;
        String url = null;
        if (view.getTag() == null) {
            url = getString(R.string.default_url);
        } else {
            url = view.getTag().toString();
        }
        // Login is required when there is no account data or the user is anonymous, even if an
        // account object exists.
        if (userCenterData == null || userCenterData.account == null || UserBiz.get()
                .isAnonymous()) {//是否已经登录
            pendingLoginView = view;
            Uri.Builder builder = new Uri.Builder();
            builder.authority(getString(R.string.data_host))
                    .scheme(getString(R.string.data_scheme))
                    .path("/login/LoginActivity");
            Nav.with(view.getContext()).to(builder.build().toString(), 1776);
        } else {
            // The tag URL keeps its path and query, but its scheme and authority are replaced with
            // the app's data_scheme and data_host, so it is routed inside the app.
            Uri uri = Uri.parse(url).buildUpon()
                    .authority(getString(R.string.data_host)) // url参数
                    .scheme(getString(R.string.data_scheme)).build(); // url参数
            Nav.with(view.getContext()).to(uri, 0);
            // The pending view is cleared once the page opens, so a later login does not open it
            // again.
            pendingLoginView = null;
        }
        Analytics.AnalyticsBuilder analyticsBuilder = new Analytics.AnalyticsBuilder(view.getContext(), "800007", "AppTabClick", false);
        analyticsBuilder
                .setEventDetail("点击反馈问题")
                .setPageType("设置页")
                .setClickTabName("反馈问题")
                .build().send();
    }

    /** 字体切换 */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Maps the checked button to a scale: big is 1.2, normal 1.0 and small 0.8. An id matching
        // none of them, such as -1 when the group is cleared, keeps the 1.0 and "中" defaults.
        String option = "中";
        float scale = 1.0f;
        if (checkedId == R.id.set_font_size_big) {
            option = "大";
            scale = 1.2f;
        } else if (checkedId == R.id.set_font_size_normal) {
            option = "中";
            scale = 1.0f;
        } else if (checkedId == R.id.set_font_size_small) {
            option = "小";
            scale = 0.8f;
        }

        /** 存储设置大小 */
        SettingBiz.get().setHtmlFontScale(scale);

        /** analytics */
        Analytics.AnalyticsBuilder analyticsBuilder = new Analytics.AnalyticsBuilder(getContext(), "700022", "FontSizeSet", false);
        analyticsBuilder.setEventDetail("字体大小设置")
                .setPageType("设置页")
                .setEventValue(option)
                .setClickTabName("字体大小设置")
                .setStatus(option)
                .build().send();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_secondary_setting, container, false);
        // Binding also attaches the @OnCheckedChanged handlers, so any setChecked below that
        // changes a push box runs its switch handler and sets settingsChanged.
        unbinder = ButterKnife.bind(this, view);
        //默认值
        userInfoSpecialSettingSwitch.setSelected(SettingManager.get().isUserSpecialRecommend());
        mDailyHotspot.setChecked(SettingManager.get().isOpenDailyHotspot());
        mLocalNews.setChecked(SettingManager.get().isOpenPushLocalNews());
        userInfoRecommendHome.setChecked(SettingManager.get().isSettingRecommendOpen());
        mActivityMessages.setChecked(SettingManager.get().isOpenActivityMessages());

        //特殊配置不显示
        mSpecialSetting.setVisibility(View.GONE);
        //默认未登录不显示
        mLogoutView.setVisibility(View.GONE);
        //默认隐藏注销按钮
        mLogOffView.setVisibility(View.GONE);

        //wifi环境下自动播放视频
        userInfoVideoWifi.setChecked(SettingManager.get().isAutoPlayListVideoInWifi());

        // The font group's listener is attached only after the stored scale has been selected, so
        // that initial selection is not stored again and no analytics are sent.
        initFontSize();
        mSetFontSizeGroup.setOnCheckedChangeListener(this);
        //版本检查
        try {
            // INVISIBLE keeps the tip's layout space. The tip is shown only when the cached latest
            // version_code is higher than the installed versionCode, for example 120 over 118.
            mUpdateTip.setVisibility(View.INVISIBLE);
            PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo
                    (getActivity().getPackageName(), 0);
            mVersionName.setText("V" + packageInfo.versionName);

            ResourceBiz resource = (ResourceBiz) SPHelper.getObject("initialization_resources");
            if (resource != null && resource.latest_version != null && resource.latest_version
                    .version_code > packageInfo.versionCode) {
                mUpdateTip.setVisibility(View.VISIBLE);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String clearTime = SettingManager.get().getClearTime();
        // The label reads the date that clearCache stored, and shows a never-cleared text when
        // none has been stored yet.
        mClearCacheView.setText(TextUtils.isEmpty(clearTime) ? "从未清理缓存" : "上次清理 " + clearTime);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, bound fields are null. Cancelling SYNC_TAG and disposing the cache clear
        // stop the loadPushSettings and clear callbacks from touching them.
        unbinder.unbind();
        APICallManager.get().cancel(SYNC_TAG);
        if (clearCacheDisposable != null) clearCacheDisposable.dispose();
        CheckUpdateTask.cancelTask();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing is the only point where push setting changes are sent to the server, so leaving
        // or backgrounding the screen commits them.
        savePushSettings();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindListeners();
        // Builds a minimal DataBean from the stored account so that the login-dependent views and
        // the push settings load through the same path that later account updates use.
        UserCenterResponse.DataBean userCenterData = new UserCenterResponse.DataBean();
        userCenterData.account = UserBiz.get().getAccount();
        onAccountUpdated(userCenterData);
    }

    @Override
    protected void onLoginSuccess(UserCenterResponse.DataBean bean) {
        // Callers may pass a bean without an account, so the stored account is filled in before
        // the bean is kept as userCenterData.
        if (bean.account == null) {
            bean.account = UserBiz.get().getAccount();
        }
        userCenterData = bean;
        // When feature data is present, the switch is set from the stored
        // personalized-recommendation value, and that same value is written back.
        if (bean.app_feature != null) {
            //个性化推荐
            userInfoSpecialSettingSwitch.setSelected(SettingManager.get()
                    .isUserSpecialRecommend());
            SettingManager.get().setUserSpecialRecommend(userInfoSpecialSettingSwitch
                    .isSelected());
        }
        //登录用户显示退出登录
        if (UserBiz.get().isLoginUser()) {
            // Logged-in users see the logout row. Otherwise both logout and log-off are hidden.
            mLogoutView.setVisibility(View.VISIBLE);
        } else {
            mLogoutView.setVisibility(View.GONE);
            mLogOffView.setVisibility(View.GONE);
        }
        if (pendingLoginView != null) {
            needLoginAction(pendingLoginView);
        }
    }

    @OnCheckedChanged(R2.id.cb_activity_messages)
    public void switchActivityMessages(CompoundButton compoundButton, boolean checked) {
        // The value is stored locally at once, and settingsChanged makes the next onPause post all
        // three push flags.
        SettingManager.get().switchActivityMessages(checked);
        settingsChanged = true;
        Analytics.AnalyticsBuilder analyticsBuilder = new Analytics.AnalyticsBuilder(getActivity(), "700028", "WithStatusElementClick", false);
        analyticsBuilder
                .setEventDetail("活动消息推送设置")
                .setPageType("设置页")
                .setEventValue(checked ? "开" : "关")
                .setClickTabName("活动消息推送设置")
                .setStatus(!checked ? "关" : "开")
                .build().send();
    }

    @OnCheckedChanged(R2.id.cb_daily_hotspot)
    public void switchDailyHotspot(CompoundButton compoundButton, boolean checked) {
        SettingManager.get().switchDailyHotspot(checked);
        settingsChanged = true;
        Analytics.AnalyticsBuilder analyticsBuilder = new Analytics.AnalyticsBuilder(getActivity(), "700026", "WithStatusElementClick", false);
        analyticsBuilder
                .setEventDetail("每日热点推送设置")
                .setPageType("设置页")
                .setEventValue(checked ? "开" : "关")
                .setClickTabName("每日热点推送设置")
                .setStatus(!checked ? "关" : "开")
                .build().send();
    }

    @OnCheckedChanged(R2.id.cb_local_news)
    public void switchLocalNews(CompoundButton compoundButton, boolean checked) {
        SettingManager.get().switchPushLocalNews(checked);
        settingsChanged = true;
        Analytics.AnalyticsBuilder analyticsBuilder = new Analytics.AnalyticsBuilder(getActivity(), "700027", "WithStatusElementClick", false);
        analyticsBuilder
                .setEventDetail("地方新闻推送设置")
                .setPageType("设置页")
                .setEventValue(checked ? "开" : "关")
                .setClickTabName("地方新闻推送设置")
                .setStatus(!checked ? "关" : "开")
                .build().send();
    }

    @Override
    protected void onLogout() {
        // Logs out on the server while the local state below is cleared at once, without waiting
        // for the response. On success the user is logged out locally. If the response carries
        // both a session and an account, those are stored and the activity is closed. On error the
        // user is logged out locally and the activity closes unconditionally. The isAdded checks
        // keep getActivity from being used after detach.
        new APIPostTask<LogoutResponse.DataBean>(new APICallBack<LogoutResponse.DataBean>() {
            @Override
            public void onSuccess(LogoutResponse.DataBean data) {
                UserBiz.get().logout();
                if (data != null && data.session != null && data.account != null) {
                    UserBiz.get().setAccount(data.account);
                    UserBiz.get().setSession(data.session);
                    if (isAdded())
                        getActivity().finish();
                }
            }

            @Override
            public void onError(String msg, int code) {
                super.onError(msg, code);
                UserBiz.get().logout();
                if (isAdded())
                    getActivity().finish();
            }
        }) {
            @Override
            public String getApi() {
                return "/api/account/log_out";
            }

            @Override
            public void onSetupParams(Object... obj) {
            }
        }.exe();
        // Dropping the account data makes needLoginAction require login again, and clearing the
        // pending view stops a later login from replaying an earlier tap.
        userCenterData = null;
        pendingLoginView = null;
        mLogoutView.setVisibility(View.GONE);
    }

    @Override
    protected void onAccountUpdated(UserCenterResponse.DataBean accountInfo) {
        // Login-dependent views are refreshed only when an account exists, but push settings are
        // fetched for every update.
        if (accountInfo.account != null) {
            onLoginSuccess(accountInfo);
        }
        loadPushSettings();
    }

    @OnClick(R2.id.update_button)
    public void checkUpdate() {
        // The update button opens the cached-version update dialog built by showUpdateDialog.
        showUpdateDialog();
    }
}
