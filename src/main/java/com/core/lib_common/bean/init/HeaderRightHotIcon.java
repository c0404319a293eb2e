package com.core.lib_common.bean.init;

import java.io.Serializable;

/**
 * The hot icon at the right of the home header (/api/app/hot_recommend): link and art for a
 * white or black header.
 */
public class HeaderRightHotIcon implements Serializable {
    private static final long serialVersionUID = 1L;

    public String link;
    public String img_white_url;
    public String img_black_url;
    public String background_url;
}
