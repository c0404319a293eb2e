/*
 * Horizontal row built in code that shows one centred text per category of a DataRedShipListBean,
 * each taking an equal share of the width. setData and refreshData both rebuild all children from
 * the new data.
 */
package com.cyvirex.daily.module_news.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.lib_common.bean.articlelist.ChannelBean;
import com.core.lib_common.bean.articlelist.DataRedShipListBean;

/**
 * The categories of a red-ship channel, one name each in a row.
 */
public class RedShipTopCategoryView extends LinearLayout {

    /** name, id: the channel whose categories these are. */
    public RedShipTopCategoryView(Context context, String name, String id) {
        super(context);
        setOrientation(HORIZONTAL);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }

    public void setData(DataRedShipListBean data) {
        removeAllViews();
        // Old children are removed first, so null data or a null class_list leaves the row empty.
        if (data == null || data.class_list == null) return;
        for (ChannelBean category : data.class_list) {
            TextView text = new TextView(getContext());
            text.setText(category.getName());
            text.setGravity(Gravity.CENTER);
            // Width 0 with weight 1 splits the row evenly; for example, four categories get a
            // quarter of the width each.
            addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void refreshData(DataRedShipListBean data) {
        setData(data);
    }
}
