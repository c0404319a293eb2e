package com.core.lib_common.bean.sunny;

/**
 * A channel of the sunny politics news tabs.
 */
public class SunnyNavData {
    private String channel_id;
    private String name;

    public String getChannel_id() {
        return channel_id;
    }

    public String getName() {
        return name;
    }
}
