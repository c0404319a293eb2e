package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.bizcore.ColumnResponse;
import com.core.lib_common.network.compatible.APIBaseTask;
import com.core.lib_common.network.compatible.APIPostTask;
import com.core.network.compatible.APICallBack;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the column models: loadData (on any thread) delivered on the main thread by getData,
 * and the column subscribe action.
 */
public class BaseDataSource {

    /** Models that load through their task have none of their own: empty. */
    public Flowable loadData(String param) {
        return Flowable.empty();
    }

    public Flowable getData(String param) {
        return loadData(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * exe(columnId, subscribe): POST /api/column/subscribe_action.
     */
    public APIBaseTask subscribeTask(APICallBack<ColumnResponse.DataBean.ColumnBean> callBack) {
        return new APIPostTask<ColumnResponse.DataBean.ColumnBean>(callBack) {
            @Override
            public void onSetupParams(Object... params) {
                put("column_id", params[0]);
                put("do_subscribe", params[1]);
            }

            @Override
            public String getApi() {
                return "/api/column/subscribe_action";
            }
        };
    }

    /**
     * Sends dep.subscribed for the column; emits the column once the server took it.
     */
    public Flowable<ColumnResponse.DataBean.ColumnBean> subscribeObservable(final ColumnResponse.DataBean.ColumnBean dep) {
        return Flowable.create(emitter -> subscribeTask(new APICallBack<ColumnResponse.DataBean.ColumnBean>() {
            @Override
            public void onSuccess(ColumnResponse.DataBean.ColumnBean data) {
                emitter.onNext(dep);
                emitter.onComplete();
            }

            @Override
            public void onError(String errMsg, int errCode) {
                emitter.tryOnError(new RxException(errMsg, errCode));
            }
        }).exe(dep.id, dep.subscribed), BackpressureStrategy.BUFFER);
    }
}
