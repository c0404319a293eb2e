package com.cyvirex.daily.module_home.ui.activity.sunny

import android.view.View
import android.view.ViewGroup
import com.cyvirex.daily.module_home.databinding.ActivityYglzMsgDetailBinding
import com.cyvirex.daily.module_home.viewmodel.YGLZViewModel
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseUIActivity
import com.cyvirex.daily.module_news.ui.widget.TopBarHolder

/**
 * A message opened from the message search (extra intent_msgid): its title, type, time and content.
 */
class YglzMsgDetailActivity : BaseUIActivity<ActivityYglzMsgDetailBinding, YGLZViewModel>() {

    override fun onCreateTopBar(view: ViewGroup?): View? = TopBarHolder(view, this, "留言详情").view

    override fun loadData() {
        // A failed load is toasted by the repo; the page stays empty.
        viewModel.loadMsg(intent.getStringExtra("intent_msgid")).observe(this) { msg ->
            msg ?: return@observe
            binding.tvTitle.text = msg.title
            binding.tvType.text = msg.typeName
            binding.tvTime.text = msg.time
            binding.tvContent.text = msg.content
        }
    }
}
