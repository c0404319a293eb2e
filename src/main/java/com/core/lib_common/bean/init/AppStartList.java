package com.core.lib_common.bean.init;

import java.io.Serializable;
import java.util.List;

/**
 * Start pages shown by the splash screen (/api/app/start_page_list), in order.
 */
public class AppStartList implements Serializable {
    private static final long serialVersionUID = 1L;

    public List<AppStartPage> app_start_page_list;

    public List<AppStartPage> getApp_start_page_list() {
        return app_start_page_list;
    }

    public static class AppStartPage implements Serializable {
        private static final long serialVersionUID = 1L;

        public String image_url;
        /** Seconds the page shows. */
        public int duration;
    }
}
