package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.SearchResponse;
import com.core.lib_common.network.compatible.APIBaseTask;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.network.compatible.APICallBack;

import io.reactivex.Flowable;

public class SearchModelImpl extends BaseDataSource implements SearchContract.SearchPresenter {

    /**
     * The arguments to exe map to the query parameters by position: the keyword, then the type
     * when one is given.
     */
    @Override
    public APIBaseTask getTask(APICallBack callBack) {
        return new APIGetTask<SearchResponse.DataBean>(callBack) {
            @Override
            public void onSetupParams(Object... params) {
                put("keyword", params[0]);
                if (params.length > 1) put("type", params[1]);
            }

            @Override
            public String getApi() {
                return "/api/subscription/search";
            }
        };
    }

    @Override
    public Flowable loadData(String keyword) {
        return null;
    }
}
