/*
 * Comment input dialog that acts as its own presenter. newInstance sets the title and hint
 * arguments, keeps the CommentDialogBean and registers the dialog as presenter. checkValueValid
 * turns away blank text with a toast. sendRequest shows progress and posts the trimmed text with
 * the bean's id and parent id. On success it sends analytics, shows a toast, calls updateValue and
 * notifies the listener; on error it shows the message. unsubscribe cancels the calls tagged with
 * this dialog.
 */
package com.core.lib_common.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.daily.news.analytics.Analytics;

import com.core.lib_common.bean.comment.CommentDialogBean;
import com.core.lib_common.bean.comment.CommentSubmitScore;
import com.core.lib_common.callback.CommentLocationCallBack;
import com.core.lib_common.network.compatible.APICallManager;
import com.core.lib_common.network.compatible.APIExpandCallBack;
import com.core.lib_common.task.CommentSubmitTask;
import com.core.lib_common.ui.widget.dialog.InputDialogContract;
import com.core.lib_common.ui.widget.dialog.InputDialogFragment;
import com.core.utils.toast.ZBToast;

/**
 * The comment box: the input dialog, whose text is sent with CommentSubmitTask. Empty text is
 * refused; once sent, the dialog closes and the listener reloads the comments.
 */
public class CommentWindowDialog extends InputDialogFragment implements InputDialogContract.Presenter {

    public interface OnUpdateCommentListener {
        void onUpdateComment();
    }

    private CommentDialogBean bean;
    private Analytics analytics;
    private OnUpdateCommentListener updateCommentListener;
    private CommentLocationCallBack locationCallBack;

    public static CommentWindowDialog newInstance(CommentDialogBean bean) {
        CommentWindowDialog dialog = new CommentWindowDialog();
        Bundle args = new Bundle();
        args.putString(TITLE, "写评论");
        args.putString(DEFAULT_HINT_VALUE, "说说你的看法");
        dialog.setArguments(args);
        // The bean must be set before sendRequest runs, since it supplies the article id and the
        // parent id sent with the comment.
        dialog.bean = bean;
        dialog.setPresenter(dialog);
        return dialog;
    }

    public CommentWindowDialog setAnalytics(Analytics analytics) {
        this.analytics = analytics;
        return this;
    }

    public CommentWindowDialog setOnUpdateCommentListener(OnUpdateCommentListener listener) {
        this.updateCommentListener = listener;
        return this;
    }

    public CommentWindowDialog setLocationCallBack(CommentLocationCallBack locationCallBack) {
        this.locationCallBack = locationCallBack;
        return this;
    }

    @Override
    public boolean checkValueValid(Context context, String value) {
        // Trimming first makes text of only spaces count as empty; a null value is treated the
        // same.
        if (TextUtils.isEmpty(value == null ? null : value.trim())) {
            ZBToast.showShort(context, "评论内容不能为空");
            return false;
        }
        return true;
    }

    @Override
    public void sendRequest(final String value) {
        showProgressBar();
        // The task is tagged with this dialog so that unsubscribe's cancel(this) can find it; exe
        // sends the bean id, the trimmed text and the parent id, in that order.
        new CommentSubmitTask(new APIExpandCallBack<CommentSubmitScore>() {
            @Override
            public void onSuccess(CommentSubmitScore data) {
                hideProgressBar();
                if (analytics != null) analytics.send();
                ZBToast.showShort(getContext(), "评论成功");
                updateValue(value);
                if (updateCommentListener != null) updateCommentListener.onUpdateComment();
            }

            @Override
            public void onError(String error, int errorCode) {
                // Progress is hidden on both the success and the error path, so the spinner ends
                // with the request either way.
                hideProgressBar();
                showError(error);
            }
        }).setTag(this).exe(bean.getId(), value.trim(), bean.getParentId());
    }

    @Override
    public void unsubscribe() {
        APICallManager.get().cancel(this);
    }
}
