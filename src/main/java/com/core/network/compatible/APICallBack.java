package com.core.network.compatible;

import android.text.TextUtils;

import com.core.utils.toast.ZBToast;
import com.zjrb.core.load.LoadCallback;
import com.zjrb.core.utils.AppContextHolder;

/**
 * Callback whose default error handling toasts the message; cancel does nothing.
 */
public abstract class APICallBack<T> implements LoadCallback<T> {

    @Override
    public void onError(String errMsg, int errCode) {
        if (!TextUtils.isEmpty(errMsg)) {
            ZBToast.showShort(AppContextHolder.getAppContext(), errMsg);
        }
    }

    @Override
    public void onCancel() {

    }
}
