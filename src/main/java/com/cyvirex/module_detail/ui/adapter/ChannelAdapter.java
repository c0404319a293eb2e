/*
 * Feeds SpecialCardTabHolder rows for a topic's groups. It marks one tab as selected on each bind
 * by comparing the row's group to selectedGroup by reference.
 */
package com.cyvirex.module_detail.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.bizcore.SpecialGroupBean;
import com.cyvirex.module_detail.ui.holder.SpecialCardTabHolder;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;
import com.zjrb.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * The group tabs over a topic list; the selected group's tab is marked.
 */
public class ChannelAdapter extends BaseRecyclerAdapter<SpecialGroupBean> {

    /**
     * Compared with ==, so only the very object in this adapter's list is marked; an equal copy is
     * not.
     */
    private SpecialGroupBean selectedGroup;

    public ChannelAdapter(List<SpecialGroupBean> data) {
        super(data);
    }

    /**
     * Only stores the group; rows already on screen change after the caller refreshes them, for
     * example with notifyDataSetChanged.
     */
    public void setSelectedGroup(SpecialGroupBean group) {
        selectedGroup = group;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpecialCardTabHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof SpecialCardTabHolder) {
            // setSelected is applied on every bind, both true and false, so a recycled row does
            // not keep the mark of an earlier tab.
            holder.itemView.setSelected(((SpecialCardTabHolder) holder).mData == selectedGroup);
        }
    }
}
