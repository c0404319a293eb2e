/*
 * Drives the subscription page from the model's Flowables. Each call subscribes on the io
 * scheduler, observes on the Android main thread and routes the item or error to the matching view
 * method. Each Disposable is kept in one CompositeDisposable. loadFirstPage and refresh fetch the
 * same first page and differ only in their indicator and error method, and unsubscribe disposes
 * every pending call.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.articlelist.SubscriptionResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;

public class SubscriptionPresenterImpl implements SubscriptionContract.SubscriptionPresenter {

    private SubscriptionContract.SubscriptionView view;

    private SubscriptionContract.SubscriptionModel model;

    /**
     * Holds each Disposable created here; cleared in unsubscribe, after which new calls can still
     * be added.
     */
    private CompositeDisposable disposables;

    public SubscriptionPresenterImpl(SubscriptionContract.SubscriptionView view, SubscriptionContract.SubscriptionModel model) {
        this.view = view;
        this.model = model;
        this.view.setPresenter(this);
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void toggleColumnSubscription(final int pos, final int type, int depId, boolean subscribed) {
        // pos is not sent to the model; it is captured so the view callbacks receive the position
        // that started the call.
        Disposable disposable = model.subscribeAction(type, depId, subscribed).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String str) throws Exception {
                        view.onSubscribeSuccess(pos, type);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        // The cast relies on the model emitting SubscribeException on error, as
                        // SubscriptionModelImpl does.
                        view.onSubscribeError(pos, (SubscribeException) t);
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void loadFirstPage(String categoryId, int position) {
        view.showLoading();
        // categoryId and position are not used; the model call takes no arguments.
        Disposable disposable = model.fetchFirstPage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SubscriptionResponse>() {
                    @Override
                    public void accept(SubscriptionResponse response) throws Exception {
                        // hideLoading runs only on the success path; on error only showLoadError
                        // is called.
                        view.hideLoading();
                        view.showSubscriptions(response);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        view.showLoadError(e);
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void refresh(String categoryId) {
        // Same request as loadFirstPage, marked with showRefreshing and hideRefreshing instead of
        // the loading pair.
        view.showRefreshing();
        Disposable disposable = model.fetchFirstPage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SubscriptionResponse>() {
                    @Override
                    public void accept(SubscriptionResponse response) throws Exception {
                        view.hideRefreshing();
                        view.showSubscriptions(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        view.showRefreshError(e);
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void unsubscribe() {
        // clear disposes each stored Disposable, which marks the model's emitters cancelled so
        // late callbacks are dropped.
        disposables.clear();
    }
}
