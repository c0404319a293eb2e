package com.core.glide;

/**
 * Image loading mode: in traffic-saving (provincial traffic) mode network images are asked for as
 * webp.
 */
public class GlideMode {

    private static volatile boolean sWebpEnable;

    public static void setProvincialTraffic(boolean provincialTraffic) {
        sWebpEnable = provincialTraffic;
    }

    public static boolean isWebpEnable() {
        return sWebpEnable;
    }
}
