/*
 * Declares the three parts of the feedback feature: a repository that uploads images and submits
 * feedback as Single results, a view that shows progress, errors and a success message, and a
 * presenter that starts either kind of submission.
 */
package com.cyvirex.daily.module_usercenter.ui.mvp.feedback;

import com.core.lib_common.bean.usercenter.Entity;
import com.cyvirex.daily.module_usercenter.ui.base.ManagedSubscription;
import com.cyvirex.daily.module_usercenter.ui.base.ResultCallback;

import io.reactivex.Single;

import java.util.List;

public interface FeedbackContract {

    interface FeedbackRepository {
        /**
         * 上传反馈信息
         * @param content 反馈内容
         * @param images 作为标题提交
         * @param rate 作为 Prop1 提交
         * @param feedbackImages 先上传, 其 id 作为 Prop2 提交
         */
        Single<String> submitFeedback(String content, String images, float rate, List<Entity> feedbackImages);

        /**
         * Uploads every image before posting desc with the comma-joined ids, and any failed upload
         * fails the Single.
         */
        Single<String> uploadImagesAndSubmit(List<Entity> feedbackImages, String desc);
    }

    interface FeedbackView extends ResultCallback<FeedbackContract.FeedbackPresenter> {
        void showProgressBar();

        void hideProgressBar();

        void showError(Throwable t);

        void showResult(String successMsg);
    }

    interface FeedbackPresenter extends ManagedSubscription {
        void submitFeedback(String images, String content, float rate, List<Entity> feedbackImages);

        void submitFeedbackWithImages(String desc, List<Entity> feedbackImages);
    }

}
