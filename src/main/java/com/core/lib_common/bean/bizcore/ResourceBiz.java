package com.core.lib_common.bean.bizcore;

import java.io.Serializable;
import java.util.List;

/**
 * Site resources from /api/app/init, kept as "initialization_resources": feature switches, header
 * art and colour (nav_font_color 0 white, 1 black), article css/js and the latest app version.
 */
public class ResourceBiz implements Serializable {
    private static final long serialVersionUID = 1L;

    public List<FeatureListBean> feature_list;
    public String background_url;
    public int nav_font_color;
    public String zhe_font_url;
    public String img_white_url;
    public String img_black_url;
    public String comment_pattern;
    public String css;
    public String js;
    public LatestVersionBean latest_version;

    public static class FeatureListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        public String name;
        public boolean enabled;
    }

    public static class LatestVersionBean implements Serializable {
        private static final long serialVersionUID = 1L;

        public String version;
        public int version_code;
        public String pkg_url;
        public String remark;
        public boolean force_upgraded;
    }
}
