package com.core.lib_common.bean.bizcore;

/**
 * The red_packet_task key any response data may carry.
 */
public class DataHookRedPacketTask {
    private RedPacketTaskBean red_packet_task;

    public RedPacketTaskBean getRed_packet_task() {
        return red_packet_task;
    }
}
