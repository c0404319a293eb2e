/*
 * Fetches a topic's comment list by a GET keyed by id. The nested CallBack feeds that reply into
 * an RxJava AsyncSubject, which gives subscribers only the last value and only after completion.
 */
package com.core.lib_common.task.detail;

import com.core.lib_common.bean.detail.SubjectCommentResponse;
import com.core.lib_common.network.compatible.APIGetTask;
import com.zjrb.core.load.LoadCallback;

import io.reactivex.subjects.AsyncSubject;

/**
 * The comments of a topic: exe(topic id).
 */
public class SubjectCommentTask extends APIGetTask<SubjectCommentResponse> {

    public SubjectCommentTask(LoadCallback<SubjectCommentResponse> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/comment/subject_comment_list";
    }

    @Override
    public void onSetupParams(Object... params) {
        put("id", params[0]);
    }

    /** Hands the reply (or the error) to the subject, as CommentCountTask.CallBack does. */
    public static class CallBack implements LoadCallback<SubjectCommentResponse> {
        private final AsyncSubject<SubjectCommentResponse> subject;

        public CallBack(AsyncSubject<SubjectCommentResponse> subject) {
            this.subject = subject;
        }

        @Override
        public void onSuccess(SubjectCommentResponse data) {
            // A null reply completes the subject with no value, so subscribers see completion and
            // nothing emitted.
            if (data != null) subject.onNext(data);
            subject.onComplete();
        }

        /**
         * A cancel neither completes nor fails the subject, so its subscribers get no further
         * signal.
         */
        @Override
        public void onCancel() {
        }

        @Override
        public void onError(String errMsg, int errCode) {
            // Only the message travels on; errCode is not kept in the Throwable.
            subject.onError(new Throwable(errMsg));
        }
    }
}
