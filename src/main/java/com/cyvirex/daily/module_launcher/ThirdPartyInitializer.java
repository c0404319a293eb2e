package com.cyvirex.daily.module_launcher;

import android.app.Application;

import com.core.lib_common.push.Push;

/**
 * Starts the third-party SDKs that may run only after the user accepted the privacy terms: the
 * push SDK.
 */
public class ThirdPartyInitializer {

    private static final ThirdPartyInitializer sInstance = new ThirdPartyInitializer();

    private boolean mInitialized;

    public static ThirdPartyInitializer getInstance() {
        return sInstance;
    }

    /**
     * Only the first call does the work.
     */
    public synchronized void init(Application app) {
        if (mInitialized) {
            return;
        }
        mInitialized = true;
        Push.init(app);
    }
}
