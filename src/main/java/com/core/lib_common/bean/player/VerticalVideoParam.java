/*
 * Collects the paging inputs of a vertical video list: the current id, the channel, the ids to
 * exclude, a start cursor and how many items to fetch.
 */
package com.core.lib_common.bean.player;

/**
 * 竖版视频列表请求参数
 */
public class VerticalVideoParam {
    private String id;
    private String channelId;
    private String excludeIds;
    private long start = -1;//负数：不传
    private int listCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getExcludeIds() {
        return excludeIds;
    }

    public void setExcludeIds(String excludeIds) {
        this.excludeIds = excludeIds;
    }

    public long getStart() {
        return start;
    }

    /**
     * null (no article loaded yet) leaves start out of the request.
     */
    public void setStart(Long start) {
        // Unboxing a null Long would throw, so null is mapped to -1 first: setStart(null) makes
        // getStart() return -1, and setStart(42L) makes it return 42.
        this.start = start == null ? -1 : start;
    }

    public int getListCount() {
        return listCount;
    }

    public void setListCount(int listCount) {
        this.listCount = listCount;
    }
}
