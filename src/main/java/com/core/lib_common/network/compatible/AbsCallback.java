/*
 * LoadCallback base whose default error handling shows a short toast with the message, unless it
 * is null or empty. Its cancel does nothing.
 */
package com.core.lib_common.network.compatible;

import android.text.TextUtils;

import com.core.utils.toast.ZBToast;
import com.zjrb.core.load.LoadCallback;
import com.zjrb.core.utils.AppContextHolder;

public abstract class AbsCallback<T> implements LoadCallback<T> {

    @Override
    public void onError(String error, int errorCode) {
        if (!TextUtils.isEmpty(error)) {
            ZBToast.showShort(AppContextHolder.getAppContext(), error);
        }
    }

    @Override
    public void onCancel() {

    }

}
