/*
 * Runs feedback submissions for the view. Each submit method shows the progress bar, cancels any
 * request still pending, subscribes to a repository Single and reports the message or the error on
 * the main thread, hiding the progress bar in both cases. One disposable holds the current
 * request, so at most one submission reports back and unsubscribe cancels it.
 */
package com.cyvirex.daily.module_usercenter.ui.mvp.feedback;

import com.core.lib_common.bean.usercenter.Entity;
import com.core.lib_common.repo.SjwRepo;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class FeedbackPresenterImpl implements FeedbackContract.FeedbackPresenter {

    private FeedbackContract.FeedbackView view;

    private FeedbackContract.FeedbackRepository repository;

    /**
     * This is null until the first submission and is replaced by every submit call.
     */
    private Disposable disposable;

    SjwRepo sjwRepo;

    public FeedbackPresenterImpl(FeedbackContract.FeedbackView view, FeedbackContract.FeedbackRepository repository) {
        this.view = view;
        view.deliver(this);
        this.repository = repository;
        sjwRepo=new SjwRepo();
    }

    @Override
    public void subscribe(Object... params) {

    }

    @Override
    public void unsubscribe() {
        // Disposing a request that has already finished has no effect, so this can be called at
        // any time.
        if (null != disposable) {
            disposable.dispose();
        }
    }

    @Override
    public void submitFeedback(String images, String content, float rate, List<Entity> feedbackImages) {
        view.showProgressBar();
        // Disposing first means a repeated submit drops the earlier request's callbacks, so the
        // view hears only about the latest one.
        if (null != disposable) {
            disposable.dispose();
        }
        // Network callbacks may arrive off the main thread, so observeOn moves both consumers
        // there because they touch views.
        disposable = repository.submitFeedback(images, content, rate, feedbackImages)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        view.showResult(s);
                        view.hideProgressBar();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showError(throwable);
                        view.hideProgressBar();
                    }
                });
    }

    @Override
    public void submitFeedbackWithImages(String desc, List<Entity> feedbackImages) {
        view.showProgressBar();
        if (null != disposable) {
            disposable.dispose();
        }
        // This follows the same flow as submitFeedback but goes through the upload-then-submit
        // path.
        disposable = repository.uploadImagesAndSubmit(feedbackImages, desc)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        view.showResult(s);
                        view.hideProgressBar();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showError(throwable);
                        view.hideProgressBar();
                    }
                });
    }
}
