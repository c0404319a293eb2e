package com.cyvirex.daily.module_home.ui.adapter;

/**
 * Columns with a subscribe action. Its rows report an action on a column to the page.
 */
public class ColumnAdapter {

    public interface OnColumnClickListener {
        /** action 1 subscribes, anything else unsubscribes; abandon drops a failure silently. */
        void onColumnAction(int columnId, int action, boolean abandon);
    }
}
