package com.core.lib_common.bean.usercenter;

import com.core.lib_common.bean.bizcore.ArticleBean;

import java.util.List;

/**
 * A push message of the message centre: type 1 hot news, 2 activity, 3 announcement.
 */
public class PushMessageBean {
    private int type;
    private String content;
    private long created_at;
    private List<ArticleBean> article_messages;

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public long getCreated_at() {
        return created_at;
    }

    public List<ArticleBean> getArticle_messages() {
        return article_messages;
    }
}
