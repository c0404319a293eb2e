/*
 * Receives the passport account details fetched during an unbind check and decides whether the
 * unbind confirmation dialog appears. It stores the account's third-party list on the activity
 * held by the callback. It then shows the dialog for the callback's type only when two or more
 * third parties are bound, or exactly one is bound and a phone number exists.
 */
package com.cyvirex.daily.module_usercenter.ui.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.zjrb.passport.Entity.AccountInfo;
import com.zjrb.passport.listener.ZbGetAccountInfoListener;

class AccountDetailListener implements ZbGetAccountInfoListener {
    final UnbindCheckCallback callback;

    AccountDetailListener(final UnbindCheckCallback callback){
        this.callback = callback;
    }

    @Override
    public void onSuccess(AccountInfo account) {
        if(null!=account){
            callback.activity.thirdParties = account.getThird_parties();
            // One bound party with an empty phone number matches neither branch, so the check ends
            // without a dialog; a null list does the same.
            if(callback.activity.thirdParties != null && callback.activity.thirdParties.size()>=2){
                callback.activity.showUnbindDialog(callback.thirdPartyType);
            }else if(callback.activity.thirdParties != null && callback.activity.thirdParties.size() == 1 && !TextUtils.isEmpty(account.getPhone_number())){
                callback.activity.showUnbindDialog(callback.thirdPartyType);
            }

        }
    }

    @Override
    public void onFailure(int errCode, String msg) {
        Toast.makeText(callback.activity.getApplication(),"解绑失败",Toast.LENGTH_SHORT).show();
    }
}
