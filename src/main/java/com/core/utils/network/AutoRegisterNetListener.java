/*
 * Ties a network listener to a lifecycle: once an instance is added as an observer, it registers
 * the listener on create and removes it on destroy, so the page stops hearing changes once it is
 * gone.
 */
package com.core.utils.network;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Keeps a listener registered with {@link NetworkStateClient} while its page is created.
 */
public class AutoRegisterNetListener implements DefaultLifecycleObserver {

    private final NetworkStateChangeListener listener;

    public AutoRegisterNetListener(NetworkStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        NetworkStateClient.addListener(listener);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        NetworkStateClient.removeListener(listener);
    }
}
