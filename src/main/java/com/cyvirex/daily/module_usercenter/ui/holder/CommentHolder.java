/*
 * Binds one DynamicCommentBean into the comment row. It fills the author line, the time, the
 * coloured text and the like count. The quoted reply appears only when one exists, and the article
 * title is replaced by a placeholder when there is no article link. Tapping the reply, the title
 * or the row navigates by the article link.
 */
package com.cyvirex.daily.module_usercenter.ui.holder;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.lib_common.bean.usercenter.DynamicCommentBean;
import com.core.lib_common.utils.BizUtils;
import com.core.lib_common.utils.nav.Nav;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.R2;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A comment the user wrote: name, time, text (matches of the comment pattern coloured), likes, the
 * comment it answers and its article; a tap opens the article ("原文已删除" when it is gone).
 */
public class CommentHolder extends BaseRecyclerViewHolder<DynamicCommentBean> {
    @BindView(R2.id.tv_reply_name)
    TextView mTvReplyName;
    @BindView(R2.id.tv_prise)
    TextView mTvPrise;
    @BindView(R2.id.tv_reply_comment)
    TextView mTvReplyComment;
    @BindView(R2.id.tv_reply_comment_tip)
    TextView mTvReplyCommentTip;
    @BindView(R2.id.tv_comment_name)
    TextView mTvCommentName;
    @BindView(R2.id.tv_comment_content)
    TextView mTvCommentContent;
    @BindView(R2.id.tv_comment_content_tip)
    TextView mTvCommentContentTip;
    @BindView(R2.id.tv_article_title)
    TextView mTvArticleTitle;
    @BindView(R2.id.ly_comment_contain)
    LinearLayout mLyCommentContain;
    @BindView(R2.id.tv_delete)
    TextView mTvDelete;
    @BindView(R2.id.tv_article_title_null)
    TextView tvArticleTitleNull;

    /**
     * May be null, in which case comments are shown without colour.
     */
    private final Pattern commentPattern;

    public CommentHolder(ViewGroup parent, Pattern commentPattern) {
        super(parent, R.layout.module_user_item_comment);
        this.commentPattern = commentPattern;
        // Binding runs after the super constructor has inflated itemView, which the annotated
        // fields are looked up in.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindView() {
        mTvCommentName.setText(mData.nick_name);
        // The date and the hour of created_at, joined by one space.
        mTvCommentContentTip.setText(BizUtils.formatDate(mData.created_at) + " " + BizUtils.formatHour(mData.created_at));
        mTvCommentContent.setText(marked(mData.content));
        // Appends 赞 to the count, so a like_count of 3 shows "3赞".
        mTvPrise.setText(mData.like_count + "赞");
        // One empty test controls the tip, name and text of the reply together. Name and text are
        // still set while hidden, and a null parent_content passes through marked as null.
        int reply = TextUtils.isEmpty(mData.parent_content) ? View.GONE : View.VISIBLE;
        mTvReplyCommentTip.setVisibility(reply);
        mTvReplyName.setVisibility(reply);
        mTvReplyComment.setVisibility(reply);
        mTvReplyName.setText(mData.parent_nick_name);
        mTvReplyComment.setText(marked(mData.parent_content));
        // An empty article_url shows the placeholder view instead of the title. onViewClicked
        // makes the same test, so tapping a deleted article does nothing.
        boolean gone = TextUtils.isEmpty(mData.article_url);
        mTvArticleTitle.setVisibility(gone ? View.GONE : View.VISIBLE);
        mTvArticleTitle.setText(mData.article_title);
        tvArticleTitleNull.setVisibility(gone ? View.VISIBLE : View.GONE);
        // The delete control is always hidden in this row.
        mTvDelete.setVisibility(View.GONE);
    }

    private CharSequence marked(String text) {
        // A null text is returned unchanged. A null pattern returns the plain string with no
        // spans.
        if (text == null || commentPattern == null) return text;
        SpannableString s = new SpannableString(text);
        Matcher m = commentPattern.matcher(text);
        while (m.find()) s.setSpan(new ForegroundColorSpan(Color.parseColor("#2f6fd1")), m.start(), m.end(), 0);
        return s;
    }

    @OnClick({R2.id.tv_reply_comment, R2.id.tv_article_title, R2.id.ly_comment_contain})
    public void onViewClicked(View view) {
        if (!TextUtils.isEmpty(mData.article_url)) {
            Nav.with(view.getContext()).to(mData.article_url);
        }
    }
}
