package com.cyvirex.module_detail.ui.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.core.lib_common.bean.bizcore.SpecialGroupBean;
import com.cyvirex.module_detail.R;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;

/**
 * A group tab of a topic: its name, selected while it is the group shown.
 */
public class SpecialCardTabHolder extends BaseRecyclerViewHolder<SpecialGroupBean> {

    public SpecialCardTabHolder(ViewGroup parent) {
        super(parent, R.layout.module_detail_item_special_tab);
    }

    @Override
    public void bindView() {
        ((TextView) itemView).setText(mData.getGroup_name());
        itemView.setSelected(mData.isClickChannel());
    }
}
