// Stand-in for the orhanobut Logger (com.orhanobut.logger), which no registry serves: plain android.util.Log.
package com.orhanobut.logger;

import android.util.Log;

public class Logger {

    public static void d(String message) {
        Log.d("Logger", message);
    }
}
