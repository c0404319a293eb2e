package com.core.lib_common.bean.usercenter;

import com.core.lib_common.bean.bizcore.ArticleBean;

import java.util.List;

/**
 * A page of the favorites list: collection_list (/api/favorite/collect_list), or elements (the
 * subscription list). CollectItem is a row of the member server's myFavorites.
 */
public class DataCollectList {

    public List<ArticleBean> elements;
    private List<ArticleBean> collection_list;

    public List<ArticleBean> getCollection_list() {
        return collection_list;
    }

    public void setCollection_list(List<ArticleBean> collection_list) {
        this.collection_list = collection_list;
    }

    public static class CollectItem {
        private String name;
        /** The article's JSON (opened as the detail's web_url). */
        private String jsonLink;
        /** Picture, absolute or relative to the file host. */
        private String logofile;

        public String getName() {
            return name;
        }

        public String getJsonLink() {
            return jsonLink;
        }

        public String getLogofile() {
            return logofile;
        }
    }
}
