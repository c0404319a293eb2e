/*
 * Builds a GET request for a column list within one category, parsed as SingleCategoryListBean.
 */
package com.core.lib_common.task;

import com.core.lib_common.bean.SingleCategoryListBean;
import com.core.lib_common.network.compatible.APIGetTask;
import com.zjrb.core.load.LoadCallback;

public class RedShipSingleCategoryPageTask extends APIGetTask<SingleCategoryListBean> {

    public RedShipSingleCategoryPageTask(LoadCallback<SingleCategoryListBean> mCallback) {
        super(mCallback);
    }

    @Override
    public String getApi() {
        return "/api/red_boat/column_list";
    }

    @Override
    public void onSetupParams(Object... params) {
        // type is always "1". class_id and start are sent only when present and non-null. A null
        // array throws, because its length is read without a check.
        put("type", "1");
        if (params.length > 0 && params[0] != null) {
            //分类id
            put("class_id", params[0]);
        }
        if (params.length > 1 && params[1] != null) {
            put("start", params[1]);
        }
    }

}
