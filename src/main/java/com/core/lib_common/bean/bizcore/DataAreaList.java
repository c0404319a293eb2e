/*
 * Wraps the local channel's CityBean rows; getAreas returns null if the list was never filled.
 */
package com.core.lib_common.bean.bizcore;

import com.core.lib_common.db.bean.CityBean;

import java.util.List;

/**
 * 本地频道的城市列表
 */
public class DataAreaList {
    private List<CityBean> areas;

    public List<CityBean> getAreas() {
        return areas;
    }
}
