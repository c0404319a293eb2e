package com.core.lib_common.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 用户收藏文章记录
 */
@Entity(nameInDb = "t_favorite_news")
public class FavoriteNewsBean {
    @Id
    private Long id;//文章主键id
    private String title;//标题
    private String img;//内容图片
    private String link;
    private String publishDate;//新闻发布日期
    private Long saveDate;//保存日期

    @Generated(hash = 952201682)
    public FavoriteNewsBean(Long id, String title, String img, String link,
                            String publishDate, Long saveDate) {
        this.id = id;
        this.title = title;
        this.img = img;
        this.link = link;
        this.publishDate = publishDate;
        this.saveDate = saveDate;
    }

    public FavoriteNewsBean(Builder builder) {
        id = builder.id;
        title = builder.title;
        img = builder.img;
        publishDate = builder.publishDate;
        link = builder.link;
        saveDate = builder.saveDate;
    }

    @Generated(hash = 1366270517)
    public FavoriteNewsBean() {
    }

    public Long getId() {
        return this.id;
    }

    public String getImg() {
        return this.img;
    }

    public String getLink() {
        return this.link;
    }

    public String getPublishDate() {
        return this.publishDate;
    }

    public Long getSaveDate() {
        return this.saveDate;
    }

    public String getTitle() {
        return this.title;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setSaveDate(Long saveDate) {
        this.saveDate = saveDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static final class Builder {
        private Long id;
        private String title;
        private String img;
        private String link;
        private String publishDate;
        private Long saveDate = System.currentTimeMillis();

        public Builder() {
        }

        public Builder setId(Long val) {
            id = val;
            return this;
        }

        public Builder setImg(String val) {
            img = val;
            return this;
        }

        public Builder setLink(String val) {
            link = val;
            return this;
        }

        public Builder setPublishDate(String val) {
            publishDate = val;
            return this;
        }

        public Builder setSaveDate(Long val) {
            saveDate = val;
            return this;
        }

        public Builder setTitle(String val) {
            title = val;
            return this;
        }

    }
}
