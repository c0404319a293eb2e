/*
 * Loads category data for one view. subscribe shows the progress bar and builds the model's task
 * with a callback. That callback forwards the result, or an RxException made from the error text
 * and code, to the view, and hides the progress bar on either outcome. The task is then tagged
 * with this presenter and run, and unsubscribe cancels calls carrying that tag.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.CategoryResponse;
import com.core.lib_common.network.compatible.APICallManager;
import com.core.network.compatible.APICallBack;

public class CategoryPresenterImpl implements CategoryContract.CategoryPresenter {
    
    private CategoryContract.CategoryView view;
    private CategoryContract.CategoryModel model;

    public CategoryPresenterImpl(CategoryContract.CategoryView view, CategoryContract.CategoryModel model) {
        this.view = view;
        // The view receives its presenter here, during construction, before the model is stored.
        this.view.setPresenter(this);
        this.model = model;
    }


    @Override
    public void subscribe(Object... params) {
        view.showProgressBar();
        //noinspection unchecked
        model.getTask(new APICallBack<CategoryResponse.DataBean>() {

            @Override
            public void onSuccess(CategoryResponse.DataBean categories) {
                view.showCategories(categories);
                view.hideProgressBar();
            }

            @Override
            public void onError(String err, int errCode) {
                super.onError(err, errCode);
                view.showError(new RxException(err, errCode));
                view.hideProgressBar();
            }
        }).bindLoadViewHolder(view.getLoadViewHolder())
        .setTag(this).exe(params);

    }

    @Override
    public void unsubscribe() {
        // Uses the same tag object that subscribe attaches, so the category task started above is
        // matched.
        APICallManager.get().cancel(this);
    }
    
}
