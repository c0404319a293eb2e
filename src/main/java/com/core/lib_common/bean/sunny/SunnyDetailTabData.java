package com.core.lib_common.bean.sunny;

import com.core.lib_common.db.bean.NavData;

import java.util.List;

/**
 * The channels of the sunny "more" page, one tab each.
 */
public class SunnyDetailTabData {
    public List<NavData> nav;

    public List<NavData> getNav() {
        return nav;
    }
}
