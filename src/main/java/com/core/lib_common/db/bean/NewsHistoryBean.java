package com.core.lib_common.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;

@Entity(nameInDb = "t_news_histroy")
public class NewsHistoryBean {
    @Id
    private Long id;//文章主键id
    private String title;//标题
    private String img;//内容图片
    private String link;
    private String publishDate;//新闻发布日期
    private Long saveDate;//保存日期

    @Keep
    public NewsHistoryBean(Long id, String title, String img, String link,
            String publishDate, Long saveDate) {
        this.id = id;
        this.title = title;
        this.img = img;
        this.link = link;
        this.publishDate = publishDate;
        this.saveDate = saveDate;
    }

    @Generated(hash = 406776133)
    public NewsHistoryBean() {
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

}
