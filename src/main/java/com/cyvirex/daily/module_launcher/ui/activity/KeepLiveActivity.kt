package com.cyvirex.daily.module_launcher.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager

/**
 * One-pixel page the push SDK may open (registerPushActivity) to keep the process in the
 * foreground. It shows nothing and lets touches through.
 */
class KeepLiveActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setGravity(Gravity.START or Gravity.TOP)
        window.attributes = window.attributes.apply {
            x = 0
            y = 0
            width = 1
            height = 1
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
    }
}
