package com.core.lib_common.utils;

import com.core.lib_common.bean.bizcore.ArticleBean;

import java.util.List;

/**
 * In-memory hand-over of data too large for an Intent between two pages of one process.
 */
public class PageDataManager {

    private static final PageDataManager sInstance = new PageDataManager();

    private List<ArticleBean> mVerticalVideoList;

    public static PageDataManager getInstance() {
        return sInstance;
    }

    public List<ArticleBean> getVerticalVideoList() {
        return mVerticalVideoList;
    }

    public void setVerticalVideoList(List<ArticleBean> list) {
        mVerticalVideoList = list;
    }
}
