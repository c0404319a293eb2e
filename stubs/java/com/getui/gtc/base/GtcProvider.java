// Stand-in for the Getui base SDK's GtcProvider (com.getui.gtc.base): holds the app context for
// the SDK; the push stand-in's initialize() sets it.
package com.getui.gtc.base;

import android.content.Context;

public class GtcProvider {
    private static Context context;

    public static void attach(Context appContext) {
        context = appContext;
    }

    public static Context context() {
        return context;
    }
}
