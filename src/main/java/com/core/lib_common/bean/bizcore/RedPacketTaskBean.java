package com.core.lib_common.bean.bizcore;

/**
 * Red packet task tip: like_tip_type 1 invites to the task at jump_url, 2 only tells.
 */
public class RedPacketTaskBean {
    private String tip;
    private int like_tip_type;
    private String jump_url;

    public String getTip() {
        return tip;
    }

    public int getLike_tip_type() {
        return like_tip_type;
    }

    public String getJump_url() {
        return jump_url;
    }
}
