/*
 * A base activity that watches for local "load more vertical video" broadcasts and, when it sits
 * directly below the current activity, shows the DetailHelper built for its articleId. onStart
 * creates and registers one receiver. onDestroy unregisters it and releases the shared
 * DetailHelper. Subclasses supply the articleId and can send the refresh-follow-ignore broadcast
 * to other local receivers.
 */
package com.cyvirex.module_detail.ui.activity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.core.lib_common.broadcast.RefreshFollowIgnoreSettingReceiver
import com.core.lib_common.broadcast.VerticalVideoLoadMoreReceiver
import com.core.lib_common.ui.activity.DailyActivity
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.PlayVideoHolder
import com.cyvirex.module_detail.utils.DetailHelper
import com.zjrb.core.utils.AppManager
import com.core.lib_common.callback.ScrollAwareCallback

/**
 * 监听竖版视频加载更多广播的基础页面
 */
open class SpecialBaseActivity : DailyActivity(), VerticalVideoLoadMoreReceiver.ReceiverCallback,
    ScrollAwareCallback {

    /**
     * Empty by default; subclasses override it so that onReceive hands their own article to
     * DetailHelper.create.
     */
    protected open var articleId = ""
    protected var receiver: VerticalVideoLoadMoreReceiver? = null

    override fun onDestroy() {
        super.onDestroy()
        receiver?.let {
            LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(it)
        }
        // The shared DetailHelper, if one exists, is released after the receiver has been removed.
        DetailHelper.getInstance()?.release()
    }

    override fun onVideoItemClick(
        itemView: View?,
        position: Int,
        playVideoHolder: PlayVideoHolder?,
        isClickSpread: Boolean
    ) {
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            // Acts only when the activity just before the current one has the same local class
            // name as this one. Any exception from this lookup is caught and printed, so the
            // broadcast is then ignored.
            if (AppManager.get().preActivity(AppManager.get().currentActivity()).localClassName == localClassName) {
                DetailHelper.create(articleId, 0).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        // A receiver is created and registered on the first start only, and onDestroy unregisters the
        // instance held at that point.
        if (receiver == null) receiver = VerticalVideoLoadMoreReceiver(this).apply {
            LocalBroadcastManager.getInstance(this@SpecialBaseActivity)
                .registerReceiver(this, IntentFilter(VerticalVideoLoadMoreReceiver.LOADMORE))
        }
    }


    /**
     * The broadcast carries no extras and reaches only receivers registered through
     * LocalBroadcastManager in this process for that action.
     */
    fun sendRefreshFollowIgnoreBroadcast() {
        val intent = Intent(RefreshFollowIgnoreSettingReceiver.REFRESHFOLLOWIGNORESETTING)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }
}
