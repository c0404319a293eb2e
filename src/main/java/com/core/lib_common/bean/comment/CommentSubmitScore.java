package com.core.lib_common.bean.comment;

/**
 * 评论提交结果. No field of it is read by the app.
 */
public class CommentSubmitScore {
}
