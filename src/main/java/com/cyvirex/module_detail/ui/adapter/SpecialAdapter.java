package com.cyvirex.module_detail.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.core.lib_common.bean.bizcore.SpecialGroupBean;
import com.cyvirex.daily.module_news.ui.adapter.NewsBaseAdapter;
import com.cyvirex.module_detail.R;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;
import com.zjrb.core.recycleView.OverlayViewHolder;

import java.util.List;

/**
 * A topic as one list: each group's header (SpecialGroupBean) followed by its articles. The
 * header of the group being read can be pinned over the list (OverlayHelper).
 */
public class SpecialAdapter extends NewsBaseAdapter {

    private static final int TYPE_GROUP = 200;

    public SpecialAdapter(List data) {
        super(data);
    }

    @Override
    public int getAbsItemViewType(int position) {
        return getData(position) instanceof SpecialGroupBean ? TYPE_GROUP : super.getAbsItemViewType(position);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? new GroupHolder(parent) : super.onAbsCreateViewHolder(parent, viewType);
    }

    /** The pinned group header. */
    public OverlayViewHolder onCreateOverlayViewHolder(ViewGroup parent, int viewType) {
        return new GroupHolder(parent);
    }

    /** The data index of an adapter position (header rows removed), kept inside the data. */
    public int cleanPosition(int position) {
        return Math.max(0, Math.min(position - getHeaderCount(), getDataSize() - 1));
    }

    static class GroupHolder extends OverlayViewHolder<SpecialGroupBean> {
        GroupHolder(ViewGroup parent) {
            super(parent, R.layout.module_detail_item_special_tab);
            itemView.setBackgroundColor(0xfff5f5f5);
            ((TextView) itemView).setTextColor(0xff333333);
        }

        @Override
        public void bindView() {
            ((TextView) itemView).setText(mData.getGroup_name());
        }
    }
}
