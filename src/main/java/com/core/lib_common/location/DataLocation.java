package com.core.lib_common.location;

/**
 * IP 定位. No field of it is read by the app.
 */
public class DataLocation {
}
