/*
 * Holds one group of a topic page: its id, its name, its articles and whether more of them exist.
 * The setters let the client replace the article list, update has_more and mark how the group was
 * reached.
 */
package com.core.lib_common.bean.bizcore;

import java.io.Serializable;
import java.util.List;

/**
 * 专题分组
 */
public class SpecialGroupBean implements Serializable {
    private String group_id;
    private String group_name;
    private boolean group_has_more;
    private List<ArticleBean> group_articles;
    /**
     * Defaults to false, so a group counts as not reached by a channel click until
     * setClickChannel(true) is called.
     */
    private boolean clickChannel;//客户端：是否由点击频道切换到该组

    public String getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public boolean isGroup_has_more() {
        return group_has_more;
    }

    public void setGroup_has_more(boolean group_has_more) {
        this.group_has_more = group_has_more;
    }

    public List<ArticleBean> getGroup_articles() {
        return group_articles;
    }

    /**
     * Replaces the list instead of appending to it, so a caller that loads pages must merge them
     * before setting.
     */
    public void setGroup_articles(List<ArticleBean> group_articles) {
        this.group_articles = group_articles;
    }

    public boolean isClickChannel() {
        return clickChannel;
    }

    public void setClickChannel(boolean clickChannel) {
        this.clickChannel = clickChannel;
    }
}
