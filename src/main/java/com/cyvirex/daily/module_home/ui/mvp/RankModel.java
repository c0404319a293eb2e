/*
 * Fetches a rank page with a new GET task built and run on each load call. The fields of the given
 * params are captured and sent, and the reply goes straight to the caller's callback.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.articlelist.RankParams;
import com.core.lib_common.bean.articlelist.RankResponse;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.network.callback.ApiCallback;
import com.core.utils.network.APIManager;

/**
 * The column rank: GET /api/article/rank_list for the params' type, category and date range.
 */
public class RankModel {

    public void load(final RankParams params, ApiCallback<RankResponse> callback) {
        new APIGetTask<RankResponse>(callback) {
            @Override
            public void onSetupParams(Object... p) {
                put("type_id", params.type_id);
                put("category_id", params.category_id);
                put("begin_date", params.begin_date);
                put("end_date", params.end_date);
                put("keyword", params.keyword);
                // start is the page offset of the list.
                put("start", params.start);
            }

            @Override
            public String getApi() {
                return APIManager.endpoint.GET_RANK_LIST;
            }
        }.setTag(this).exe();
    }
}
