/*
 * A list header row inflated from its own layout; bindData joins the received count and total
 * amount into one text as they are, e.g. 3 and 12 give 已领取3个红包，共12元.
 */
package com.cyvirex.daily.module_usercenter.ui.widget;

import android.view.ViewGroup;
import android.widget.TextView;

import com.core.lib_common.bean.usercenter.RedPacketListBean;
import com.cyvirex.daily.module_usercenter.R;
import com.zjrb.core.recycleView.BasePageHolder;

/**
 * Top of the welfare list: what the account has received so far.
 */
public class RedPacketHeader extends BasePageHolder {

    public RedPacketHeader(ViewGroup parent) {
        super(parent, R.layout.module_user_red_packet_header);
    }

    public void bindData(RedPacketListBean bean) {
        TextView total = findViewById(R.id.tv_packet_total);
        total.setText("已领取" + bean.getReceived_count() + "个红包，共" + bean.getTotal_money() + "元");
    }
}
