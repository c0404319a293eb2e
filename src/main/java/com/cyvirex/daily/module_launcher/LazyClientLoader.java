package com.cyvirex.daily.module_launcher;

import com.core.lib_common.network.compatible.DailyLazyClientLoader;

/**
 * The app's client loader: the daily client (session header, timeouts, cache, default TLS).
 */
public class LazyClientLoader extends DailyLazyClientLoader {
}
