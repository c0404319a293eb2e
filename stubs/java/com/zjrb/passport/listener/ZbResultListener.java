// Stand-in for the sign-in SDK (com.zjrb.passport): the result of a passport call.
package com.zjrb.passport.listener;

public interface ZbResultListener {
    void onSuccess();

    void onFailure(int code, String msg);
}
