// Stand-in for the Umeng common SDK's UMConfigure (com.umeng.commonsdk), which no registry serves.
// There is no statistics service here: preInit only notes the key and channel in the log.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static void preInit(Context context, String appKey, String channel) {
        Log.d("UMConfigure", "preInit " + appKey + ", channel " + channel);
    }
}
