/*
 * Builds a GET request for an article's comment count, parsed as CommentResponse. The nested
 * CallBack passes the result into an AsyncSubject so other code can receive it as a stream.
 */
package com.core.lib_common.task;

import com.core.lib_common.bean.comment.CommentResponse;
import com.core.lib_common.network.compatible.APIGetTask;
import com.zjrb.core.load.LoadCallback;

import io.reactivex.subjects.AsyncSubject;

/**
 * 获取评论数
 *
 */
public class CommentCountTask extends APIGetTask<CommentResponse> {

    public CommentCountTask(LoadCallback<CommentResponse> mCallback) {
        super(mCallback);
    }

    @Override
    public String getApi() {
        return "/api/comment/comment_count";
    }

    @Override
    public void onSetupParams(Object... params) {
        // params[0] is the article id and must be present; an empty array throws
        // ArrayIndexOutOfBoundsException.
        put("channel_article_id", params[0]);
    }

    /**
     * Passes the load result to an AsyncSubject. Success emits the response and then completes,
     * because an AsyncSubject delivers its last value only on completion. An error becomes a
     * Throwable carrying the message. Cancel does nothing, so the subject stays open.
     */
    public static class CallBack implements LoadCallback<CommentResponse> {
        private AsyncSubject<CommentResponse> mHotCommentSubject;

        public CallBack(AsyncSubject<CommentResponse> mHotCommentSubject) {
            this.mHotCommentSubject = mHotCommentSubject;
        }

        @Override
        public void onSuccess(CommentResponse response) {
            mHotCommentSubject.onNext(response);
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
