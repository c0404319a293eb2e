/*
 * Adapter for a row of group tabs that creates each item as a SpecialCardTabHolder and remembers
 * which SpecialGroupBean is selected.
 */
package com.cyvirex.module_detail.ui.adapter;

import android.view.ViewGroup;

import com.core.lib_common.bean.bizcore.SpecialGroupBean;
import com.cyvirex.module_detail.ui.holder.SpecialCardTabHolder;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;
import com.zjrb.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.List;

public class SpecialCardTabAdapter extends BaseRecyclerAdapter<SpecialGroupBean> {

    /**
     * Only stored here: setting it does not notify the adapter, so rows redraw only when a refresh
     * is triggered elsewhere.
     */
    private SpecialGroupBean selectedGroup;

    public SpecialCardTabAdapter(List<SpecialGroupBean> dataList) {
        super(dataList);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpecialCardTabHolder(parent);
    }

    public SpecialGroupBean getSelectedGroup() {
        return selectedGroup;
    }

    public void setSelectedGroup(SpecialGroupBean selectedGroup) {
        this.selectedGroup = selectedGroup;
    }
}
