package com.core.lib_common.utils;

import androidx.fragment.app.Fragment;

import com.core.lib_common.callback.ChannelOfferInterface;

/**
 * What a list row learns from the fragment that shows it.
 */
public class FragmentUtils {

    /**
     * A channel's news list page.
     */
    public static boolean isNewsFragment(Fragment f) {
        return f instanceof ChannelOfferInterface;
    }

    public static String getFragmentChannelId(Fragment f) {
        return isNewsFragment(f) ? ((ChannelOfferInterface) f).getMChannelId() : null;
    }

    public static String getFragmentChannelName(Fragment f) {
        return isNewsFragment(f) ? ((ChannelOfferInterface) f).getMChannelName() : null;
    }
}
