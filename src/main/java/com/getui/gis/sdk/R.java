package com.getui.gis.sdk;

/**
 * 资源文件类
 */
public final class R {

    private R() {
    }

    public final static class string {

        public static final int app_name = 2131951667;

        private string() {
        }
    }


}
