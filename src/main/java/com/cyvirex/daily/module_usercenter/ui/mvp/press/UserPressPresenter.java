/*
 * Drives the press screen: each request first shows an indicator on the view, then runs the
 * model's Observable with results moved to the Android main thread, then hands the result or the
 * error to the view. All subscriptions share one CompositeDisposable.
 */
package com.cyvirex.daily.module_usercenter.ui.mvp.press;

import com.core.lib_common.bean.usercenter.Entity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Map;

/**
 * Runs the model's requests for the view; unsubscribe drops the answers still to come.
 */
public class UserPressPresenter implements UserPressContract.Presenter {

    private final UserPressContract.View view;
    private final UserPressModel model;
    /**
     * unsubscribe calls clear() rather than dispose(), so the container still accepts new
     * subscriptions after it and the presenter can be used again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public UserPressPresenter(UserPressContract.View view, UserPressModel model) {
        this.view = view;
        this.model = model;
        // The presenter registers itself with the view during construction, so the view can call
        // into it only after this line.
        view.setPresenter(this);
    }

    @Override
    public void loadLabels() {
        view.showLoading();
        // On failure the Throwable goes straight to showLoadError; the success path is the only
        // one that calls hideLoading.
        disposables.add(model.loadLabels().observeOn(AndroidSchedulers.mainThread()).subscribe(labels -> {
            view.hideLoading();
            view.showLabels(labels);
        }, view::showLoadError));
    }

    @Override
    public void submitPress(Map<String, String> params, List<Entity> entities, String videoPath) {
        view.showProgress();
        disposables.add(model.submitPress(params, entities, videoPath).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    view.hideProgress();
                    view.onSubmitSuccess(response);
                }, e -> {
                    // Both outcomes hide the progress first, so the indicator never stays up after
                    // the request ends.
                    view.hideProgress();
                    view.showError(e);
                }));
    }

    @Override
    public void unsubscribe() {
        disposables.clear();
    }
}
