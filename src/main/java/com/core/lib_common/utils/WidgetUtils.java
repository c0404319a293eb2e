package com.core.lib_common.utils;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Takes the long-press tooltip off tabs: a consumed long click shows no tooltip.
 */
public class WidgetUtils {

    private static final View.OnLongClickListener CONSUME = v -> true;

    /** The item views carry their menu item ids. */
    public static void clearBottomNavigationLongPress(BottomNavigationView view, List<Integer> itemIds) {
        for (Integer id : itemIds) {
            View item = view.findViewById(id);
            if (item != null) {
                item.setOnLongClickListener(CONSUME);
            }
        }
    }

    /** Only the tabs present now; call again after the tabs change. */
    public static void clearTabLayoutLongPress(TabLayout tabLayout) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.view.setOnLongClickListener(CONSUME);
            }
        }
    }
}
