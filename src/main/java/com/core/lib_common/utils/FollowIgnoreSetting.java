package com.core.lib_common.utils;

import com.core.utils.SPHelper;

/**
 * Whether the user has dismissed the "my follow" update dot; kept across starts.
 */
public class FollowIgnoreSetting {

    private static final String KEY_HIDE_FOLLOW_TIP = "key_hide_follow_tip_view";
    private static final FollowIgnoreSetting INSTANCE = new FollowIgnoreSetting();

    public static FollowIgnoreSetting getInstance() {
        return INSTANCE;
    }

    public boolean isHideFollowTipView() {
        return SPHelper.getBoolean(KEY_HIDE_FOLLOW_TIP, false);
    }

    public void setHideFollowTipView(boolean hide) {
        SPHelper.putBoolean(KEY_HIDE_FOLLOW_TIP, hide);
    }
}
