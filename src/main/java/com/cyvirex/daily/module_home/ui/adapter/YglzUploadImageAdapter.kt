/*
 * Binds a grid of media cells to the given entity list. A YglzUploadEntity cell shows its file as
 * a picture with a state caption and a remove mark, and any other Entity becomes the add cell.
 * Taps go to the listener: pickMedia from the add cell, and onItemClick or onItemRemove from media
 * cells, each with the position the cell holds at tap time. The adapter reads the list it was
 * handed, so changes to that list show only after a notify call.
 */
package com.cyvirex.daily.module_home.ui.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.core.lib_common.bean.usercenter.Entity
import com.core.lib_common.bean.yglz.YglzUploadEntity
import com.zjrb.core.common.glide.GlideLoader
import com.zjrb.core.utils.UIUtils
import java.io.File

/**
 * The media grid of the message form: a cell per picture or video (its upload state, a remove
 * mark) and the plain Entity "add" cell.
 */
class YglzUploadImageAdapter(private val entities: List<Entity>, private val listener: OnImageActionListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnImageActionListener {
        /** The add cell was tapped. */
        fun pickMedia()

        fun onItemClick(position: Int)

        fun onItemRemove(position: Int)
    }

    override fun getItemCount() = entities.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each cell is a 76dp square. Its children are the image (0), the state text (1) and the
        // remove mark (2), and onBindViewHolder reads them by these indexes.
        val size = UIUtils.dip2px(76f)
        val cell = FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size)
            setBackgroundColor(Color.parseColor("#f2f2f2"))
            addView(ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP })
            addView(TextView(context).apply { gravity = Gravity.CENTER },
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(TextView(context).apply { text = "×"; setPadding(12, 0, 12, 0) },
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END))
        }
        return object : RecyclerView.ViewHolder(cell) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cell = holder.itemView as FrameLayout
        val image = cell.getChildAt(0) as ImageView
        val state = cell.getChildAt(1) as TextView
        val remove = cell.getChildAt(2)
        val entity = entities[position]
        if (entity is YglzUploadEntity) {
            GlideLoader.with(image).load(File(entity.path)).into(image)
            // State -1 reads as upload failed and 1 as uploading. Any other value shows "视频" for a
            // video and nothing for a picture.
            state.text = when (entity.state) {
                -1 -> "上传失败"
                1 -> "上传中"
                else -> if (entity.isVideo) "视频" else ""
            }
            remove.visibility = android.view.View.VISIBLE
            // holder.adapterPosition is read at tap time, so a cell moved by earlier removals
            // reports its current position. It is NO_POSITION (-1) once the cell has left the
            // adapter.
            remove.setOnClickListener { listener.onItemRemove(holder.adapterPosition) }
            cell.setOnClickListener { listener.onItemClick(holder.adapterPosition) }
        } else {
            // A recycled media cell may still carry a picture and a visible remove mark, so the
            // add cell clears the image and hides the mark.
            image.setImageDrawable(null)
            state.text = "+"
            remove.visibility = android.view.View.GONE
            cell.setOnClickListener { listener.pickMedia() }
        }
    }
}
