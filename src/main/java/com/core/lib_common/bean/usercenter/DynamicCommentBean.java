package com.core.lib_common.bean.usercenter;

/**
 * A comment the user wrote: its article, and the comment it answers (parent_*), if any.
 */
public class DynamicCommentBean {
    public String id;
    public String content;
    public String nick_name;
    public long created_at;
    public int like_count;
    public String article_title;
    public String article_url;
    public String parent_nick_name;
    public String parent_content;
}
