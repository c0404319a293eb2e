/*
 * Each search hit reuses ColumnResponse's nested column bean; the outer class holds no fields.
 */
package com.core.lib_common.bean;

import com.core.lib_common.bean.bizcore.ColumnResponse;

import java.util.List;

/**
 * 栏目搜索结果
 */
public class SearchResponse {

    public static class DataBean {
        public List<ColumnResponse.DataBean.ColumnBean> elements;
    }
}
