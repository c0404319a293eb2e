/*
 * Fetches one column's article list through a GET task that always sends the column id given to
 * the constructor. getData runs the task with no start value, so it asks for the first page.
 * getData also wraps the returned data in a new ArticleResponse and emits it once. Calling
 * exe(start) on getTask's task adds the start value for a later page.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.ArticleResponse;
import com.core.lib_common.network.compatible.APIBaseTask;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.network.compatible.APICallBack;
import com.zjrb.core.load.LoadCallback;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

/**
 * The articles of one column: GET /api/column/article_list; the task's exe(start) pages on.
 */
public class ColumnArticleModel implements ArticleContract.ListPresenter {

    private final long columnId;

    public ColumnArticleModel(long columnId) {
        this.columnId = columnId;
    }

    /**
     * param is ignored, and no scheduler is added, so the task starts on the subscribing thread.
     */
    @Override
    public Flowable<ArticleResponse> getData(String param) {
        return Flowable.create(emitter -> getTask(new APICallBack<ArticleResponse.DataBean>() {
            @Override
            public void onSuccess(ArticleResponse.DataBean data) {
                ArticleResponse response = new ArticleResponse();
                response.data = data;
                emitter.onNext(response);
                emitter.onComplete();
            }

            @Override
            public void onError(String errMsg, int errCode) {
                // tryOnError drops the error instead of throwing when the subscriber has already
                // gone.
                emitter.tryOnError(new RxException(errMsg, errCode));
            }
        }).setTag(this).exe(), BackpressureStrategy.BUFFER);
    }

    @Override
    public APIBaseTask<ArticleResponse.DataBean> getTask(LoadCallback callback) {
        return new APIGetTask<ArticleResponse.DataBean>(callback) {
            @Override
            public void onSetupParams(Object... params) {
                put("column_id", columnId);
                // exe() with no argument sends no start, as getData does; exe(20) sends start=20.
                if (params.length > 0) put("start", params[0]);
            }

            @Override
            public String getApi() {
                return "/api/column/article_list";
            }
        };
    }
}
