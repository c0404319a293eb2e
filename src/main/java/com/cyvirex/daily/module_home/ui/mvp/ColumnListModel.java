/*
 * Builds the GET task for one category's columns. The first exe argument is sent as category_id,
 * so callers must pass the category id to exe.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.bizcore.ColumnResponse;
import com.core.lib_common.network.compatible.APIBaseTask;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.network.compatible.APICallBack;

/**
 * The columns of a category: exe(categoryId) → GET /api/column/list.
 */
public class ColumnListModel extends BaseDataSource implements ColumnContract.ColumnModel<ColumnResponse.DataBean> {

    @Override
    public APIBaseTask getTask(APICallBack<ColumnResponse.DataBean> cb) {
        return new APIGetTask<ColumnResponse.DataBean>(cb) {
            @Override
            public void onSetupParams(Object... params) {
                // Any arguments after the first are ignored; none at all makes params[0] throw.
                put("category_id", params[0]);
            }

            @Override
            public String getApi() {
                return "/api/column/list";
            }
        };
    }
}
