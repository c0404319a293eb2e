/*
 * Gives an activity an optional status helper, which a subclass supplies by overriding
 * createStatusHelper. The helper is built and restored in onCreate, and it writes into the
 * outgoing bundle before the superclass saves its own state.
 */
package com.cyvirex.daily.module_news.ui.mvvm.view

import android.os.Bundle
import com.core.lib_common.ui.activity.DailyActivity
import com.core.utils.status.ViewStatusHelper

open class BaseFrameStatusActivity : DailyActivity() {

    private var statusHelper: ViewStatusHelper? = null

    override fun onSetupScreenOrientation(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusHelper = createStatusHelper()
        statusHelper?.onRestoreInstanceStatus(savedInstanceState)
    }

    /**
     * Returns null by default, so every null-checked call on statusHelper does nothing unless a
     * subclass overrides this.
     */
    protected open fun createStatusHelper(): ViewStatusHelper? = null

    override fun onSaveInstanceState(outState: Bundle) {
        statusHelper?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

}
