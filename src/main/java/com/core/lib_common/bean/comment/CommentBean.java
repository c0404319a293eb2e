/*
 * Holds one comment with its author, time and like state; only like_count and liked have setters,
 * so a like toggle can update the row in place while the rest stays as received.
 */
package com.core.lib_common.bean.comment;

import java.io.Serializable;

/**
 * 评论
 */
public class CommentBean implements Serializable {
    private String id;
    private String content;
    private String nick_name;
    private long created_at;
    private int like_count;
    private boolean liked;
    private boolean own;//当前用户自己的评论
    private long sort_number;//分页游标

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getNick_name() {
        return nick_name;
    }

    public long getCreated_at() {
        return created_at;
    }

    public int getLike_count() {
        return like_count;
    }

    /**
     * Set this together with setLiked when a like toggles, so the count and the liked state agree.
     */
    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isOwn() {
        return own;
    }

    /**
     * Turned into a String, this value fits CommentParam.start, which asks for the page after this
     * comment.
     */
    public long getSort_number() {
        return sort_number;
    }
}
