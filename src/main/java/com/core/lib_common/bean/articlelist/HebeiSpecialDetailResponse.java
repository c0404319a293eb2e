package com.core.lib_common.bean.articlelist;

import com.core.lib_common.bean.bizcore.ArticleBean;

import java.util.List;

/**
 * A special topic page: the envelope with the topic (title, summary, picture) and its articles.
 */
public class HebeiSpecialDetailResponse {
    public int code;
    public String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public String title;
        public String summary;
        private String pic_url;
        public List<ArticleBean> articles;

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }
    }
}
