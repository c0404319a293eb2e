/*
 * A column choice list plus a share url, both read-only and null when the reply omits them.
 */
package com.core.lib_common.bean.articlelist;

import com.core.lib_common.bean.bizcore.ColumnBean;

import java.util.List;

/**
 * 栏目精选列表
 */
public class ColumnContentResponse {
    private List<ColumnBean> column_choice_list;
    private String share_url;

    public String getShare_url() {
        return share_url;
    }

    public List<ColumnBean> getColumn_choice_list() {
        return column_choice_list;
    }
}
