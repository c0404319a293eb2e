package com.core.lib_common.bean.comment;

/**
 * What a comment is written on: the article, and the comment replied to ("0" for none).
 */
public class CommentDialogBean {

    private final String id;
    private String parentId = "0";

    public CommentDialogBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }
}
