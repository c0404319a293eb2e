package com.core.lib_common.share;

/**
 * The app's own items of the share menu, with their labels.
 */
public enum CUSTOM_SHARE_MEDIA {
    COPY_LINK("复制链接"), FAVORITE("收藏"), TEXT_SIZE("字体大小"), HELP_FEEDBACK("帮助与反馈");

    public final String label;

    CUSTOM_SHARE_MEDIA(String label) {
        this.label = label;
    }
}
