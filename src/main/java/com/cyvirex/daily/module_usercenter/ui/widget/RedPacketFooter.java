package com.cyvirex.daily.module_usercenter.ui.widget;

import android.view.ViewGroup;

import com.cyvirex.daily.module_usercenter.R;
import com.zjrb.core.recycleView.BasePageHolder;

/**
 * Bottom of the welfare list: the rules picture (iv_footer) and note.
 */
public class RedPacketFooter extends BasePageHolder {

    public RedPacketFooter(ViewGroup parent) {
        super(parent, R.layout.module_user_red_packet_footer);
    }
}
