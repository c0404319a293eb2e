/*
 * Fields are set only by the constructor and read through getters; the list is stored as given,
 * not copied.
 */
package com.core.lib_common.bean;

import com.core.lib_common.db.bean.NavData;

import java.util.List;

/**
 * 导航频道列表
 */
public class NavListResponse {
    private int nav_version;
    private List<NavData> nav;

    public NavListResponse(int nav_version, List<NavData> nav) {
        this.nav_version = nav_version;
        this.nav = nav;
    }

    public int getNav_version() {
        return nav_version;
    }

    public List<NavData> getNav() {
        return nav;
    }
}
