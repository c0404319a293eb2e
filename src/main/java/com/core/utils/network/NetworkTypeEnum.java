package com.core.utils.network;

/**
 * The kind of network the device uses.
 */
public enum NetworkTypeEnum {
    WIFI, MOBILE, OTHER, NONE
}
