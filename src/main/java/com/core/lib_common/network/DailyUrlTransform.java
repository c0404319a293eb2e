/*
 * Prefixes relative API paths with a base URL chosen by environment. Debug builds take the host
 * and the http or https choice from SettingManager; release builds use https with the online host
 * resource.
 */
package com.core.lib_common.network;

import android.net.Uri;

import com.core.SettingManager;
import com.core.lib_common.R;
import com.core.network.option.UrlTransform;
import com.zjrb.core.utils.AppContextHolder;

/**
 * @describe 日报地址转换的具体实现
 */
public class DailyUrlTransform implements UrlTransform {

    private String getBaseUrl() {
        if (AppContextHolder.isDebugEnv()) {
            String scheme = SettingManager.get().isOpenHttps() ? "https" : "http";
            String host = SettingManager.get().getHost();
            return new Uri.Builder().encodedAuthority(host).scheme(scheme).build().toString();
        } else {
            String host = AppContextHolder.getString(R.string.env_host_online);
            return new Uri.Builder().encodedAuthority(host).scheme("https").build().toString();
        }
    }

    @Override
    public String onUrlTransform(String api) {
        // Only paths starting with "/" are joined, e.g. "/user/info" becomes base + "/user/info".
        // Null and absolute URLs pass through unchanged.
        return api != null && api.startsWith("/") ? getBaseUrl() + api : api;
    }
}
