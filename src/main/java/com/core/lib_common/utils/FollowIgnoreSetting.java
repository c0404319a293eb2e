package com.core.lib_common.utils;

import com.core.utils.SPHelper;

import java.util.Arrays;

/**
 * Whether the user has dismissed the "my follow" update dot, and the followed topics whose updates
 * were seen (opened); kept across starts.
 */
public class FollowIgnoreSetting {

    private static final String KEY_HIDE_FOLLOW_TIP = "key_hide_follow_tip_view";
    private static final String KEY_IGNORE_ITEMS = "key_follow_ignore_items";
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

    /** A topic was opened: its updates count as seen. */
    public void putIgnoreItem(String id) {
        String items = SPHelper.getString(KEY_IGNORE_ITEMS, "");
        if (Arrays.asList(items.split(",")).contains(id)) return;
        SPHelper.putString(KEY_IGNORE_ITEMS, items.isEmpty() ? id : items + "," + id);
    }
}
