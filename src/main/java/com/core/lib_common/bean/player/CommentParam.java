/*
 * Collects the fields of a barrage comment request: the article id, the url scheme, a page cursor
 * and a time.
 */
package com.core.lib_common.bean.player;

/**
 * 弹幕评论请求参数
 */
public class CommentParam {
    private String channel_article_id;
    private String url_scheme;
    private String start;//上一页最后一条评论的 sort_number
    private long time;

    public String getChannel_article_id() {
        return channel_article_id;
    }

    public void setChannel_article_id(String channel_article_id) {
        this.channel_article_id = channel_article_id;
    }

    public void setUrl_scheme(String url_scheme) {
        this.url_scheme = url_scheme;
    }

    public String getStart() {
        return start;
    }

    /**
     * start is a String while CommentBean.getSort_number returns a long, so the cursor must be
     * converted before it is set here.
     */
    public void setStart(String start) {
        this.start = start;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
