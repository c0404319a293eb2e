package com.core.lib_common.db;

import com.core.lib_common.db.bean.CityBean;
import com.core.utils.SPHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The cities of the local channel as the server last gave them, and the user's current city
 * (kept in SP; the first city until one is chosen).
 */
public class CityCache {

    private static final String KEY_CURRENT_CITY = "local_current_city";
    private static final CityCache INSTANCE = new CityCache();
    private final List<CityBean> cities = new ArrayList<>();

    public static CityCache get() {
        return INSTANCE;
    }

    public void saveNetCities(List<CityBean> areas) {
        cities.clear();
        if (areas != null) cities.addAll(areas);
    }

    public String getCurrentCity() {
        return SPHelper.getString(KEY_CURRENT_CITY, cities.isEmpty() ? "" : cities.get(0).getName());
    }
}
