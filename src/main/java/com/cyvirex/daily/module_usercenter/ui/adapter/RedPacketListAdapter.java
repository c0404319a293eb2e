/*
 * Lists welfare packets with one PacketHolder per packet, showing the title, the amount after a
 * currency sign and a receive button. Tapping the button of a packet not yet received calls
 * receiveRedPacket with the packet id on the hosting RedPacketActivity. addFooterView puts an
 * extra view into the base adapter's footer slot.
 */
package com.cyvirex.daily.module_usercenter.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.lib_common.bean.usercenter.RedPacketListBean;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.ui.activity.RedPacketActivity;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;
import com.zjrb.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * Welfare packets: title, amount and a receive button (received ones show 已领取).
 */
public class RedPacketListAdapter extends BaseRecyclerAdapter<RedPacketListBean.RedPacketBean> {

    public RedPacketListAdapter(List<RedPacketListBean.RedPacketBean> data) {
        super(data);
    }

    /** The row after the packets (shown while there are packets). */
    public void addFooterView(View view) {
        // Reuses the base adapter's load-more footer slot, so this view sits where a load-more
        // footer would.
        setFooterLoadMore(view);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // One row type only, so viewType is ignored.
        return new PacketHolder(parent);
    }

    static class PacketHolder extends BaseRecyclerViewHolder<RedPacketListBean.RedPacketBean> {
        private final TextView title;
        private final TextView money;
        private final TextView receive;

        PacketHolder(ViewGroup parent) {
            super(parent, R.layout.module_user_item_red_packet);
            title = itemView.findViewById(R.id.tv_packet_title);
            money = itemView.findViewById(R.id.tv_packet_money);
            receive = itemView.findViewById(R.id.tv_packet_receive);
        }

        @Override
        public void bindView() {
            title.setText(mData.getTitle());
            // Prefixes the sign to whatever getMoney returns; for example, a money value of 5
            // shows as ¥5.
            money.setText("¥" + mData.getMoney());
            // Only status 1 counts as received; any other status shows the enabled receive button.
            boolean received = mData.getStatus() == 1;
            receive.setText(received ? "已领取" : "领取");
            // A disabled button delivers no clicks, so a received packet cannot be claimed again
            // from this row.
            receive.setEnabled(!received);
            // The listener reads mData when the tap happens, so a recycled holder acts on the
            // packet it shows now.
            receive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the view's context is not the RedPacketActivity itself, for example a
                    // wrapper around it, the tap does nothing.
                    if (v.getContext() instanceof RedPacketActivity) {
                        ((RedPacketActivity) v.getContext()).receiveRedPacket(mData.getId());
                    }
                }
            });
        }
    }
}
