package com.core.lib_common;

import com.core.utils.SPHelper;

/**
 * Reading settings kept on the device: the font scale of article pages (0.8 / 1.0 / 1.2).
 */
public class SettingBiz {

    private static final SettingBiz INSTANCE = new SettingBiz();

    public static SettingBiz get() {
        return INSTANCE;
    }

    public float getHtmlFontScale() {
        return SPHelper.getObject("key_html_font_scale", 1.0f);
    }

    public void setHtmlFontScale(float scale) {
        SPHelper.put("key_html_font_scale", scale);
    }
}
