package com.core.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import com.zjrb.core.utils.AppContextHolder;

/**
 * Keeps whether the device has a network, from the system's default-network callbacks.
 */
public class NetworkStateClient {

    private static volatile boolean connected = true;
    private static boolean registered;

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
                connected = true;
            }

            @Override
            public void onLost(Network network) {
                connected = false;
            }
        });
    }

    public static boolean isConnected() {
        return connected;
    }
}
