/*
 * Only the nested DataBean carries fields; the outer class holds nothing.
 */
package com.core.lib_common.bean;

import java.util.List;

/**
 * 栏目分类
 */
public class CategoryResponse {

    public static class DataBean {
        public List<CategoryBean> categories;

        public static class CategoryBean {
            public int id;
            public String name;
        }
    }
}
