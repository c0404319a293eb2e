/*
 * Runs the account management screen, which shows the bound phone number and whether QQ, Weibo and
 * WeChat are linked. It loads the binding state from the account management API into
 * accountManagement and redraws the labels from it. It reloads after every bind, after an unbind
 * success or failure, and on the local "bind_mobile_successful" broadcast. Tapping an unlinked
 * platform starts a ThirdPartyLoginHelper that reports through bindAccountListener. Tapping a
 * linked one fetches a token, checks account details in UnbindCheckCallback and
 * AccountDetailListener, asks for confirmation, then fetches a second token before the passport
 * unbind. Type codes are 1 for WeChat, 2 for QQ and 3 for Weibo.
 */
package com.cyvirex.daily.module_usercenter.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.daily.news.analytics.Analytics;

import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.bizcore.AccessTokenBean;
import com.core.lib_common.bean.usercenter.AccountManagementBean;
import com.core.lib_common.bean.usercenter.AccountManangerDataBean;
import com.core.lib_common.callback.BindAccountListener;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.lib_common.network.compatible.AbsCallback;
import com.core.lib_common.task.bizcore.GetAccessTokenTask;
import com.core.lib_common.toolsbar.BIZTopBarFactory;
import com.core.lib_common.ui.activity.DailyActivity;
import com.core.lib_common.ui.widget.dialog.ZBBindDialog;
import com.core.lib_common.ui.widget.dialog.ZBDialog;
import com.core.lib_common.utils.nav.Nav;
import com.core.network.compatible.APICallBack;
import com.core.utils.toast.ZBToast;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.R2;
import com.cyvirex.daily.module_usercenter.utils.ThirdPartyLoginHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zjrb.core.utils.AppContextHolder;
import com.zjrb.core.utils.ToastHelper;
import com.zjrb.core.utils.click.ClickUtils;
import com.zjrb.passport.Entity.AccountInfo;
import com.zjrb.passport.ZbPassport;
import com.zjrb.passport.listener.ZbResultListener;

import java.util.List;

/**
 * 账号管理
 */
public class AccountInfoActivity extends DailyActivity {
    @BindView(R2.id.phone_num)
    TextView mPhoneNum;

    @BindView(R2.id.tv_qq_bind)
    TextView mTvQqBind;

    @BindView(R2.id.tv_weibo_bind)
    TextView mTvWeiboBind;

    @BindView(R2.id.tv_weixin_bind)
    TextView mTvWeixinBind;

    @BindView(R2.id.modify_qq_container)
    LinearLayout mModifyQqContainer;

    @BindView(R2.id.modify_weibo_container)
    LinearLayout mModifyWeiboContainer;

    @BindView(R2.id.modify_weixin_container)
    LinearLayout mModifyWeixinContainer;
    /**
     * Starts as an empty bean so the click handlers have a value before the first load finishes. A
     * successful load replaces it with whatever the response holds, which can be null. In that
     * case the third-party handlers return early and the phone handler does nothing.
     */
    private AccountManagementBean accountManagement = new AccountManagementBean();
    /**
     * Request code for the phone-change page; onActivityResult matches it to read the new number
     * back.
     */
    private static final int REQUEST_MODIFY_PHONE = 220;
    /**
     * Kept so onActivityResult can forward results to the helper from the latest bind tap; each
     * bind tap replaces it.
     */
    private ThirdPartyLoginHelper thirdPartyLogin;
    private Unbinder unbinder;
    /**
     * Written by AccountDetailListener with the third parties from the latest account detail
     * check.
     */
    List<AccountInfo.ThirdPartiesBean> thirdParties;

    @Override
    public void finish() {
        super.finish();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        // Registered before the first load and unregistered in onDestroy. While this screen
        // exists, a phone bound on another screen triggers a reload.
        filter.addAction("bind_mobile_successful");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(bindSuccessReceiver, filter);

        // The bound views must exist before any load result calls updateBindViews.
        initView();
        loadAccountManagement();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in initView.
        if (unbinder != null)
            unbinder.unbind();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(bindSuccessReceiver);
    }

