/*
 * Wraps a list of columns in DataBean.elements; the nested ColumnBean is a separate type from the
 * top-level bizcore ColumnBean, and DetailResponse reuses it for a column's detail.
 */
package com.core.lib_common.bean.bizcore;

import java.io.Serializable;
import java.util.List;

/**
 * 栏目列表
 */
public class ColumnResponse {

    public static class DataBean {
        public List<ColumnBean> elements;

        /**
         * 栏目：名称、图标、文章数、订阅数与订阅状态
         */
        public static class ColumnBean implements Serializable {
            public long id;
            public String name;
            public String pic_url;
            public String description;
            public int article_count;
            public int subscribe_count;
            public boolean subscribed;
        }
    }
}
