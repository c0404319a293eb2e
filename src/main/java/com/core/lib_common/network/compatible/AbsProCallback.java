/*
 * ApiProCallback base with empty before, after and cancel hooks. Errors show a short toast on the
 * app context unless the message is null or empty, so subclasses override only what they need.
 */
package com.core.lib_common.network.compatible;

import android.text.TextUtils;

import com.core.network.callback.ApiProCallback;
import com.core.utils.toast.ZBToast;
import com.zjrb.core.utils.AppContextHolder;

public abstract class AbsProCallback<T> implements ApiProCallback<T> {

    @Override
    public void onBefore() {

    }

    @Override
    public void onAfter() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(String error, int errorCode) {
        if (!TextUtils.isEmpty(error)) {
            ZBToast.showShort(AppContextHolder.getAppContext(), error);
        }
    }
}
