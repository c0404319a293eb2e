package com.core.lib_common.bean.init;

/**
 * Keeps the header resource of this run for the pages that style themselves by it.
 */
public class HeadResourceInstance {

    private static HeaderResource headerResource;

    public static void setHeaderResource(HeaderResource resource) {
        headerResource = resource;
    }
}
