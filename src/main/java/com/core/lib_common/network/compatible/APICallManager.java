/*
 * Lazily created singleton that forwards add, cancel and remove of tagged calls to the library's
 * ApiCallManager. It keeps no state of its own.
 */
package com.core.lib_common.network.compatible;

import com.core.network.ApiCallManager;

public class APICallManager {

    private volatile static APICallManager mInstance = null;

    public static APICallManager get() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // instance, and the check under the lock stops two threads from each creating one.
        if (mInstance == null) {
            synchronized (APICallManager.class) {
                if (mInstance == null) {
                    mInstance = new APICallManager();
                }
            }
        }
        return mInstance;
    }

    private APICallManager() {
    }

    public void addCall(Object tag, APICall call) {
        ApiCallManager.get().addCall(tag, call);
    }

    public void cancel(Object tag) {
        ApiCallManager.get().cancel(tag);
    }

    public boolean removeCall(Object tag, APICall call) {
        return ApiCallManager.get().removeCall(tag, call);
    }

}
