package com.core.lib_common.bean.init;

import java.io.Serializable;
import java.util.List;

/**
 * What the home header shows: background, logo, font colour, grey styles and the hot words of the
 * search bar. Filled from ResourceBiz (/api/app/init).
 */
public class HeaderResource implements Serializable {
    private static final long serialVersionUID = 1L;

    public String headerBackgroundUrl;
    /** 0 white, 1 black. */
    public int nav_font_color;
    public String zhe_font_url;
    /** Feature black_white_style: the whole app in grey. */
    public boolean isWhiteBlackStyle;
    /** Feature list_black_white_style: the lists in grey. */
    public boolean isBlackWhiteListStyle;
    public List<String> hot_word_list;
}
