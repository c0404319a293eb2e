// Stand-in for the sign-in SDK's PassportUtil (com.zjrb.passport), which no registry serves; the
// member the app calls: it keeps the last picture url a page handed over (the SDK shows it on its
// own pages).
package com.zjrb.passport.util;

public class PassportUtil {
    private static String picUrl;

    public static void cachePicUrl(String url) {
        picUrl = url;
    }

    public static String getCachePicUrl() {
        return picUrl;
    }
}
