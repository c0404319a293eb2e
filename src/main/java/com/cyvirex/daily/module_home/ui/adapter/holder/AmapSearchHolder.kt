/*
 * Builds place search result rows in code for a multi-type list. Each row is a full-width vertical
 * layout with 12dp padding, showing the place name over its address. A tap passes the row's view
 * id and its current adapter position to the callback.
 */
package com.cyvirex.daily.module_home.ui.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.core.base.multitype.ViewHolderInflater
import com.core.lib_common.bean.AmapPoisData
import com.core.lib_common.callback.RecycleViewClickCallback
import com.zjrb.core.utils.UIUtils

/**
 * A place found by the place search: its name over its address; a tap goes to the callback.
 */
class AmapSearchHolder(private val callback: RecycleViewClickCallback) :
    ViewHolderInflater<AmapPoisData, AmapSearchHolder.Holder>() {

    class Holder(itemView: LinearLayout) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both text views are added to the row while the Holder is built, name first, so the name
         * sits on top.
         */
        val name = TextView(itemView.context).also { itemView.addView(it) }
        val address = TextView(itemView.context).also { itemView.addView(it) }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            val pad = UIUtils.dip2px(12f)
            setPadding(pad, pad, pad, pad)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return Holder(row)
    }

    override fun onBindViewHolder(holder: Holder, item: AmapPoisData) {
        holder.name.text = item.name
        holder.address.text = item.address
        // adapterPosition is read at tap time, so it follows rows that moved after binding.
        holder.itemView.setOnClickListener { v: View -> callback.onClick(v.id, holder.adapterPosition) }
    }
}
