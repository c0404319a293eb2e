/*
 * Serializable description of a recommendation widget, with display flags, a jump link title and
 * url, and a reference type and ids. It also holds a position, creation time, sort number, style
 * and color settings, a tag, a picture and link, and child lists of comments, articles, recommend
 * items and columns. Every property has a plain getter and setter with no checks. The class does
 * not override equals or hashCode, so two instances are equal only when they are the same object.
 * Serializing an instance succeeds only if every non-null child list and its elements are
 * serializable too.
 */
package com.core.lib_common.bean.bizcore;

import com.core.lib_common.bean.comment.CommentBean;

import java.io.Serializable;
import java.util.List;

public class RecommendWidgetBean implements Serializable {

    /**
     * Each boolean flag is false until its setter is called.
     */
    private boolean title_show;
    private boolean list_pic_show;
    private boolean latest_published_at_show;
    private boolean jump_model_show;
    /**
     * The jump title and url are independent of jump_model_show, and nothing here checks that they
     * are set when the flag is true.
     */
    private String jump_model_title;
    private String jump_model_url;
    /**
     * id is an int here, while FocusBean uses a long for its id.
     */
    private int id;
    private int ref_type;
    /**
     * Kept as a single string, and nothing in this class splits or parses it into separate ids.
     */
    private String ref_ids;
    private String title;
    private int position;
    /**
     * created_at and sort_number are longs, unlike id and position, which are ints.
     */
    private long created_at;
    private long sort_number;
    /**
     * share_url, pic_url and url are stored as given, with no format check.
     */
    private String share_url;
    private int style;
    /**
     * Colors are stored as plain ints, with no conversion or range check.
     */
    private int bg_color;
    private String tag;
    private int tag_color;
    private boolean location_flag;
    private boolean jump_article_flag;
    /**
     * style_column is a separate int from style, and neither is validated against a set of values.
     */
    private int style_column;
    private String pic_url;
    private String url;
    private boolean round_carousel;
    /**
     * The four child lists are null until set, so callers must check for null before iterating.
     */
    private List<CommentBean> comments;
    private List<ArticleBean> articles;
    private List<RecommendListItemBean> recommend_list;
    private List<ColumnBean> columns;

    public boolean isTitle_show() {
        return title_show;
    }

    public void setTitle_show(boolean title_show) {
        this.title_show = title_show;
    }

    public boolean isList_pic_show() {
        return list_pic_show;
    }

    public void setList_pic_show(boolean list_pic_show) {
        this.list_pic_show = list_pic_show;
    }

    public boolean isLatest_published_at_show() {
        return latest_published_at_show;
    }

    public void setLatest_published_at_show(boolean latest_published_at_show) {
        this.latest_published_at_show = latest_published_at_show;
    }

    public boolean isJump_model_show() {
        return jump_model_show;
    }

    public void setJump_model_show(boolean jump_model_show) {
        this.jump_model_show = jump_model_show;
    }

    public String getJump_model_title() {
        return jump_model_title;
    }

    public void setJump_model_title(String jump_model_title) {
        this.jump_model_title = jump_model_title;
    }

    public String getJump_model_url() {
        return jump_model_url;
    }

    public void setJump_model_url(String jump_model_url) {
        this.jump_model_url = jump_model_url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRef_type() {
        return ref_type;
    }

    public void setRef_type(int ref_type) {
        this.ref_type = ref_type;
    }

    public String getRef_ids() {
        return ref_ids;
    }

    public void setRef_ids(String ref_ids) {
        this.ref_ids = ref_ids;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public long getSort_number() {
        return sort_number;
    }

    public void setSort_number(long sort_number) {
        this.sort_number = sort_number;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getBg_color() {
        return bg_color;
    }

    public void setBg_color(int bg_color) {
        this.bg_color = bg_color;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getTag_color() {
        return tag_color;
    }

    public void setTag_color(int tag_color) {
        this.tag_color = tag_color;
    }

    public boolean isLocation_flag() {
        return location_flag;
    }

    public void setLocation_flag(boolean location_flag) {
        this.location_flag = location_flag;
    }

    public boolean isJump_article_flag() {
        return jump_article_flag;
    }

    public void setJump_article_flag(boolean jump_article_flag) {
        this.jump_article_flag = jump_article_flag;
    }

    public int getStyle_column() {
        return style_column;
    }

    public void setStyle_column(int style_column) {
        this.style_column = style_column;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isRound_carousel() {
        return round_carousel;
    }

    public void setRound_carousel(boolean round_carousel) {
        this.round_carousel = round_carousel;
    }

    /**
     * Returns the stored list itself, so changes made by a caller alter this bean.
     */
    public List<CommentBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentBean> comments) {
        this.comments = comments;
    }

    public List<ArticleBean> getArticles() {
        return articles;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setArticles(List<ArticleBean> articles) {
        this.articles = articles;
    }

    public List<RecommendListItemBean> getRecommend_list() {
        return recommend_list;
    }

    public void setRecommend_list(List<RecommendListItemBean> recommend_list) {
        this.recommend_list = recommend_list;
    }

    public List<ColumnBean> getColumns() {
        return columns;
    }

    /**
     * As with the other list setters, passing null clears the columns.
     */
    public void setColumns(List<ColumnBean> columns) {
        this.columns = columns;
    }

}
