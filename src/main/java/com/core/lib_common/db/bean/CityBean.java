package com.core.lib_common.db.bean;

/**
 * A city of the local channel: its own news channel (nav_parameter) and whether it is open yet.
 */
public class CityBean {
    private String name;
    private String nav_parameter;
    private String nav_type;
    private boolean enabled;
    private int sort_number;

    public String getName() {
        return name;
    }

    public String getNav_parameter() {
        return nav_parameter;
    }

    public String getNav_type() {
        return nav_type;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setSort_number(int sort_number) {
        this.sort_number = sort_number;
    }
}
