/*
 * Static holder shared by all tasks. init stores the application context and builds the config,
 * and getOkHttpClient creates the single client lazily on first use from that config, so init must
 * run before any task is sent.
 */
package com.core.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import okhttp3.OkHttpClient;

/**
 * Holds the app context, the config and the one OkHttp client all tasks share.
 */
public class ApiManager {

    private static Context sContext;
    private static ApiConfig sApiConfig;
    private static OkHttpClient sClient;

    public static void init(Context context, ApiConfig.Builder builder) {
        sContext = context.getApplicationContext();
        sApiConfig = builder.build();
        // Reset so the next getOkHttpClient builds a client from the new config.
        sClient = null;
    }

    public static Context getContext() {
        return sContext;
    }

    public static ApiConfig getApiConfig() {
        return sApiConfig;
    }

    public static boolean isDebuggable() {
        // True only for a debuggable build, and false before init.
        return sContext != null && (sContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Built on first use from the config's LazyClientLoader.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        // The synchronized method keeps two first callers from building two clients.
        if (sClient == null) {
            sClient = sApiConfig.getLazyClientLoader() != null
                    ? sApiConfig.getLazyClientLoader().newBuilder().build() : new OkHttpClient();
        }
        return sClient;
    }
}
