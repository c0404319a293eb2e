/*
 * Nests the push settings in DataBean: SettingBean holds one int flag for each kind of push, and
 * tjlm tells whether the recommend setting shows.
 */
package com.core.lib_common.bean.usercenter;

import java.io.Serializable;

/**
 * /api/account/push_setting: the push switches (1 on) and whether the recommend setting shows.
 */
public class PushSettingResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1L;

        public SettingBean setting;
        /**
         * tjlm is a boolean, unlike SettingBean's int flags, so it is read directly instead of
         * being compared with 1.
         */
        public boolean tjlm;

        public static class SettingBean implements Serializable {
            private static final long serialVersionUID = 1L;

            public int daily_hotspot_flag;
            public int local_news_flag;
            public int activity_messages_flag;
        }
    }
}
