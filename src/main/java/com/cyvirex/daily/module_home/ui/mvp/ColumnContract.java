/*
 * Declares the column list screen's contract by extending the column subscription contract. One
 * model, view and presenter therefore cover both loading columns and toggling a column's
 * subscription. The model supplies a raw task that delivers ColumnResponse.DataBean, which the
 * view shows.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.bizcore.ColumnResponse;
import com.core.lib_common.network.compatible.APIBaseTask;
import com.core.network.compatible.APICallBack;
import com.cyvirex.daily.module_home.ui.mvp.base.BaseModel;
import com.cyvirex.daily.module_home.ui.mvp.base.BasePresenter;
import com.cyvirex.daily.module_home.ui.mvp.base.BaseView;

public interface ColumnContract {

    interface ColumnModel<T> extends BaseModel<T>, ColumnSubscribeContract.ColumnSubscribeModel {

        APIBaseTask getTask(APICallBack<ColumnResponse.DataBean> cb);
    }

    interface ColumnView extends BaseView<ColumnPresenter>, ColumnSubscribeContract.ColumnSubscribeView {

        void showColumns(ColumnResponse.DataBean deps);
    }

    interface ColumnPresenter extends BasePresenter, ColumnSubscribeContract.ColumnSubscribePresenter {

        void refresh(String sort);

        /**
         * Redeclared with the inherited signature; ColumnPresenterImpl satisfies it through
         * ColumnSubscribePresenterImpl.
         */
        @Override
        void toggleSubscription(ColumnResponse.DataBean.ColumnBean dep);
    }

}
