/*
 * Nested rank reply: a list of categories, each holding its ranked columns, plus the current
 * category id and type name.
 */
package com.core.lib_common.bean.articlelist;

import java.io.Serializable;
import java.util.List;

/**
 * 栏目排行榜
 */
public class RankResponse implements Serializable {
    public List<RankCategorysBean> rank_categorys;
    public int current_category_id;
    public String current_type_name;

    public static class RankCategorysBean implements Serializable {
        public int id;
        public String name;
        public boolean markable;
        public List<RankColumnsBean> rank_columns;

        public static class RankColumnsBean implements Serializable {
            /**
             * column_id is a long, unlike the int ids of the categories.
             */
            public long column_id;
            public String column_name;
            /**
             * These flags and hit_rank_count are per column, so each column in a category carries
             * its own values.
             */
            public boolean subscribed;
            public boolean rank_hited;
            public int hit_rank_count;
            public int index;//客户端排名，从1开始
            public boolean isShowAnimation;//客户端打榜动画
        }
    }
}
