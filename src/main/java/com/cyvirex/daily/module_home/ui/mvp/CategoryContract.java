/*
 * Declares the category screen's MVP contract. The model builds a network task that delivers a
 * CategoryResponse.DataBean to a callback, the view displays that data, and the presenter adds
 * nothing to the base presenter.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.CategoryResponse;
import com.core.lib_common.network.compatible.APIBaseTask;
import com.core.network.compatible.APICallBack;
import com.cyvirex.daily.module_home.ui.mvp.base.BaseModel;
import com.cyvirex.daily.module_home.ui.mvp.base.BasePresenter;
import com.cyvirex.daily.module_home.ui.mvp.base.BaseView;

public interface CategoryContract {

    interface CategoryModel<T> extends BaseModel<T> {

        String getUrl();

        /**
         * The returned task is not started here; the caller binds a load holder, tags it and calls
         * exe.
         */
        APIBaseTask<CategoryResponse.DataBean> getTask(APICallBack<CategoryResponse.DataBean> callBack);
    }

    interface CategoryView extends BaseView<CategoryPresenter> {

        void showCategories(CategoryResponse.DataBean categories);
    }

    interface CategoryPresenter extends BasePresenter {
    }

}
