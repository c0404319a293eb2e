package com.core.lib_common.bean.sunny;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.db.bean.NavData;

import java.util.List;

/**
 * A page of the sunny news list: the banner and the four channel shortcuts (first page only),
 * the articles, and whether more pages follow.
 */
public class SunnyNewsData {
    public List<ArticleBean> focus_list;
    public List<NavData> recommend_four_list;
    public List<ArticleBean> channel_list;
    public Boolean has_more;
}
