/*
 * Shows the account's total score in one text view. onCreate first fills it from the AccountBean
 * passed as the "account" extra, if there is one, so a number shows at once. It then starts a GET
 * of the user-info endpoint and overwrites the text with the total score the server returns. The
 * request is tagged with the activity, and the top bar carries a fixed title.
 */
package com.cyvirex.daily.module_usercenter.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.base.bean.AccountBean;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.lib_common.toolsbar.BIZTopBarFactory;
import com.core.lib_common.ui.activity.DailyActivity;
import com.core.network.compatible.APICallBack;
import com.core.utils.network.APIManager;
import com.cyvirex.daily.module_usercenter.R;

/**
 * My score (/user/center/score, from 我的积分 on the "me" page): the account's total score, first
 * from the "account" extra, then as the server has it now (a news tip adds to it).
 */
public class ScoreActivity extends DailyActivity {

    private TextView mScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_user_activity_score);
        mScore = findViewById(R.id.tv_score);
        // The extra may be absent; the view then keeps its layout text until the request answers.
        AccountBean account = (AccountBean) getIntent().getSerializableExtra("account");
        if (account != null) {
            mScore.setText(String.valueOf(account.getTotal_score()));
        }
        // Only onSuccess is overridden here, so the server's value simply replaces whatever the
        // extra put in the view.
        new APIGetTask<AccountBean>(new APICallBack<AccountBean>() {
            @Override
            public void onSuccess(AccountBean data) {
                mScore.setText(String.valueOf(data.getTotal_score()));
            }
        }) {
            @Override
            public String getApi() {
                return APIManager.endpoint.GET_USER_INFO;
            }

            // The user-info call takes no parameters, so nothing is set up.
            @Override
            public void onSetupParams(Object... params) {
            }
        }.setTag(this).exe();
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefault(parent, this, "我的积分").getView();
    }
}
