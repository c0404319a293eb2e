/*
 * Holds the account's red packet list with the count received and the total. Every field is
 * private and read through getters. Money values are strings, so any arithmetic on them needs
 * parsing first.
 */
package com.core.lib_common.bean.usercenter;

import java.io.Serializable;
import java.util.List;

/**
 * /api/red_packet/my_packet_list: the welfare packets and what the account received.
 */
public class RedPacketListBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<RedPacketBean> red_packet_list;
    /**
     * received_count is read as given and is not counted from red_packet_list, so the two can
     * differ.
     */
    private int received_count;
    private String total_money;

    public List<RedPacketBean> getRed_packet_list() {
        return red_packet_list;
    }

    public int getReceived_count() {
        return received_count;
    }

    public String getTotal_money() {
        return total_money;
    }

    /**
     * Packet rows are read-only, since no field has a setter; a changed status shows only in a
     * newly loaded list.
     */
    public static class RedPacketBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String id;
        private String title;
        private String money;
        /** 1 received. */
        private int status;
        private String url;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public int getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }
    }
}
