package com.cyvirex.daily.module_home.ui.widget

import android.view.View
import android.view.ViewStub
import androidx.fragment.app.Fragment
import com.core.utils.network.AutoRegisterNetListener
import com.core.utils.network.NetworkStateChangeListener
import com.core.utils.network.NetworkTypeEnum

/**
 * Over the home channels while the network is lost: a bar from the stub saying so. A tap on it,
 * or the network coming back, hides it and calls onRetry (the channels load again).
 */
class OverlayWidget(
    private val stub: ViewStub,
    fragment: Fragment,
    private val onRetry: () -> Unit
) : NetworkStateChangeListener {

    private var overlay: View? = null

    init {
        fragment.viewLifecycleOwner.lifecycle.addObserver(AutoRegisterNetListener(this))
    }

    override fun networkConnectChange(isConnected: Boolean) {
        if (!isConnected) {
            val view = overlay ?: stub.inflate().also { it.setOnClickListener { retry() } }
            overlay = view
            view.visibility = View.VISIBLE
        } else if (overlay?.visibility == View.VISIBLE) {
            retry()
        }
    }

    override fun networkTypeChange(type: NetworkTypeEnum) {
    }

    private fun retry() {
        overlay?.visibility = View.GONE
        onRetry()
    }
}
