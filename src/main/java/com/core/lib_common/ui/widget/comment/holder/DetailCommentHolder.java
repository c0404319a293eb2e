/*
 * Binds one comment bean to its row and handles two taps. A like tap sends a praise request unless
 * the bean is already liked, then updates the bean and rebinds; a delete tap sends a delete
 * request and, on success, reports the holder's adapter position to the listener so the owner can
 * drop the row. The like and delete views only show state from the bean, so each server result is
 * written into the bean before bindView runs again.
 */
package com.core.lib_common.ui.widget.comment.holder;

import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.lib_common.R;
import com.core.lib_common.bean.comment.CommentBean;
import com.core.lib_common.task.CommentDeleteTask;
import com.core.lib_common.task.CommentPraiseTask;
import com.core.network.compatible.APICallBack;
import com.core.utils.toast.ZBToast;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;

/**
 * A comment under an article: author, text, time, likes (tap to like once) and, on the reader's
 * own comments, delete.
 */
public class DetailCommentHolder extends BaseRecyclerViewHolder<CommentBean> implements View.OnClickListener {

    /**
     * Implemented by the list owner, which must remove the item itself; this holder only reports
     * the position.
     */
    public interface OnDeleteCommentListener {
        /** The comment at this adapter position was deleted. */
        void onDeleteComment(int pos);
    }

    private final TextView name, content, time, prise, delete;
    private final OnDeleteCommentListener deleteListener;

    /**
     * Inflates the comment row layout, which must contain all five ids found below; a null
     * listener is allowed and only skips the delete callback.
     */
    public DetailCommentHolder(ViewGroup parent, OnDeleteCommentListener deleteListener) {
        super(parent, R.layout.module_detail_item_comment);
        this.deleteListener = deleteListener;
        name = itemView.findViewById(R.id.tv_comment_name);
        content = itemView.findViewById(R.id.tv_comment_content);
        time = itemView.findViewById(R.id.tv_comment_time);
        prise = itemView.findViewById(R.id.tv_prise);
        delete = itemView.findViewById(R.id.tv_delete);
        prise.setOnClickListener(this);
        delete.setOnClickListener(this);
    }

    @Override
    public void bindView() {
        name.setText(mData.getNick_name());
        content.setText(mData.getContent());
        time.setText(DateFormat.format("yyyy-MM-dd HH:mm", mData.getCreated_at()));
        prise.setText(String.valueOf(mData.getLike_count()));
        // Selected state is how the row shows that the reader has already liked the comment.
        prise.setSelected(mData.isLiked());
        // The delete button exists only for comments the bean marks as the reader's own.
        delete.setVisibility(mData.isOwn() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Holds the clicked bean so a late callback updates that comment even if the holder has
        // since been rebound to another.
        final CommentBean comment = mData;
        if (v == prise) {
            // Already liked: a toast stops a second request, which would otherwise raise the count
            // twice.
            if (comment.isLiked()) {
                ZBToast.showShort(v.getContext(), "您已经点过赞了");
                return;
            }
            new CommentPraiseTask(new APICallBack<Void>() {
                @Override
                public void onSuccess(Void data) {
                    comment.setLiked(true);
                    // Raises the shown count by one locally instead of reloading the comment.
                    comment.setLike_count(comment.getLike_count() + 1);
                    bindView();
                }

                @Override
                public void onError(String errMsg, int errCode) {
                    // 50013: liked before
                    if (errCode == 50013) {
                        // Marks the bean liked without changing its count, then still hands the
                        // error to the base callback.
                        comment.setLiked(true);
                        bindView();
                    }
                    super.onError(errMsg, errCode);
                }
            }).setTag(itemView.getContext()).exe(comment.getId());
        } else if (v == delete) {
            new CommentDeleteTask(new APICallBack<Void>() {
                @Override
                public void onSuccess(Void data) {
                    ZBToast.showShort(itemView.getContext(), "删除成功");
                    // The holder may have been recycled or removed while the request ran; -1 (no
                    // position) is skipped so no wrong row is reported.
                    int pos = getAdapterPosition();
                    if (pos != -1 && deleteListener != null) deleteListener.onDeleteComment(pos);
                }
            }).setTag(itemView.getContext()).exe(comment.getId());
        }
    }
}
