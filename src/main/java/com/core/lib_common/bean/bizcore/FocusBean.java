/*
 * Serializable focus picture item with ids, a sort number, text, image and link fields, ad
 * markers, a publish date and color settings. Equality and hashing use only id, isAd, title,
 * description, image_url, tag, url and adTag. Items that differ only in other fields, such as
 * pic_url, web_link or sort_number, therefore count as equal. Any change to that set must be made
 * in both methods.
 */
package com.core.lib_common.bean.bizcore;

import java.io.Serializable;

/**
 * the type focus picture bean.
 */
public class FocusBean implements Serializable {
    private int channel_article_id;
    private int mlf_id;
    private long sort_number;
    private String description;
    private long id;
    private String image_url;
    private String tag;
    private String pic_url;
    private String title;
    private String url;
    /**
     * adTag and isAd are public fields, read and written directly, and both take part in equality.
     */
    public String adTag;
    public boolean isAd;

    public String publishDate;
    /**
     * 图片主题色
     */
    public String color_code;

    /**
     * Both color settings start at 1 rather than 0 when not set.
     */
    public int font_color = 1;
    public int nav_font_color = 1;


    private String web_link;

    public String getWeb_link() {
        return web_link;
    }

    public void setWeb_link(String web_link) {
        this.web_link = web_link;
    }

    public int getChannel_article_id() {
        return channel_article_id;
    }

    public void setChannel_article_id(int channel_article_id) {
        this.channel_article_id = channel_article_id;
    }

    public int getMlf_id() {
        return mlf_id;
    }

    public void setMlf_id(int mlf_id) {
        this.mlf_id = mlf_id;
    }

    public long getSort_number() {
        return sort_number;
    }

    public void setSort_number(long sort_number) {
        this.sort_number = sort_number;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares runtime classes, so a subclass instance never equals a FocusBean.
        if (o == null || getClass() != o.getClass()) return false;

        FocusBean focusBean = (FocusBean) o;
        if (id != focusBean.id) return false;
        if (isAd != focusBean.isAd) return false;
        // Each text field is compared null-safely: two nulls match, but one null against a value
        // does not.
        if (title != null ? !title.equals(focusBean.title) : focusBean.title != null)
            return false;
        if (description != null ? !description.equals(focusBean.description) : focusBean.description != null)
            return false;
        if (image_url != null ? !image_url.equals(focusBean.image_url) : focusBean.image_url != null)
            return false;
        if (tag != null ? !tag.equals(focusBean.tag) : focusBean.tag != null) return false;
        if (url != null ? !url.equals(focusBean.url) : focusBean.url != null) return false;
        // The final check decides the result, which is equal only if adTag matches, with null
        // matching null.
        return adTag != null ? adTag.equals(focusBean.adTag) : focusBean.adTag == null;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by xoring its high and low halves, so id 5 gives 5 and
        // id 4294967296 gives 1.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (image_url != null ? image_url.hashCode() : 0);
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        // isAd contributes 1 or 0, keeping the hash in step with equals, which also compares isAd.
        result = 31 * result + (isAd ? 1 : 0);
        result = 31 * result + (adTag != null ? adTag.hashCode() : 0);
        return result;
    }
}
