// Stand-in for the sign-in SDK (com.zjrb.passport): the result of an account detail call.
package com.zjrb.passport.listener;

import com.zjrb.passport.Entity.AccountInfo;

public interface ZbGetAccountInfoListener {
    void onSuccess(AccountInfo account);

    void onFailure(int errCode, String msg);
}
