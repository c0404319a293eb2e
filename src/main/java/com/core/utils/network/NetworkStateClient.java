/*
 * register reads the current state once and then hooks the system's default-network callback. Each
 * callback goes through notifyChange, which updates the shared connected flag and then walks the
 * listeners on the UI thread. Until register is called, isConnected reports true.
 */
package com.core.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import com.zjrb.core.utils.AppContextHolder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps whether the device has a network, from the system's default-network callbacks, and tells
 * the registered listeners on the main thread.
 */
public class NetworkStateClient {

    /**
     * Volatile because the system callback thread writes it and any thread reads it.
     */
    private static volatile boolean connected = true;
    private static boolean registered;
    /**
     * Copy-on-write so listeners can be added or removed while a notification loop runs; a
     * listener added twice is told twice.
     */
    private static final List<NetworkStateChangeListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Synchronized together with the registered flag, so the callback is registered only once.
     */
    public static synchronized void register() {
        if (registered) return;
        registered = true;
        ConnectivityManager cm = (ConnectivityManager) AppContextHolder.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        connected = info != null && info.isConnected();
        cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // Passes no type, so listeners hear only a connect change, if there is one.
                notifyChange(true, null);
            }

            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                // Wi-Fi wins over cellular when both transports are present; any other transport
                // is OTHER.
                notifyChange(true, capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? NetworkTypeEnum.WIFI
                        : capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? NetworkTypeEnum.MOBILE
                        : NetworkTypeEnum.OTHER);
            }

            @Override
            public void onLost(Network network) {
                notifyChange(false, NetworkTypeEnum.NONE);
            }
        });
    }

    private static void notifyChange(final boolean isConnected, final NetworkTypeEnum type) {
        // Computed before the hop to the UI thread, so a repeated onAvailable or capability change
        // does not report a connect change again.
        final boolean changed = connected != isConnected;
        connected = isConnected;
        AppContextHolder.runOnUiThread(() -> {
            for (NetworkStateChangeListener listener : listeners) {
                if (changed) listener.networkConnectChange(isConnected);
                if (type != null) listener.networkTypeChange(type);
            }
        });
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void addListener(NetworkStateChangeListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(NetworkStateChangeListener listener) {
        listeners.remove(listener);
    }
}
