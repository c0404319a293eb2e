package com.core.utils.network;

/**
 * Told by {@link NetworkStateClient} when the network comes or goes, and when its type changes.
 */
public interface NetworkStateChangeListener {

    void networkConnectChange(boolean isConnected);

    void networkTypeChange(NetworkTypeEnum type);
}
