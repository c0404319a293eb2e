/*
 * Carries one page of an article's comments: the raw count and the formatted count, the hot
 * comments, the ordinary comments, and has_more, which says whether another page can be requested.
 */
package com.core.lib_common.bean.comment;

import java.util.List;

/**
 * 评论数与评论列表
 */
public class CommentResponse {
    private long comment_count;
    private String comment_count_general;//处理后的评论数
    private List<HotCommentBean> hot_comments;
    private List<CommentBean> comments;
    private boolean has_more;

    public long getComment_count() {
        return comment_count;
    }

    public String getComment_count_general() {
        return comment_count_general;
    }

    public List<HotCommentBean> getHot_comments() {
        return hot_comments;
    }

    public List<CommentBean> getComments() {
        return comments;
    }

    /**
     * Replaces only the comment list; comment_count and comment_count_general keep their values.
     */
    public void setComments(List<CommentBean> comments) {
        this.comments = comments;
    }

    public boolean isHas_more() {
        return has_more;
    }
}
