/*
 * Serializable account settings: an int recommendation switch and a nested invite red-packet entry
 * with a received flag and a jump link, all read through getters only.
 */
package com.core.lib_common.bean.usercenter;

import java.io.Serializable;

/**
 * User-centre settings of the account: recommendation switch and the invite red packet.
 */
public class UserCenterConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 1 on. */
    private int recommend_switch;
    private InviteRepacket invite_repacket;

    public int getRecommend_switch() {
        return recommend_switch;
    }

    public InviteRepacket getInvite_repacket() {
        return invite_repacket;
    }

    /**
     * A nested Serializable type with its own serialVersionUID, so it serializes along with the
     * outer object.
     */
    public static class InviteRepacket implements Serializable {
        private static final long serialVersionUID = 1L;

        private boolean task_received;
        private String jump_url;

        public boolean isTask_received() {
            return task_received;
        }

        public String getJump_url() {
            return jump_url;
        }
    }
}
