/*
 * Opens a topic news list from the "img", "summary" and "link" intent extras. It builds a fixed
 * NavData that carries the link and puts a NewsFragment made from it, with the image and summary,
 * into the frame container. An empty link shows a toast instead and leaves the container empty.
 */
package com.cyvirex.daily.module_home.ui.activity

import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.core.lib_common.db.bean.NavData
import com.core.lib_common.viewmodel.EmptyViewModel
import com.cyvirex.daily.module_home.R
import com.cyvirex.daily.module_home.databinding.ActivityZtNewsBinding
import com.cyvirex.daily.module_home.ui.fragment.news.NewsFragment
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseUIActivity
import com.core.utils.ToastUtils

class ZtNewsListActivity : BaseUIActivity<ActivityZtNewsBinding, EmptyViewModel>() {
    override fun ActivityZtNewsBinding.initViews() {
        val img = intent.getStringExtra("img")
        val summary = intent.getStringExtra("summary")
        val link = intent.getStringExtra("link")
        var data = NavData()
        data.id = 1
        data.link = link
        data.name = "专题"
        data.alias = "zt_list"
        data.nav_type = "channel"
        // Returning here also skips wiring the back button, so with no link it does nothing.
        if (TextUtils.isEmpty(link)) {
            ToastUtils.showToast("暂无数据")
            return
        }
        var fragment: Fragment = NewsFragment.newInstanceWithZtInfo(data, img, summary)
        supportFragmentManager.beginTransaction()
                .add(R.id.frame_container, fragment)
                .commitAllowingStateLoss()
        binding.backImg.setOnClickListener {
            finish()
        }
    }

    /**
     * Nothing to load here; the fragment fetches its own content.
     */
    override fun loadData() {
    }
}
