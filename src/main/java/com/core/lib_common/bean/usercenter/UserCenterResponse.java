package com.core.lib_common.bean.usercenter;

import com.core.base.bean.AccountBean;

import java.io.Serializable;
import java.util.List;

/**
 * The user centre page (/api/account/account_detail). DataBean also travels in the account
 * broadcasts as "cn.sjw.user_info".
 */
public class UserCenterResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1L;

        public AccountBean account;
        public AppFeatureBean app_feature;
        /** Unread messages: the message-centre dot. */
        public int message_size;
        /** Followed topics with news: the follow dot. */
        public int subject_updated_count;
        public List<PersonalRecommendListBean> personal_recommend_list;
        /** Up to three custom rows of the settings list. */
        public List<PersonalManageBean> personal_manage;

        /** Feature switches of the page. */
        public static class AppFeatureBean implements Serializable {
            private static final long serialVersionUID = 1L;

            /** The personal recommend grid. */
            public boolean grggw;
            /** The invite-friends row. */
            public boolean tjhy;
            /** The news-tip row. */
            public boolean broke_news;
        }

        public static class PersonalRecommendListBean implements Serializable {
            private static final long serialVersionUID = 1L;

            public String pic_url;
            public String url;
        }

        public static class PersonalManageBean implements Serializable {
            private static final long serialVersionUID = 1L;

            /** 1 shows the row. */
            public int status;
            public String use_scene;
            public String link_url;
            public boolean need_login;
        }
    }
}
