/*
 * Holds the banner of a detail page: whether it shows, its picture, where a tap leads and when it
 * last changed; every field is read through getters and has no setter.
 */
package com.core.lib_common.bean.bizcore;

import java.io.Serializable;

/**
 * 详情页广告条
 */
public class BannerBean implements Serializable {
    private boolean displayed;
    private String banner_image;
    private String banner_url;
    private long updated_time;//更新时间戳

    public boolean isDisplayed() {
        return displayed;
    }

    public String getBanner_image() {
        return banner_image;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public long getUpdated_time() {
        return updated_time;
    }
}
