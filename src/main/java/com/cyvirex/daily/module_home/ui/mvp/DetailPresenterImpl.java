/*
 * Presents an article list. subscribe pulls an ArticleResponse from the list model as an Rx
 * stream, clears hidden-title flags on its elements and top articles, and shows it, while errors
 * hide the progress bar and reach the view. Each subscription goes into a CompositeDisposable that
 * unsubscribe clears. Detail loading uses a task from the same model, and showDetail rewraps a
 * detail so the view renders it like a list.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.ArticleResponse;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.DetailResponse;
import com.core.lib_common.bean.bizcore.SubscriptionArticleBean;
import com.zjrb.core.load.LoadCallback;

import java.util.List;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class DetailPresenterImpl implements ArticleContract.DetailPresenter {
    private ArticleContract.ListView view;
    private ArticleContract.ListPresenter listPresenter;
    private CompositeDisposable disposables;

    public DetailPresenterImpl(ArticleContract.ListView view, ArticleContract.ListPresenter listPresenter) {
        this.view = view;
        view.setPresenter(this);
        this.listPresenter = listPresenter;
        disposables = new CompositeDisposable();
    }

    /**
     * 取消列表项的标题隐藏
     */
    private void clearHiddenTitles(List<SubscriptionArticleBean> bean) {
        if (bean != null) {
            for (ArticleBean articleBean : bean) {
                if (articleBean.getList_title_hiddened() == 1) {
                    articleBean.setList_title_hiddened(0);
                }
            }
        }
    }

    @Override
    public void showDetail(DetailResponse.DataBean dataBean) {
        // Only elements and top_article_list are carried over; other fields of the new response
        // keep their defaults.
        ArticleResponse response = new ArticleResponse();
        ArticleResponse.DataBean rDataBean = new ArticleResponse.DataBean();
        response.data = rDataBean;
        rDataBean.elements = (dataBean.elements);
        rDataBean.top_article_list = (dataBean.top_article_list);
        view.showArticles(response);
    }

    @Override
    public void unsubscribe() {
        // clear disposes pending subscriptions but keeps the container usable, so subscribe can
        // run again later.
        disposables.clear();
    }

    @Override
    public void subscribe(Object... params) {
        view.showProgressBar();
        Disposable disposable = listPresenter.getData("")
                .subscribe(new Consumer<ArticleResponse>() {
                    @Override
                    public void accept(@NonNull ArticleResponse response) throws Exception {
                        if (response != null && response.data != null && response.data.elements != null) {
                            clearHiddenTitles(response.data.elements);
                        }
                        if (response != null && response.data != null && response.data.top_article_list != null) {
                            clearHiddenTitles(response.data.top_article_list);
                        }
                        view.showArticles(response);
                        view.hideProgressBar();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        view.hideProgressBar();
                        view.showError(throwable);
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void loadDetail(long articleId, int doc_user_id, LoadCallback<DetailResponse.DataBean> callback) {
        // The article id and doc_user_id go to the task as its parameters. Results reach the
        // caller's callback, not the view.
        listPresenter.getTask(callback).exe(articleId, doc_user_id);
    }
}
