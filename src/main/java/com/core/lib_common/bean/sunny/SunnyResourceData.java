package com.core.lib_common.bean.sunny;

import com.core.lib_common.db.bean.NavData;

import java.util.List;

/**
 * The tabs of the sunny news page (阳光帮办, 记者调查).
 */
public class SunnyResourceData {
    public List<NavData> nav_list;
}
