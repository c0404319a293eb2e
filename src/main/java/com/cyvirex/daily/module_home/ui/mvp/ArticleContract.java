/*
 * Contracts linking an article list view to a presenter that loads either the whole list through
 * the BaseModel data source or one article's detail through a callback-driven task.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.ArticleResponse;
import com.core.lib_common.bean.bizcore.DetailResponse;
import com.core.lib_common.network.compatible.APIBaseTask;
import com.cyvirex.daily.module_home.ui.mvp.base.BaseModel;
import com.cyvirex.daily.module_home.ui.mvp.base.BasePresenter;
import com.cyvirex.daily.module_home.ui.mvp.base.BaseView;
import com.zjrb.core.load.LoadCallback;

public interface ArticleContract {
    interface ListView extends BaseView<DetailPresenter> {
        void showArticles(ArticleResponse response);
    }

    interface ListPresenter extends BaseModel<ArticleResponse> {
        APIBaseTask<ArticleResponse.DataBean> getTask(LoadCallback callback);
    }

    interface DetailPresenter extends BasePresenter {
        void loadDetail(long articleId, int doc_user_id, LoadCallback<DetailResponse.DataBean> callback);

        /**
         * In DetailPresenterImpl, a loaded detail is rewrapped as a list response, so the view
         * draws it like the list.
         */
        void showDetail(DetailResponse.DataBean dataBean);
    }
}
