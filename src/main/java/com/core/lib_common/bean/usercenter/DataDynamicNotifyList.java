package com.core.lib_common.bean.usercenter;

import java.util.List;

/**
 * A page of the message centre: the notices grouped by day, newest first.
 */
public class DataDynamicNotifyList {
    private List<NotifyGroup> notice_list;

    public List<NotifyGroup> getNotice_list() {
        return notice_list;
    }

    public static class NotifyGroup {
        private long timestamp;
        private List<DynamicNotifyBean> notice_list;

        public long getTimestamp() {
            return timestamp;
        }

        public List<DynamicNotifyBean> getNotice_list() {
            return notice_list;
        }
    }
}
