/*
 * Loads the column categories with a parameterless GET task. The path is kept in getUrl and
 * returned by the task's getApi, so it is defined in one place.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.CategoryResponse;
import com.core.lib_common.network.compatible.APIBaseTask;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.network.compatible.APICallBack;

/**
 * The column categories: GET /api/column/category_list.
 */
public class CategoryListModel extends BaseDataSource implements CategoryContract.CategoryModel<CategoryResponse.DataBean> {

    @Override
    public String getUrl() {
        // Returned by getApi below as the request path.
        return "/api/column/category_list";
    }

    @Override
    public APIBaseTask<CategoryResponse.DataBean> getTask(APICallBack<CategoryResponse.DataBean> callBack) {
        return new APIGetTask<CategoryResponse.DataBean>(callBack) {
            @Override
            public void onSetupParams(Object... params) {
            }

            @Override
            public String getApi() {
                return getUrl();
            }
        };
    }
}
