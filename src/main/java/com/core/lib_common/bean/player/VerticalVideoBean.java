/*
 * Holds one page of a vertical-video feed: a main article list, a separate hot-video list, the
 * channel they belong to, and paging data made up of a more-items flag plus request and next-page
 * URLs. Every member is a plain get/set pair with no checks, so fields stay null, false or 0 until
 * a setter or deserializer fills them. Only the nested ChannelBean implements Serializable; the
 * outer bean does not.
 */
package com.core.lib_common.bean.player;

import com.core.lib_common.bean.bizcore.ArticleBean;

import java.io.Serializable;
import java.util.List;

public class VerticalVideoBean {

    /**
     * As a primitive this reads false when never set, which callers cannot tell apart from an
     * explicit answer that there are no more pages.
     */
    private boolean has_more;
    private String nextPageUrl;
    private String reqUrl;

    /**
     * Both lists are stored and returned by reference with no copy, so adding to a list got from a
     * getter changes this bean's contents.
     */
    private List<ArticleBean> article_list;
    private List<ArticleBean> hot_video_article_list;
    /**
     * The outer class is not Serializable, but ChannelBean on its own can be passed wherever a
     * Serializable is required.
     */
    private ChannelBean channel;


    public List<ArticleBean> getArticle_list() {
        return article_list;
    }

    public ChannelBean getChannel() {
        return channel;
    }

    public List<ArticleBean> getHot_video_article_list() {
        return hot_video_article_list;
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }

    public String getReqUrl() {
        return reqUrl;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setArticle_list(List<ArticleBean> article_list) {
        this.article_list = article_list;
    }

    public void setChannel(ChannelBean channel) {
        this.channel = channel;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public void setHot_video_article_list(List<ArticleBean> hot_video_article_list) {
        this.hot_video_article_list = hot_video_article_list;
    }

    public void setNextPageUrl(String nextPageUrl) {
        this.nextPageUrl = nextPageUrl;
    }

    public void setReqUrl(String reqUrl) {
        this.reqUrl = reqUrl;
    }

    /**
     * Channel metadata whose int fields mode, pic_mode and focus_position default to 0 and whose
     * booleans default to false when unset; no setter checks ranges.
     */
    public static class ChannelBean implements Serializable {

        private String code;
        private boolean focus_carousel;
        private String id;
        private String mlf_id;
        private String name;
        private boolean background_fill;
        private int focus_position;
        private int mode;
        private int pic_mode;

        public String getCode() {
            return code;
        }

        public int getFocus_position() {
            return focus_position;
        }

        public String getId() {
            return id;
        }

        public String getMlf_id() {
            return mlf_id;
        }

        public int getMode() {
            return mode;
        }

        public String getName() {
            return name;
        }

        public int getPic_mode() {
            return pic_mode;
        }

        public boolean isBackground_fill() {
            return background_fill;
        }

        public boolean isFocus_carousel() {
            return focus_carousel;
        }

        public void setBackground_fill(boolean background_fill) {
            this.background_fill = background_fill;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setFocus_carousel(boolean focus_carousel) {
            this.focus_carousel = focus_carousel;
        }

        public void setFocus_position(int focus_position) {
            this.focus_position = focus_position;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMlf_id(String mlf_id) {
            this.mlf_id = mlf_id;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPic_mode(int pic_mode) {
            this.pic_mode = pic_mode;
        }
    }
}
