/*
 * Shows a bottom-styled list dialog with two items. A pick passes whether the video item was
 * chosen to the callback given to showDialog.
 */
package com.cyvirex.daily.module_home.ui.fragment.yglz

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.cyvirex.daily.module_home.ui.activity.sunny.BottomSelectCallback

/**
 * The media sheet of the message form: pictures, a video, or cancel.
 */
class YglzBottomSelectFragment : DialogFragment() {
    /**
     * Set only by showDialog; with ?. a pick does nothing when the system recreates the dialog
     * without it.
     */
    private var callback: BottomSelectCallback? = null

    fun showDialog(activity: FragmentActivity, callback: BottomSelectCallback) {
        this.callback = callback
        show(activity.supportFragmentManager, "yglzBottomSelect")
    }

    /**
     * which is the item index: 0 gives onSelect(false) and 1 gives onSelect(true). The negative
     * button only closes the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity(), com.core.lib_common.R.style.BottomDialog)
            .setItems(arrayOf("图片", "视频")) { _, which -> callback?.onSelect(which == 1) }
            .setNegativeButton("取消", null)
            .create()
}
