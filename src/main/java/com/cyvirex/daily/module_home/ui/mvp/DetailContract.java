/*
 * Declares the article detail screen's contract, which also carries column subscription toggling.
 * The model exposes detail loading both as a Flowable that takes a LoadViewHolder and as a
 * callback task. The view shows the response and is told when a refresh has finished.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.bizcore.DetailResponse;
import com.core.lib_common.network.compatible.APIBaseTask;
import com.core.lib_common.network.compatible.LoadViewHolder;
import com.core.network.compatible.APICallBack;
import com.cyvirex.daily.module_home.ui.mvp.base.BaseModel;
import com.cyvirex.daily.module_home.ui.mvp.base.BasePresenter;
import com.cyvirex.daily.module_home.ui.mvp.base.BaseView;

import io.reactivex.Flowable;

public interface DetailContract {

    interface DetailView extends BaseView<DetailPresenter>, ColumnSubscribeContract.ColumnSubscribeView {

        void showDetail(DetailResponse detailBean);

        /**
         * Called by DetailPresenterImpl2.refresh after showDetail on success only.
         */
        void onRefreshComplete();
    }

    interface DetailPresenter extends BasePresenter, ColumnSubscribeContract.ColumnSubscribePresenter {

        void refresh(String articleId);
    }

    interface DetailModel  extends BaseModel, ColumnSubscribeContract.ColumnSubscribeModel {

        /**
         * vh may be null; DetailPresenterImpl2.refresh passes null.
         */
        Flowable<DetailResponse> fetchDetail(LoadViewHolder vh, Object... params);

        APIBaseTask getTask(APICallBack<DetailResponse.DataBean> cb);
    }
}
