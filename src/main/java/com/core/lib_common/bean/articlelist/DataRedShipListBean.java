/*
 * Access styles are mixed: focus_list is read only through its getter, while channel, class_list
 * and article_list are public fields.
 */
package com.core.lib_common.bean.articlelist;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.FocusBean;

import java.util.List;

/**
 * 红船频道：频道、分类、焦点图与文章
 */
public class DataRedShipListBean {
    public ChannelBean channel;
    public List<ChannelBean> class_list;
    private List<FocusBean> focus_list;
    public List<ArticleBean> article_list;

    public List<FocusBean> getFocus_list() {
        return focus_list;
    }
}
