/*
 * Contracts for column search. The model supplies a search task that reports through an
 * APICallBack. The view shows results and progress. The ColumnView presenter adds keyword display
 * on top of subscription toggling. Each role also inherits the matching column-subscribe contract,
 * so one presenter serves both search and subscription.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.SearchResponse;
import com.core.lib_common.bean.bizcore.ColumnResponse;
import com.core.lib_common.network.compatible.APIBaseTask;
import com.core.network.compatible.APICallBack;
import com.cyvirex.daily.module_home.ui.mvp.base.BaseModel;
import com.cyvirex.daily.module_home.ui.mvp.base.BasePresenter;
import com.cyvirex.daily.module_home.ui.mvp.base.BaseView;

public interface SearchContract {

    interface SearchPresenter<T> extends BaseModel<T>, ColumnSubscribeContract.ColumnSubscribeModel {
        APIBaseTask getTask(APICallBack<SearchResponse.DataBean> callBack);
    }

    interface SearchView extends BaseView<ColumnView>, ColumnSubscribeContract.ColumnSubscribeView {
        void showSearchResult(SearchResponse.DataBean bean);
    }

    interface ColumnView extends BasePresenter, ColumnSubscribeContract.ColumnSubscribePresenter {
        void showKeyword(String keyword);

        @Override
        void toggleSubscription(ColumnResponse.DataBean.ColumnBean columnBean);
    }
}
