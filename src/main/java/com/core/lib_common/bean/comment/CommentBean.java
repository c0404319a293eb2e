package com.core.lib_common.bean.comment;

import java.io.Serializable;

/**
 * 评论
 */
public class CommentBean implements Serializable {
    private String content;
    private long sort_number;//分页游标

    public String getContent() {
        return content;
    }

    public long getSort_number() {
        return sort_number;
    }
}
