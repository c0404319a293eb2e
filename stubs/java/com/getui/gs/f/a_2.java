// Stand-in for the Getui GS SDK's internal logger, under the obfuscated name com/getui/gs/a/b.java calls.
package com.getui.gs.f;

import android.util.Log;

public class a_2 {

    public static void a(String message) {
        Log.d("GS", message);
    }
}
