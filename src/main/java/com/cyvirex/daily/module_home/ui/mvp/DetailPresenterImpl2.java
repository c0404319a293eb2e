/*
 * Loads an article's detail through the model's Flowable and inherits subscription toggling from
 * ColumnSubscribePresenterImpl. subscribe shows the progress bar, passes the view's LoadViewHolder
 * and checks the response code. refresh passes no holder, shows no progress bar and forwards the
 * response straight to the view. Every Disposable goes into detailDisposables, so unsubscribe can
 * drop them along with the parent's cancelled tasks.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.bizcore.DetailResponse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class DetailPresenterImpl2 extends ColumnSubscribePresenterImpl
        implements DetailContract.DetailPresenter {

    private DetailContract.DetailView detailView;
    private DetailContract.DetailModel detailModel;
    /**
     * Kept apart from the parent's private disposables; it is cleared, not disposed, in
     * unsubscribe, so later loads can still be added.
     */
    private CompositeDisposable detailDisposables;

    public DetailPresenterImpl2(DetailContract.DetailView view, DetailContract.DetailModel model) {
        super(view, model);
        this.detailView = view;
        this.detailView.setPresenter(this);
        this.detailModel = model;
        this.detailDisposables = new CompositeDisposable();
    }

    @Override
    public void refresh(final String articleId) {
        // Unlike subscribe, this path does not check the response code; any response reaches
        // showDetail.
        Disposable disposable = detailModel.fetchDetail(null, articleId).subscribe(new Consumer<DetailResponse>() {
            @Override
            public void accept(DetailResponse detailBean) throws Exception {
                detailView.showDetail(detailBean);
                detailView.onRefreshComplete();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                detailView.showError(throwable);
            }
        });
        // Tracked so unsubscribe can drop a refresh still in flight.
        detailDisposables.add(disposable);
    }

    @Override
    public void subscribe(Object... params) {
        detailView.showProgressBar();
        Disposable disposable = detailModel.fetchDetail(detailView.getLoadViewHolder(), params).subscribe(new Consumer<DetailResponse>() {
            @Override
            public void accept(DetailResponse detailBean) throws Exception {
                // Codes 200 and 50604 both count as displayable; any other code becomes an
                // RxException built from the response's message and code.
                switch (detailBean.code) {
                    case 200:
                    case 50604:
                        detailView.showDetail(detailBean);
                        detailView.hideProgressBar();
                        break;
                    default:
                        detailView.showError(new RxException(detailBean.message, detailBean.code));
                        detailView.hideProgressBar();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                detailView.showError(throwable);
                detailView.hideProgressBar();
            }
        });
        detailDisposables.add(disposable);
    }

    @Override
    public void unsubscribe() {
        // The parent cancels toggle tasks first; clearing then disposes both detail loads and
        // refreshes.
        super.unsubscribe();
        detailDisposables.clear();
    }
}
