/*
 * Read-only once built: every field has a getter and none has a setter, and id is a String while
 * category_id is an int.
 */
package com.core.lib_common.bean.articlelist;

/**
 * 频道信息
 */
public class ChannelBean {
    private String code;
    private int category_id;//2：本地频道
    private boolean focus_carousel;//焦点图是否轮播
    private int focus_position;
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public int getCategory_id() {
        return category_id;
    }

    /**
     * This boolean getter keeps the get prefix of the field's name rather than using is.
     */
    public boolean getFocus_carousel() {
        return focus_carousel;
    }

    public int getFocus_position() {
        return focus_position;
    }
}
