package com.core.lib_common.share;

/**
 * The app's own items of the share menu, with their labels.
 */
public enum CUSTOM_SHARE_MEDIA {
    COPY_LINK("复制链接");

    public final String label;

    CUSTOM_SHARE_MEDIA(String label) {
        this.label = label;
    }
}
