/*
 * Declares the shared contract for subscribing to or unsubscribing from a column, reused by the
 * column and detail screens. The model offers the toggle either as a Flowable or as a callback
 * task, the view hears about success or failure for each column, and the presenter toggles and
 * cancels.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.bizcore.ColumnResponse;
import com.core.lib_common.network.compatible.APIBaseTask;
import com.core.network.compatible.APICallBack;

import io.reactivex.Flowable;

public interface ColumnSubscribeContract {

    interface ColumnSubscribeModel {

        Flowable<ColumnResponse.DataBean.ColumnBean> subscribeObservable(ColumnResponse.DataBean.ColumnBean dep);

        APIBaseTask subscribeTask(APICallBack<ColumnResponse.DataBean.ColumnBean> callBack);
    }

    interface ColumnSubscribeView {

        void onSubscribed(ColumnResponse.DataBean.ColumnBean dep);

        void onSubscribeError(ColumnResponse.DataBean.ColumnBean dep, String msg);
    }

    interface ColumnSubscribePresenter {

        void toggleSubscription(ColumnResponse.DataBean.ColumnBean dep);

        void unsubscribe();
    }
}
