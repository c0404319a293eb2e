/*
 * Handles the result of one promote request for one column on behalf of a RedBoatTopBarHolder.
 * Failures become a short toast. On success, the bar update is posted as a PromoteSuccessRunnable,
 * which reads the holder, context and column id kept in this callback.
 */
package com.cyvirex.module_detail.ui.holder;

import android.content.Context;
import android.os.Handler;

import com.core.lib_common.bean.bizcore.PromoteResponse;
import com.core.network.compatible.APICallBack;
import com.core.utils.toast.ZBToast;

class RankPromoteCallback extends APICallBack<PromoteResponse> {

    final RedBoatTopBarHolder holder;
    final Context context;
    final String columnId;

    @Override
    public void onError(String errorMessage, int errorCode) {
        super.onError(errorMessage, errorCode);
        // 53003: the server message is shown as is
        if (errorCode == 53003) {
            ZBToast.showShort(context, errorMessage);
        } else {
            // Every error code other than 53003 gets this fixed failure text in place of the
            // server message.
            ZBToast.showShort(context, "打榜失败");
        }
    }

    @Override
    public void onSuccess(PromoteResponse promoteResponse) {
        // new Handler() binds to the looper of the thread running onSuccess, so the bar update
        // runs later on that thread rather than inside this call.
        new Handler().post(new PromoteSuccessRunnable(this, promoteResponse));
    }

    RankPromoteCallback(RedBoatTopBarHolder holder, Context context, String columnId) {
        this.holder = holder;
        this.context = context;
        this.columnId = columnId;
    }
}
