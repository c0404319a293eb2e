package com.core.base

import android.app.Application
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Application base: publishes the application as [context] as early as possible and offers a
 * process-long scope for start-up work off the main thread.
 */
open class BaseApplication : Application() {

    /** One failing job does not cancel the others. */
    val mCoroutineScope: CoroutineScope = CoroutineScope(SupervisorJob())

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        context = this
    }

    companion object {
        @JvmStatic
        lateinit var context: Context
    }
}
