// Stand-in for the Getui GS SDK's internal manifest reader, under the obfuscated name
// com/getui/gs/a/b.java calls: a(appInfo, key) is the <meta-data> value as text, or null.
package com.getui.gs.f;

import android.content.pm.ApplicationInfo;

public class d_2 {

    public static String a(ApplicationInfo appInfo, String key) {
        Object value = appInfo == null || appInfo.metaData == null ? null : appInfo.metaData.get(key);
        return value == null ? null : String.valueOf(value);
    }
}
