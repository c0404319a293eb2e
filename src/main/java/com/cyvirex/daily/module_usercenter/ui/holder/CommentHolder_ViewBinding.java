/*
 * Binds a CommentHolder's fields to the views of its item layout, routes clicks to the holder, and
 * later undoes both. The constructor looks up each view by id and casts it to the field's type.
 * Clicks on the reply text, the article title and the comment container all go to the holder's
 * single onViewClicked(View), which can tell them apart by the view passed in. Those three views
 * are also kept here so that unbind can detach their listeners. unbind clears everything and may
 * be called only once; a second call throws.
 */
package com.cyvirex.daily.module_usercenter.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_usercenter.R;

public class CommentHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what marks the bindings as already cleared.
     */
    private CommentHolder holder;
    /**
     * Kept only so unbind can remove the click listener on this view; the holder's own field is
     * cleared separately.
     */
    private View viewReplyComment;
    private View viewArticleTitle;
    private View viewCommentContain;

    /**
     * Must run on the UI thread. If an id is missing from source or has the wrong type, the lookup
     * throws with the quoted field name in its message, so the layout and the holder's fields must
     * stay in step.
     */
    @UiThread
    public CommentHolder_ViewBinding(final CommentHolder holder, View source) {
        this.holder = holder;
        View view;
        holder.mTvReplyName = Utils.findRequiredViewAsType(source, R.id.tv_reply_name, "field 'mTvReplyName'", TextView.class);
        holder.mTvPrise = Utils.findRequiredViewAsType(source, R.id.tv_prise, "field 'mTvPrise'", TextView.class);
        // Found as a plain View first, so the same reference serves both the cast field and the
        // listener registration.
        view = Utils.findRequiredView(source, R.id.tv_reply_comment, "field 'mTvReplyComment' and method 'onViewClicked'");
        holder.mTvReplyComment = Utils.castView(view, R.id.tv_reply_comment, "field 'mTvReplyComment'", TextView.class);
        viewReplyComment = view;
        // The debouncing listener ignores further clicks until the main loop has moved on, so a
        // quick double tap reaches the holder once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onViewClicked(v);
            }
        });
        holder.mTvReplyCommentTip = Utils.findRequiredViewAsType(source, R.id.tv_reply_comment_tip, "field 'mTvReplyCommentTip'", TextView.class);
        holder.mTvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'mTvCommentName'", TextView.class);
        holder.mTvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'mTvCommentContent'", TextView.class);
        holder.mTvCommentContentTip = Utils.findRequiredViewAsType(source, R.id.tv_comment_content_tip, "field 'mTvCommentContentTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_article_title, "field 'mTvArticleTitle' and method 'onViewClicked'");
        holder.mTvArticleTitle = Utils.castView(view, R.id.tv_article_title, "field 'mTvArticleTitle'", TextView.class);
        viewArticleTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_comment_contain, "field 'mLyCommentContain' and method 'onViewClicked'");
        holder.mLyCommentContain = Utils.castView(view, R.id.ly_comment_contain, "field 'mLyCommentContain'", LinearLayout.class);
        viewCommentContain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onViewClicked(v);
            }
        });
        holder.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        holder.tvArticleTitleNull = Utils.findRequiredViewAsType(source, R.id.tv_article_title_null, "field 'tvArticleTitleNull'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be nulled first while the holder's view fields are
        // still reachable for clearing.
        CommentHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.mTvReplyName = null;
        holder.mTvPrise = null;
        holder.mTvReplyComment = null;
        holder.mTvReplyCommentTip = null;
        holder.mTvCommentName = null;
        holder.mTvCommentContent = null;
        holder.mTvCommentContentTip = null;
        holder.mTvArticleTitle = null;
        holder.mLyCommentContain = null;
        holder.mTvDelete = null;
        holder.tvArticleTitleNull = null;

        // Removing the listeners drops the anonymous classes' references to the holder, so the
        // views no longer keep it reachable.
        viewReplyComment.setOnClickListener(null);
        viewReplyComment = null;
        viewArticleTitle.setOnClickListener(null);
        viewArticleTitle = null;
        viewCommentContain.setOnClickListener(null);
        viewCommentContain = null;
    }
}