    /**
     * Performs a confirmed unbind: it fetches a fresh access token for the current session and
     * asks the passport to unbind the given type with it. Success and failure both reload the
     * binding state. Only success sends an analytics event, whose id and names follow the type. A
     * null token ends the flow with no reload.
     */
    private void unbindThirdParty(int thirdPartyType) {
        new GetAccessTokenTask(new AbsCallback<AccessTokenBean>() {
            @Override
            public void onSuccess(final AccessTokenBean data) {
                if (null != data) {
                    ZbPassport.unBindThirdParty(thirdPartyType, data.getAccess_token(), new ZbResultListener() {
                        @Override
                        public void onSuccess() {
                            loadAccountManagement();
                            // Type 1 sends the WeChat event, 2 the QQ event and 3 the Weibo event;
                            // any other type sends none.
                            switch (thirdPartyType) {
                                case 1:
                                    new Analytics.AnalyticsBuilder(AppContextHolder.getContext(), "700066", "AccountUnBind", false)
                                            .setEventDetail("微信账号解绑成功")
                                            .setPageType("第三方账号绑定页")
                                            .setThirdPartyName("微信")
                                            .setAccountId(UserBiz.get().getAccountID())
                                            .build()
                                            .send();
                                    break;
                                case 2:
                                    new Analytics.AnalyticsBuilder(AppContextHolder.getContext(), "700072", "AccountUnBind", false)
                                            .setEventDetail("QQ账号解绑成功")
                                            .setPageType("第三方账号绑定页")
                                            .setThirdPartyName("QQ")
                                            .setAccountId(UserBiz.get().getAccountID())
                                            .build()
                                            .send();
                                    break;
                                case 3:
                                    new Analytics.AnalyticsBuilder(AppContextHolder.getContext(), "700069", "AccountUnBind", false)
                                            .setEventDetail("微博账号解绑成功")
                                            .setPageType("第三方账号绑定页")
                                            .setThirdPartyName("微博")
                                            .setAccountId(UserBiz.get().getAccountID())
                                            .build()
                                            .send();
                                    break;
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            loadAccountManagement();
                        }
                    });
                }
            }

            @Override
            public void onError(String error, int code) {
                super.onError(error, code);
            }
        }).setTag(this)
                .exe(UserBiz.get().getSessionId());
    }

    /**
     * Fetches the account data with a GET to a fixed path and no parameters. A non-null response
     * replaces accountManagement with its inner bean, even a null one; a null response keeps the
     * old bean. The labels are redrawn either way. Errors show the server message as a toast and
     * leave the labels as they were.
     */
    private void loadAccountManagement() {
        new APIGetTask<AccountManangerDataBean>(new APICallBack<AccountManangerDataBean>() {
            @Override
            public void onSuccess(AccountManangerDataBean data) {
                if (null != data) {
                    accountManagement = data.getAccount_management();
                }
                updateBindViews();

            }

            @Override
            public void onError(String error, int code) {
                super.onError(error, code);
                ToastHelper.showToast(AccountInfoActivity.this, error);
            }
        }) {
            public String getApi() {
                return "/api/account/account_management";
            }

            @Override
            public void onSetupParams(Object... objects) {
            }
        }.setTag(this).exe();
    }

    /**
     * Maps accountManagement onto the labels. An empty or null phone number shows the "not bound"
     * text and any other number is shown as is. Each third-party flag picks between "bound" and
     * "not bound". A null bean leaves every label untouched.
     */
    private void updateBindViews() {
        if (null != accountManagement) {
            if (TextUtils.isEmpty(accountManagement.phone_number)) {
                mPhoneNum.setText("未绑定");
            } else {
                mPhoneNum.setText(accountManagement.phone_number);
            }

            if (accountManagement.qq) {
                mTvQqBind.setText("已绑定");
            } else {
                mTvQqBind.setText("未绑定");
            }

            if (accountManagement.wei_bo) {
                mTvWeiboBind.setText("已绑定");
            } else {
                mTvWeiboBind.setText("未绑定");
            }

            if (accountManagement.wei_xin) {
                mTvWeixinBind.setText("已绑定");
            } else {
                mTvWeixinBind.setText("未绑定");
            }
        }
    }

    private BroadcastReceiver bindSuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the action registered in onCreate is handled, and it reloads the binding state.
            switch (action) {
                case "bind_mobile_successful":
                    //重新获取列表
                    loadAccountManagement();
                    break;
            }
        }
    };

    //接口调用绑定
    BindAccountListener bindAccountListener = new BindAccountListener() {
        @Override
        public void onBindSuccess(String type) {
            loadAccountManagement();
            trackBindSuccess(type);
            ToastHelper.showToast(AccountInfoActivity.this, "绑定成功");
        }

        @Override
        public void onBindFail(String userID, String openID, String loginType, int code, String error) {
            // Code 100008 opens a dialog saying the third-party account is already bound to
            // another passport account, and its OK button only dismisses it. Code 100012 shows a
            // generic failure toast, and any other code shows the server's error text.
            if (code == 100008) {
                loadAccountManagement();
                ZBBindDialog dialog = new ZBBindDialog(AccountInfoActivity.this);
                dialog.setBuilder(new ZBBindDialog.Builder()
                        .setTitle("绑定失败")
                        .setMessage("该帐号已与其它通行证帐号绑定，请先登录原有帐号，在个人中心帐号管理页面进行解绑后再操作。")
                        .setOkText("知道了")
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (v.getId() == R.id.btn_ok) {
                                    if (dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                }
                            }
                        }));
                dialog.show();

            } else if (code == 100012) {
                loadAccountManagement();
                ZBToast.showShort(AccountInfoActivity.this, "绑定失败");
            } else {
                loadAccountManagement();
                ToastHelper.showToast(AccountInfoActivity.this, error);
            }
        }
    };

    /**
     * Picks the QQ, WeChat or Weibo bind-success event by the type string passed from the bind
     * listener. A type matching none of the three branches sends nothing.
     */
    private void trackBindSuccess(String type) {
        if (type == "qq") {
            new Analytics.AnalyticsBuilder(AppContextHolder.getContext(), "700071", "AccountBind", false)
                    .setEventDetail("QQ账号绑定成功")
                    .setPageType("第三方账号绑定页")
                    .setThirdPartyName("QQ")
                    .setAccountId(UserBiz.get().getAccountID())
                    .build()
                    .send();

        } else if (type == "wei_xin") {
            new Analytics.AnalyticsBuilder(AppContextHolder.getContext(), "700065", "AccountBind", false)
                    .setEventDetail("微信账号绑定成功")
                    .setPageType("第三方账号绑定页")
                    .setThirdPartyName("微信")
                    .setAccountId(UserBiz.get().getAccountID())
                    .build()
                    .send();
        } else if (type == "wei_bo") {
            new Analytics.AnalyticsBuilder(AppContextHolder.getContext(), "700068", "AccountBind", false)
                    .setEventDetail("微博账号绑定成功")
                    .setPageType("第三方账号绑定页")
                    .setThirdPartyName("微博")
                    .setAccountId(UserBiz.get().getAccountID())
                    .build()
                    .send();
        }
    }

    /**
     * Starts the unbind check for a linked type by fetching an access token for the current
     * session. UnbindCheckCallback then loads the account details so AccountDetailListener can
     * decide whether showUnbindDialog runs.
     */
    private void checkUnbindable(int type) {
        new GetAccessTokenTask(new UnbindCheckCallback(this, type))
                .setTag(this)
                .exe(UserBiz.get().getSessionId());
    }

    /**
     * Package-private, which lets AccountDetailListener in the same package call it. Type 3 names
     * Weibo, 1 names WeChat and any other value names QQ, so type 2 gives QQ. The left button
     * dismisses the dialog. The right button starts unbindThirdParty without dismissing it.
     */
    final void showUnbindDialog(final int thirdPartyType) {
        final ZBDialog dialog = new ZBDialog(this);

        // 1 = 微信, 2 = QQ, 3 = 微博
        String name = thirdPartyType == 3 ? "微博" : (thirdPartyType == 1 ? "微信" : "QQ");
        dialog.setBuilder(new ZBDialog.Builder()
                .setTitle("确认要解绑吗？")
                .setMessage("解绑后，将不能通过该" + name + "登录当前帐号")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.btn_left) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }

                        if (v.getId() == R.id.btn_right) {
                            unbindThirdParty(thirdPartyType);
                        }
                    }
                }));

        dialog.show();

    }

    /**
     * Sets the layout and keeps the ButterKnife unbinder for onDestroy.
     */
    private void initView() {
        setContentView(R.layout.module_user_activity_account_info);
        unbinder = ButterKnife.bind(this);
    }

    /**
     * With a number on file, this asks for confirmation. The right button opens the phone-change
     * page, passing the current number as the MOBILE query parameter and awaiting a
     * REQUEST_MODIFY_PHONE result. With no number it opens the bind-mobile page, whose success
     * arrives through the broadcast receiver. The two checks exclude each other, and a null bean
     * triggers neither.
     */
    @OnClick(R2.id.modify_container)
    public void modifyPhoneNum(View view) {

        //我的-账号管理-修改账号埋点
        new Analytics.AnalyticsBuilder(view.getContext(), "700064", "AppTabClick", false)
                .setEventDetail("点击账号管理下手机账号入口")
                .setPageType("账号管理页")
                .setClickTabName("手机账号")
                .build()
                .send();

        if (accountManagement != null && !TextUtils.isEmpty(accountManagement.phone_number)) {
            final ZBDialog dialog = new ZBDialog(this);
            dialog.setBuilder(new ZBDialog.Builder()
                    .setTitle("是否要更改手机号?")
                    .setMessage("更改成功后，用新手机号登录，帐号数据不会发生改变")
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getId() == R.id.btn_left) {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }

                            if (v.getId() == R.id.btn_right) {
                                Uri.Builder builder = new Uri.Builder();
                                builder.authority(getString(R.string.data_host))
                                        .scheme(getString(R.string.data_scheme))
                                        .appendQueryParameter("MOBILE", accountManagement.phone_number)
                                        .path("/user/center/modify/bind/num");
                                Nav.with(AccountInfoActivity.this).to(builder.build().toString(), REQUEST_MODIFY_PHONE);
                            }
                        }
                    }));

            dialog.show();
        }
        if (accountManagement != null && TextUtils.isEmpty(accountManagement.phone_number)) {
            Nav.with(getActivity()).toPath("/login/ZBBindMobileActivity");
        }
    }

    /**
     * Fast repeated taps are dropped before anything is logged. A linked QQ starts the unbind
     * check with type 2, and an unlinked one starts a bind through a new login helper. The Weibo
     * and WeChat entries follow the same pattern.
     */
    @OnClick(R2.id.modify_qq_container)
    public void modifyQQ(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        new Analytics.AnalyticsBuilder(view.getContext(), "700070", "AppTabClick", false)
                .setEventDetail("点击账号管理下QQ入口")
                .setPageType("账号管理页")
                .setClickTabName("QQ")
                .build()
                .send();

        // The analytics event is already sent at this point; a null bean only skips the bind or
        // unbind step.
        if (null == accountManagement) {
            return;
        }

        if (accountManagement.qq) {
            checkUnbindable(2);
        } else {
            thirdPartyLogin = new ThirdPartyLoginHelper(this, SHARE_MEDIA.QQ, bindAccountListener);
        }
    }

    /**
     * Weibo uses type 3 and SHARE_MEDIA.SINA.
     */
    @OnClick(R2.id.modify_weibo_container)
    public void modifyWeiBo(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        new Analytics.AnalyticsBuilder(view.getContext(), "700067", "AppTabClick", false)
                .setEventDetail("点击账号管理下微博入口")
                .setPageType("账号管理页")
                .setClickTabName("微博")
                .build()
                .send();
        if (null == accountManagement) {
            return;
        }

        if (accountManagement.wei_bo) {
            checkUnbindable(3);
        } else {
            thirdPartyLogin = new ThirdPartyLoginHelper(this, SHARE_MEDIA.SINA, bindAccountListener);
        }
    }

    /**
     * WeChat uses type 1 and SHARE_MEDIA.WEIXIN.
     */
    @OnClick(R2.id.modify_weixin_container)
    public void modifyWeiXin(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        new Analytics.AnalyticsBuilder(view.getContext(), "700064", "AppTabClick", false)
                .setEventDetail("点击账号管理下微信入口")
                .setPageType("账号管理页")
                .setClickTabName("微信")
                .build()
                .send();
        if (null == accountManagement) {
            return;
        }

        if (accountManagement.wei_xin) {
            checkUnbindable(1);
        } else {
            thirdPartyLogin = new ThirdPartyLoginHelper(this, SHARE_MEDIA.WEIXIN, bindAccountListener);
        }
    }

    /**
     * A phone-change result updates the label and the cached number directly, without a reload.
     * Every result, whatever its request code, is then forwarded to the current login helper if
     * one was created.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MODIFY_PHONE && resultCode == RESULT_OK) {
            String mobile = data.getStringExtra("MOBILE");
            mPhoneNum.setText(mobile);
            if (accountManagement != null) {
                accountManagement.phone_number = mobile;
            }
        }
        if (null != thirdPartyLogin)
            thirdPartyLogin.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * 创建 actionbar
     *
     * @param parent parent
     * @return 自定义toolbar
     */
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefault(parent, this, getResources().getString(R.string.title_activity_user_account_manager)).getView();
    }
}
