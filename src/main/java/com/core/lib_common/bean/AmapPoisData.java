package com.core.lib_common.bean;

/**
 * A place of the Amap place search.
 */
public class AmapPoisData {
    public String name;
    public String address;
}
