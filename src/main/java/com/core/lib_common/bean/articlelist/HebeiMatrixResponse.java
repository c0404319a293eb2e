/*
 * Two lists of column beans read through getters; the class serializes only if ColumnBean is
 * Serializable too.
 */
package com.core.lib_common.bean.articlelist;

import com.core.lib_common.bean.bizcore.ColumnBean;

import java.io.Serializable;
import java.util.List;

/**
 * 媒体矩阵：地域矩阵与系统矩阵
 */
public class HebeiMatrixResponse implements Serializable {
    /**
     * Either list stays null when the reply leaves it out.
     */
    private List<ColumnBean> area_list;
    private List<ColumnBean> content_list;

    public List<ColumnBean> getArea_list() {
        return area_list;
    }

    public List<ColumnBean> getContent_list() {
        return content_list;
    }
}
