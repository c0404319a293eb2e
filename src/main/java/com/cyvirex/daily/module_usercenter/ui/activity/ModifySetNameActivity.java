/*
 * Lets the user edit their real name, saves it to the server, and hands the outcome back to the
 * screen that opened this one. onCreate binds the views, fills the input from the "deliver_name"
 * extra, and keeps the "ZBJTModifyUserInfoRspBean" and "callback" extras. A text watcher turns the
 * submit button on or off and cuts the text to 10 characters. Submit runs validateName and then
 * saveName, which posts the name with the account's token and gender and the stored site ID. On
 * success the cached account and the bean get the new name, and RESULT_OK returns with all three
 * extras; the back button and back key return only the two original extras.
 */
package com.cyvirex.daily.module_usercenter.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.bridge.bean.ZBJTModifyUserInfoRspBean;
import com.core.base.bean.AccountBean;
import com.core.lib_common.UserBiz;
import com.core.lib_common.network.compatible.APIPostTask;
import com.core.lib_common.toolsbar.BIZTopBarFactory;
import com.core.lib_common.ui.activity.DailyActivity;
import com.core.lib_common.ui.widget.DiyEditText;
import com.core.network.compatible.APICallBack;
import com.core.utils.SPHelper;
import com.core.utils.toast.ZBToast;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.R2;
import com.zjrb.core.load.LoadingDialog;

public class ModifySetNameActivity extends DailyActivity {
    @BindView(R2.id.set_name_input_name)
    DiyEditText mInput;
    @BindView(R2.id.set_name_submit)
    TextView mSubmit;
    private Unbinder unbinder;
    /**
     * Set only after the server accepts a save, then returned as the "deliver_name" extra.
     */
    private String deliveredName;
    private String callbackUrl;
    /**
     * Taken from the launching intent and may be null; in that case null is put back into every
     * result intent.
     */
    private ZBJTModifyUserInfoRspBean userInfoRsp;
    LoadingDialog progressDialog;//进度条

    /**
     * Only checks for null or zero length, so a name made only of spaces passes.
     */
    private boolean validateName(String name) {
        if (name == null || name.length() == 0) {
            ZBToast.showByType(this, "请输入姓名", Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    /*
     *  设置姓名
     */
    public void saveName(final String name) {
        // The dialog stays up until onError or onSuccess dismisses it.
        showProgressBar();
        new APIPostTask<String>(new APICallBack<String>() {
            @Override
            public void onError(String errorMsg, int code) {
                hideProgressBar();
                super.onError(errorMsg, code);
                ZBToast.showByType(ModifySetNameActivity.this.getActivity(), errorMsg, Toast.LENGTH_LONG);
            }
            @Override
            public void onSuccess(String data) {
                hideProgressBar();
                // The name is recorded only once the request has succeeded, so a failed request
                // leaves the cached account unchanged.
                deliveredName = name;
                // The account is read, changed and written back through setAccount, so the stored
                // copy picks up the new real name.
                UserBiz userBiz = UserBiz.get();
                AccountBean account = userBiz.getAccount();
                account.setRealname(deliveredName);
                userBiz.setAccount(account);
                Intent resultIntent = new Intent();
                // The bean is optional; when present, its data value is overwritten so the caller
                // also sees the new name inside it.
                if (userInfoRsp != null) {
                    userInfoRsp.getData().setValue(deliveredName);
                }
                resultIntent.putExtra("ZBJTModifyUserInfoRspBean", userInfoRsp);
                resultIntent.putExtra("callback", callbackUrl);
                resultIntent.putExtra("deliver_name", deliveredName);
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }
        }) {
            @Override
            public void onSetupParams(Object... args) {
                // args[0] is the name passed to exe(name) below; token and gender are read from
                // the current account when the request is built.
                put("realName", args[0]);
                put("token", UserBiz.get().getAccount().getToken());
                // Falls back to an empty string when nothing is stored under APP_SITE_ID.
                put("siteID", SPHelper.getString("APP_SITE_ID", ""));
                put("gender", UserBiz.get().getAccount().getGender());
            }

            @Override
            public String getApi() {

                return "https://cms.example/cms/Appmember/savePersonalInfo";
            }
        }.exe(name);
    }

    @OnClick(R2.id.iv_top_bar_back)
    public void clickBack() {
        // Returns RESULT_OK even though nothing was saved; the caller gets the original bean and
        // callback but no "deliver_name" extra.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("ZBJTModifyUserInfoRspBean", userInfoRsp);
        resultIntent.putExtra("callback", callbackUrl);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }
    @OnClick(R2.id.set_name_submit)
    public void clickSubmit() {
        // The submit button is enabled only for non-empty text, but validateName still guards a
        // click that happens while the text is empty.
        String name = mInput.getText().toString();
        if (validateName(name)) {
            saveName(name);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_modify_activity_set_name);
        unbinder = ButterKnife.bind(this);
        progressDialog = new LoadingDialog(this);
        Intent intent = getIntent();
        String deliver_name = null;
        if (intent != null) {
            deliver_name = intent.getStringExtra("deliver_name");
            userInfoRsp = (ZBJTModifyUserInfoRspBean) intent.getSerializableExtra("ZBJTModifyUserInfoRspBean");
            callbackUrl = intent.getStringExtra("callback");
            // Prefills only a non-empty passed name, and sets text size 13 along with it.
            if (deliver_name != null && !deliver_name.isEmpty()) {
                mInput.setTextSize(13);
                mInput.setText(deliver_name);
            }
        }
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text enables submit; deleting back to empty disables it again.
                if (s != null && s.length() > 0) {
                    mSubmit.setEnabled(true);
                    mInput.setTextSize(13);
                    if (s.length() > 10) {
                        ZBToast.showByType(ModifySetNameActivity.this, "请控制在10个字以内", Toast.LENGTH_SHORT);
                        // Replaces the whole text with its first 10 characters, so 12 typed
                        // characters become 10. This edit runs afterTextChanged again, but the
                        // length is now 10 and the branch is skipped, so it stops there.
                        s.replace(0, s.length(), s, 0, 10);
                    }
                } else {
                    mSubmit.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so that no loading dialog is left showing after the
        // activity is torn down.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        // Unbinding clears the bound view fields and the click listeners.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sets the same result as clickBack, then lets the default key handling carry out the back
        // press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("ZBJTModifyUserInfoRspBean", userInfoRsp);
            resultIntent.putExtra("callback", callbackUrl);
            setResult(Activity.RESULT_OK, resultIntent);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        int id = item.getItemId();
        // The home item finishes without setting a result, unlike the back button and back key.
        if (id == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Both progress helpers rely on onCreate having created progressDialog first.
     */
    public void hideProgressBar() {
        progressDialog.dismiss();
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefault(parent, this, getResources().getString(R.string.title_activity_modify_set_name)).getView();
    }

    public void showProgressBar() {
        progressDialog.show();
    }
}
