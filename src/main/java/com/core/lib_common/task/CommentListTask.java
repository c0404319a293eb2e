/*
 * Builds a GET request for an article's comments to an absolute URL rather than a relative path.
 * The request carries the current account's token and the site id stored in preferences. The
 * nested CallBack wraps the returned list in a CommentResponse, so it can feed the same kind of
 * AsyncSubject that CommentCountTask.CallBack uses.
 */
package com.core.lib_common.task;

import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.comment.CommentBean;
import com.core.lib_common.bean.comment.CommentResponse;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.utils.SPHelper;
import com.zjrb.core.load.LoadCallback;

import io.reactivex.subjects.AsyncSubject;

import java.util.List;

/**
 * 获取评论列表
 *
 */
public class CommentListTask extends APIGetTask<List<CommentBean>> {

    private boolean isTopicSelectList;

    public CommentListTask(LoadCallback<List<CommentBean>> mCallback, boolean isTopicSelectList) {
        super(mCallback);
        this.isTopicSelectList = isTopicSelectList;
    }

    public CommentListTask(LoadCallback<List<CommentBean>> mCallback) {
        this(mCallback, false);
    }

    @Override
    public String getApi() {
        return "https://comments.example/cms/Appmember/commentList";
    }

    @Override
    public void onSetupParams(Object... params) {
        // The token comes from the current account, and the site id falls back to an empty string
        // when none has been stored.
        put("token", UserBiz.get().getAccount().getToken());
        put("siteID", SPHelper.getString("APP_SITE_ID", ""));
        put("articleID", params[0]);

        // pageIndex defaults to 0 when only the article id is passed. pageSize is always 200.
        if (params.length > 1) {
            put("pageIndex", params[1]);
        } else {
            put("pageIndex", 0);
        }
        put("pageSize", 200);
    }

    /**
     * Completes the subject after a single emission, so an AsyncSubject subscriber receives the
     * wrapped list once.
     */
    public static class CallBack implements LoadCallback<List<CommentBean>> {

        private AsyncSubject<CommentResponse> mHotCommentSubject;

        public CallBack(AsyncSubject<CommentResponse> mHotCommentSubject) {
            this.mHotCommentSubject = mHotCommentSubject;
        }

        @Override
        public void onSuccess(List<CommentBean> response) {
            // The list is wrapped so that the subject's element type matches the comment count
            // flow.
            CommentResponse commentResponse = new CommentResponse();
            commentResponse.setComments(response);
            mHotCommentSubject.onNext(commentResponse);
            mHotCommentSubject.onComplete();
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onError(String errMsg, int errCode) {
            mHotCommentSubject.onError(new Throwable(errMsg));
        }
    }
}
