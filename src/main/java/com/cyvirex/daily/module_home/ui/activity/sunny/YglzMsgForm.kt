package com.cyvirex.daily.module_home.ui.activity.sunny

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.core.lib_common.utils.nav.Nav
import com.core.utils.ToastUtils
import com.cyvirex.daily.module_home.databinding.ActivityYglzMsgBinding
import com.cyvirex.daily.module_home.ui.fragment.yglz.YglzBottomSelectFragment
import com.cyvirex.daily.module_usercenter.ui.widget.SingleWheelDialog

// Parts of the message form (YglzLeaveMsgActivity).

/** The media grid: four cells a row, sized by the form's scroll view (no scrolling of its own). */
class ImageGridLayoutManager(context: Context) : GridLayoutManager(context, 4) {
    override fun canScrollVertically() = false
}

/**
 * The choice of the media sheet: opens the media picker for pictures or a video, with the room
 * left and the files already chosen; its result comes back as REQUEST_PIC / REQUEST_VIDEO.
 */
class BottomSelectCallback(
    private val activity: FragmentActivity,
    private val bundle: Bundle,
    private val exists: ArrayList<String>,
    private val fragment: YglzBottomSelectFragment
) {
    fun onSelect(video: Boolean) {
        fragment.dismissAllowingStateLoss()
        bundle.putInt("max_num", YglzLeaveMsgActivity.MAX_IMAGE_COUNT - exists.size)
        bundle.putStringArrayList("selected_image", exists)
        bundle.putBoolean("video", video)
        val code = if (video) YglzLeaveMsgActivity.REQUEST_VIDEO else YglzLeaveMsgActivity.REQUEST_PIC
        Nav.with(activity).setExtras(bundle).toPath("/core/MediaSelectActivity", code)
    }
}

/** Shows the option picked in a visibility wheel. */
class WheelSelectCallback(private val textView: TextView) : SingleWheelDialog.OnWheelSelectListener {
    override fun onSelect(nextSelect: String, type: Int) {
        textView.text = nextSelect
    }

    override fun onCancel() {
    }
}

/** Keeps the title within TITLE_MAX_LENGTH characters. */
class TitleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (s.length > YglzLeaveMsgActivity.TITLE_MAX_LENGTH) s.delete(YglzLeaveMsgActivity.TITLE_MAX_LENGTH, s.length)
    }
}

/** Keeps the form's content within DETAIL_MAX_LENGTH characters (cursor at its end), saying so when it cuts. */
class DetailTextWatcher(private val binding: ActivityYglzMsgBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (s.length > YglzLeaveMsgActivity.DETAIL_MAX_LENGTH) {
            s.delete(YglzLeaveMsgActivity.DETAIL_MAX_LENGTH, s.length)
            binding.userPressDetail.setSelection(s.length)
            ToastUtils.showToast("留言内容不超过${YglzLeaveMsgActivity.DETAIL_MAX_LENGTH}字")
        }
    }
}
