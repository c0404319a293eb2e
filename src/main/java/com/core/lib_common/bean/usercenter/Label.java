package com.core.lib_common.bean.usercenter;

/**
 * A label of the news tip form.
 */
public class Label {
    public String value;
    public boolean isSelected;

    public Label(String value) {
        this.value = value;
    }
}
