package com.cyvirex.daily.module_usercenter.ui.mvp.history;

import com.core.lib_common.bean.bizcore.ArticleBean;

import java.util.List;

/**
 * /api/account/read_history: the caller's reads (local_list, newest first) and the hot articles
 * (article_list) a day without reads shows.
 */
public class HistoryResponse {

    public static class DataBean {
        public List<LocalListBean> local_list;
        public List<ArticleBean> article_list;

        public static class LocalListBean {
            public String title;
            /** Opens the article. */
            public String url;
            /** Tag before the title (e.g. 广告), or none. */
            public String type;
            /** Day of the read, yyyy-MM-dd. */
            public String date;
        }
    }
}
