package com.core.lib_common.callback;

/**
 * Where the page goes after a comment was sent: to the comment list
 * (CommentWindowDialog.OnUpdateCommentListener reloads and scrolls there).
 */
public class CommentLocationCallBack {
}
