package com.core.lib_common.bean.detail;

import com.core.lib_common.bean.comment.CommentBean;

import java.util.List;

/**
 * The comments of a topic.
 */
public class SubjectCommentResponse {

    public int comment_count;
    public List<CommentBean> comment_list;
}
