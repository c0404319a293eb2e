/*
 * Fetches one column's detail with a GET task. fetchDetail binds the given load holder to the task
 * and passes its params to exe, and the first of those params becomes column_id. A success is
 * wrapped in a new DetailResponse and emitted once; a failure becomes an RxException.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.bizcore.DetailResponse;
import com.core.lib_common.network.compatible.APIBaseTask;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.lib_common.network.compatible.LoadViewHolder;
import com.core.network.compatible.APICallBack;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

/**
 * A column with its articles: exe(columnId) → GET /api/column/detail; fetchDetail wraps the
 * answer in a DetailResponse with code 200.
 */
public class ColumnDetailModel extends BaseDataSource implements DetailContract.DetailModel {

    @Override
    public Flowable<DetailResponse> fetchDetail(final LoadViewHolder vh, final Object... params) {
        return Flowable.create(emitter -> getTask(new APICallBack<DetailResponse.DataBean>() {
            @Override
            public void onSuccess(DetailResponse.DataBean data) {
                DetailResponse response = new DetailResponse();
                // The callback delivers only the data, so the success code is set here.
                response.code = 200;
                response.data = data;
                emitter.onNext(response);
                emitter.onComplete();
            }

            @Override
            public void onError(String errMsg, int errCode) {
                emitter.tryOnError(new RxException(errMsg, errCode));
            }
        }).bindLoadViewHolder(vh).setTag(this).exe(params), BackpressureStrategy.BUFFER);
    }

    @Override
    public APIBaseTask getTask(APICallBack<DetailResponse.DataBean> cb) {
        return new APIGetTask<DetailResponse.DataBean>(cb) {
            @Override
            public void onSetupParams(Object... params) {
                // Without at least one exe argument, params[0] throws
                // ArrayIndexOutOfBoundsException.
                put("column_id", params[0]);
            }

            @Override
            public String getApi() {
                return "/api/column/detail";
            }
        };
    }
}
