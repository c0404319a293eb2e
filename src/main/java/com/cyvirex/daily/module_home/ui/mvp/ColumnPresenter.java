/*
 * Runs a column search for a SearchView. subscribe shows the progress bar and asks the
 * SearchPresenter model for a task. The task's callback sends results, or a failure wrapped in
 * RxException, to the view, and the task runs under a fixed tag. unsubscribe lets the subscription
 * base class tear down first, then cancels any call with that tag. The constructor makes this
 * object the view's presenter.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.SearchResponse;
import com.core.lib_common.network.compatible.APIBaseTask;
import com.core.lib_common.network.compatible.APICallManager;
import com.core.network.compatible.APICallBack;

/**
 * 频道搜索列表的 Presenter
 */
public class ColumnPresenter extends ColumnSubscribePresenterImpl implements SearchContract.ColumnView {
    private static final String COLUMN_TASK_TAG = "column_task";
    private SearchContract.SearchPresenter presenter;
    private SearchContract.SearchView searchView;

    public ColumnPresenter(SearchContract.SearchView view, SearchContract.SearchPresenter presenter) {
        super(view, presenter);
        this.searchView = view;
        view.setPresenter(this);
        this.presenter = presenter;
    }

    @Override
    public void showKeyword(String keyword) {

    }

    public void onSearchResult(SearchResponse.DataBean bean) {
        searchView.showSearchResult(bean);
    }


    @Override
    public void subscribe(Object... params) {
        searchView.showProgressBar();
        APIBaseTask task = presenter.getTask(new APICallBack<SearchResponse.DataBean>() {
            @Override
            public void onSuccess(SearchResponse.DataBean bean) {
                searchView.showSearchResult(bean);
                searchView.hideProgressBar();
            }

            @Override
            public void onError(String message, int code) {
                // The bar is hidden before the error is shown, so the spinner does not stay over
                // the failure state.
                super.onError(message, code);
                searchView.hideProgressBar();
                searchView.showError(new RxException(message, code));
            }
        });
        // A null task skips the request. The tag is what lets unsubscribe cancel this call by
        // name.
        if (task != null)
            task.bindLoadViewHolder(searchView.getLoadViewHolder()).setTag(COLUMN_TASK_TAG).exe(params);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        APICallManager.get().cancel(COLUMN_TASK_TAG);
    }
}
