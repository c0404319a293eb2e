/*
 * Serializable, which holds at runtime only if FocusBean and ArticleBean are Serializable as well.
 */
package com.core.lib_common.bean.articlelist;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.FocusBean;

import java.io.Serializable;
import java.util.List;

/**
 * 焦点图与专题
 */
public class FocusResponse implements Serializable {
    public List<FocusBean> focus_list;
    public List<ArticleBean> subject_list;
}
