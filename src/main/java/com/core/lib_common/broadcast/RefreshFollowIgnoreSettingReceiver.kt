/*
 * Receiver that passes each broadcast it gets, context and intent unchanged, to the callback given
 * at construction; REFRESHFOLLOWIGNORESETTING is the action string.
 */
package com.core.lib_common.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Local broadcast REFRESHFOLLOWIGNORESETTING: the follow settings changed, lists redraw their rows.
 */
class RefreshFollowIgnoreSettingReceiver(private val callback: ReceiverCallback) : BroadcastReceiver() {

    interface ReceiverCallback {
        fun onReceive(context: Context?, intent: Intent?)
    }

    /**
     * No null check is needed, because callback is a non-null Kotlin constructor parameter.
     */
    override fun onReceive(context: Context?, intent: Intent?) = callback.onReceive(context, intent)

    companion object {
        val REFRESHFOLLOWIGNORESETTING = "RefreshFollowIgnoreSetting"
    }
}
