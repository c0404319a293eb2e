package com.zjrb.core.utils

import android.util.Log

/**
 * Logs the text as info, e.g. "网络已连接".i().
 */
fun String.i() {
    Log.i("Daily", this)
}
