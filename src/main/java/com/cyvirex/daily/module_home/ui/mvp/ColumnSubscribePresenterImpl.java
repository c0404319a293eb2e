/*
 * Sends a column's subscription flag to the server through the model's task and reports the
 * outcome to the view. It is the base class of the column and detail presenters, whose unsubscribe
 * methods call this one first.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.bizcore.ColumnResponse;
import com.core.lib_common.network.compatible.APICallManager;
import com.core.network.compatible.APICallBack;

import io.reactivex.disposables.CompositeDisposable;

public class ColumnSubscribePresenterImpl implements ColumnSubscribeContract.ColumnSubscribePresenter {

    private ColumnSubscribeContract.ColumnSubscribeView view;
    private ColumnSubscribeContract.ColumnSubscribeModel model;
    private CompositeDisposable disposables;

    public ColumnSubscribePresenterImpl(ColumnSubscribeContract.ColumnSubscribeView view, ColumnSubscribeContract.ColumnSubscribeModel model) {
        this.view = view;
        this.model = model;
        disposables = new CompositeDisposable();
    }

    @Override
    public void toggleSubscription(final ColumnResponse.DataBean.ColumnBean dep) {
        model.subscribeTask(new APICallBack<ColumnResponse.DataBean.ColumnBean>() {

            @Override
            public void onError(String err, int errCode) {
                super.onError(err, errCode);
                // On failure the flag is flipped, so the column no longer holds the value that was
                // sent: for example, sending true leaves false.
                dep.subscribed = !dep.subscribed;
                view.onSubscribeError(dep, err);
            }

            @Override
            public void onSuccess(ColumnResponse.DataBean.ColumnBean dep0) {
                // Reports the column that was passed in, not the callback's dep0, so the view gets
                // back the same object it handed over.
                view.onSubscribed(dep);
            }
        }).setTag(this).exe(dep.id, dep.subscribed);
    }

    @Override
    public void unsubscribe() {
        // Cancels the toggle tasks tagged with this presenter in toggleSubscription.
        APICallManager.get().cancel(this);
    }
}
