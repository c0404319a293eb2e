/*
 * Serializable holder of one red packet of the RedPacketListBean type, read through getRed_packet.
 */
package com.core.lib_common.bean.usercenter;

import java.io.Serializable;

/**
 * /api/red_packet/receive_packet: the packet just received.
 */
public class RedPacketReceviedBean implements Serializable {
    /**
     * A fixed serialization version; changing it stops older serialized copies from reading back.
     */
    private static final long serialVersionUID = 1L;

    private RedPacketListBean.RedPacketBean red_packet;

    public RedPacketListBean.RedPacketBean getRed_packet() {
        return red_packet;
    }
}
