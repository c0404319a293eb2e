package com.cyvirex.daily.module_launcher.ui.adapter

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.core.lib_common.bean.init.AppStartList
import com.cyvirex.daily.module_launcher.ui.activity.SplashBaseActivity

/**
 * The start pages, one image each. A single page counts down on the activity's progress circle;
 * several pages each show for their duration and then move on through the activity's onNext.
 */
class SplashPagerAdapter(private val activity: SplashBaseActivity<*>) :
    RecyclerView.Adapter<SplashPagerAdapter.PageHolder>() {

    private val pages = ArrayList<AppStartList.AppStartPage>()
    private val handler = Handler(Looper.getMainLooper())

    fun setData(list: List<AppStartList.AppStartPage>) {
        handler.removeCallbacksAndMessages(null)
        pages.clear()
        pages.addAll(list)
        notifyDataSetChanged()
        if (pages.size == 1) activity.showProgress(durationOf(0)) else showFrom(0)
    }

    /** After the page's time, onNext; the last onNext leaves the splash. */
    private fun showFrom(position: Int) {
        handler.postDelayed({
            if (activity.isFinishing || activity.isDestroyed) return@postDelayed
            activity.onNext()
            if (position + 1 < pages.size) showFrom(position + 1)
        }, durationOf(position))
    }

    private fun durationOf(position: Int) = pages[position].duration * 1000L

    override fun getItemCount() = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val image = ImageView(parent.context)
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return PageHolder(image)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        Glide.with(holder.image).load(pages[position].image_url).into(holder.image)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        handler.removeCallbacksAndMessages(null)
    }

    class PageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
