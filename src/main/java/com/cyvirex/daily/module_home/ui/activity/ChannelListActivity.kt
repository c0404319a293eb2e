/*
 * Hosts one channel's NewsFragment in a container built in code, reading the channel id and name
 * from the intent extras.
 */
package com.cyvirex.daily.module_home.ui.activity

import android.os.Bundle
import android.widget.FrameLayout
import com.core.lib_common.ui.activity.DailyActivity
import com.cyvirex.daily.module_home.R
import com.cyvirex.daily.module_home.ui.fragment.news.NewsFragment

/**
 * One channel's news list on its own screen (extras channel_id, channel_name; titled by the name).
 */
class ChannelListActivity : DailyActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container needs a fixed id so the fragment manager can put the restored fragment
        // back into it after recreation.
        val container = FrameLayout(this).apply { id = R.id.frame_container }
        setContentView(container)
        val name = intent.getStringExtra("channel_name")
        title = name
        // The saved fragment is restored on recreation, so adding only on a fresh start avoids
        // stacking two lists.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(container.id, NewsFragment.newInstanceForChannel(intent.getStringExtra("channel_id"), name))
                .commit()
        }
    }
}
