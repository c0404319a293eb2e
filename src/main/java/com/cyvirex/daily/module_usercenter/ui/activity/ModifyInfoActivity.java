/*
 * Shows the stored real name and opens the name and account-management pages. The name is read
 * from UserBiz when the page opens and again when the name page returns, so the label shows only
 * what UserBiz holds.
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
import com.core.lib_common.toolsbar.BIZTopBarFactory;
import com.core.lib_common.ui.activity.DailyActivity;
import com.cyvirex.daily.module_usercenter.R;

/**
 * Personal information (/user/center/modify/info): the real name (edited in
 * ModifySetNameActivity) and account management. Returns RESULT_OK so the user centre shows
 * the changes.
 */
public class ModifyInfoActivity extends DailyActivity {

    /**
     * Request code that marks the name page's result in onActivityResult.
     */
    private static final int REQUEST_NAME = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_user_activity_modify_info);
        // Set before anything else, so every way of leaving, the back key included, reports
        // RESULT_OK.
        setResult(Activity.RESULT_OK);
        showName();
        findViewById(R.id.modify_name_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountBean account = UserBiz.get().getAccount();
                Intent intent = new Intent(v.getContext(), ModifySetNameActivity.class);
                // The current name is handed over under "deliver_name"; it is null when there is
                // no account.
                intent.putExtra("deliver_name", account != null ? account.getRealname() : null);
                startActivityForResult(intent, REQUEST_NAME);
            }
        });
        findViewById(R.id.account_manage_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Account management is opened without a request code, so its outcome does not
                // refresh this page.
                startActivity(new Intent(v.getContext(), AccountInfoActivity.class));
            }
        });
    }

    private void showName() {
        // With no account the label shows an empty string.
        AccountBean account = UserBiz.get().getAccount();
        ((TextView) findViewById(R.id.tv_real_name)).setText(account != null ? account.getRealname() : "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_NAME) {
            // The label is refreshed whatever the result code, because it rereads UserBiz; a
            // cancelled edit shows the same name again.
            showName();
        }
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return BIZTopBarFactory.createDefault(parent, this, getString(R.string.title_activity_modify_info)).getView();
    }
}
