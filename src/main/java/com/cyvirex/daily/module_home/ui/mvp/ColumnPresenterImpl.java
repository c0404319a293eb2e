/*
 * Loads and shows a column list and inherits subscription toggling from
 * ColumnSubscribePresenterImpl. subscribe shows the progress bar, runs the model's task under a
 * per-instance tag and hands the data, or an RxException, to the view. unsubscribe first cancels
 * the parent's toggle calls, then the column load.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.bizcore.ColumnResponse;
import com.core.lib_common.network.compatible.APIBaseTask;
import com.core.lib_common.network.compatible.APICallManager;
import com.core.network.compatible.APICallBack;

import java.util.List;

public class ColumnPresenterImpl extends ColumnSubscribePresenterImpl
        implements ColumnContract.ColumnPresenter {

    /**
     * Built from this instance's identity hash so it differs from the parent's tag, which is the
     * presenter object itself, and the two kinds of call can be cancelled separately.
     */
    private final String COLUMN_TASK_TAG = "column_task_" + System.identityHashCode(this);
    private ColumnContract.ColumnView columnView;
    private ColumnContract.ColumnModel columnModel;

    public ColumnPresenterImpl(ColumnContract.ColumnView view, ColumnContract.ColumnModel model) {
        super(view, model);
        this.columnView = view;
        this.columnView.setPresenter(this);
        this.columnModel = model;
    }

    /**
     * Wraps a plain list in a new DataBean so it reaches the view through the same showColumns
     * path as network results.
     */
    public void onColumnsLoaded(List<ColumnResponse.DataBean.ColumnBean> deps) {
        ColumnResponse.DataBean d = new ColumnResponse.DataBean();
        d.elements = deps;
        columnView.showColumns(d);
    }


    @Override
    public void subscribe(Object... params) {
        columnView.showProgressBar();
        //noinspection unchecked
        APIBaseTask task = columnModel.getTask(new APICallBack<ColumnResponse.DataBean>() {

            @Override
            public void onSuccess(ColumnResponse.DataBean data) {
                columnView.showColumns(data);
                columnView.hideProgressBar();
            }

            @Override
            public void onError(String err, int errCode) {
                super.onError(err, errCode);
                columnView.hideProgressBar();
                columnView.showError(new RxException(err, errCode));
            }
        });
        // The model may return null, as MockColumnModel does, and then no request is made.
        if (task != null) {
            task.bindLoadViewHolder(columnView.getLoadViewHolder())
                    .setTag(COLUMN_TASK_TAG)
                    .exe(params);
        }
    }

    @Override
    public void unsubscribe() {
        // The parent cancels toggle tasks tagged with the presenter object; the next line cancels
        // the column load under COLUMN_TASK_TAG.
        super.unsubscribe();
        APICallManager.get().cancel(COLUMN_TASK_TAG);
    }

    @Override
    public void refresh(String sort) {

    }
}
