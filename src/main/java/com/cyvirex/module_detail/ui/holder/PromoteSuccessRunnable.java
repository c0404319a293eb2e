/*
 * Applies a successful promote response on the bar: it shows the server's toast, marks the bound
 * article as ranked, relabels the rank button to 拉票 and passes the returned delta count for this
 * column to ResourceUtil.syncRankState.
 */
package com.cyvirex.module_detail.ui.holder;

import com.core.lib_common.bean.bizcore.PromoteResponse;
import com.core.lib_common.utils.ResourceUtil;
import com.core.utils.toast.ZBToast;

class PromoteSuccessRunnable implements Runnable {

    final RankPromoteCallback callback;
    final PromoteResponse response;

    @Override
    public void run() {
        ZBToast.showShort(callback.context, response.toast);
        callback.holder.draftDetail.getArticle().setRank_hited(true);
        callback.holder.rankActionView.setText("拉票");
        ResourceUtil.syncRankState(callback.context, callback.columnId, response.delta_count);
    }

    PromoteSuccessRunnable(RankPromoteCallback callback, PromoteResponse response) {
        this.callback = callback;
        this.response = response;
    }
}
