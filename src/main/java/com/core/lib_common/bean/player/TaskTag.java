/*
 * Pairs a request's start cursor and time, both fixed at construction, as an immutable tag.
 */
package com.core.lib_common.bean.player;

/**
 * 标记一批弹幕来自哪一次请求
 */
public class TaskTag {
    private final String start;
    private final long time;

    public TaskTag(String start, long time) {
        this.start = start;
        this.time = time;
    }
}
