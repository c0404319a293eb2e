package com.core.lib_common.callback;

import android.content.Context;

import com.core.lib_common.bean.detail.SubscribeResponse;
import com.core.network.compatible.APICallBack;
import com.core.utils.toast.ZBToast;

/**
 * Result of a column (un)subscribe: says which one succeeded. subscribed is the state before the
 * request.
 */
public class SubscribeCallBack extends APICallBack<SubscribeResponse> {

    private final Context context;
    private final boolean subscribed;

    public SubscribeCallBack(Context context, boolean subscribed) {
        this.context = context;
        this.subscribed = subscribed;
    }

    @Override
    public void onSuccess(SubscribeResponse response) {
        ZBToast.showShort(context, subscribed ? "取消订阅成功" : "订阅成功");
    }
}
