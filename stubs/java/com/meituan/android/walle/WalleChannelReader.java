// Stand-in for Walle's WalleChannelReader (com.meituan.android.walle), which no registry serves.
// The channel lives in an APK signing block; this build has none, so there is no channel.
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {

    public static String getChannel(Context context) {
        return null;
    }
}
