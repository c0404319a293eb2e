/*
 * Holds one read article as plain fields, stored in the table named by @Entity through
 * ReadNewsBeanDao. The DAO calls the five-argument constructor when loading and the setters when
 * refreshing; the nested Builder is another way to assemble the same five values.
 */
package com.core.lib_common.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 已读文章
 */
@Entity(nameInDb = "t_read_news")
public class ReadNewsBean {
    /**
     * The article id is the primary key, so it must be set before the bean is stored.
     */
    @Id
    private String id;//文章id
    private String mlfId;
    private String tag;
    private String title;
    private String url;

    /**
     * The argument order matches the DAO's column order; swapping two String parameters would
     * still compile but would store values in the wrong columns.
     */
    public ReadNewsBean(String id, String mlfId, String tag, String title, String url) {
        this.id = id;
        this.mlfId = mlfId;
        this.tag = tag;
        this.title = title;
        this.url = url;
    }

    /**
     * Leaves every field null.
     */
    public ReadNewsBean() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getId() {
        return this.id;
    }

    public String getMlfId() {
        return this.mlfId;
    }

    public String getTag() {
        return this.tag;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMlfId(String mlfId) {
        this.mlfId = mlfId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Collects values by name in any order; any field that is never set stays null in the built
     * bean.
     */
    public static final class Builder {
        private String id;
        private String mlfId;
        private String tag;
        private String title;
        private String url;

        private Builder() {
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder mlfId(String val) {
            mlfId = val;
            return this;
        }

        public Builder tag(String val) {
            tag = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder url(String val) {
            url = val;
            return this;
        }

        /**
         * Passes the collected values to the full constructor in column order; each call returns a
         * new bean.
         */
        public ReadNewsBean build() {
            return new ReadNewsBean(id, mlfId, tag, title, url);
        }
    }
}
