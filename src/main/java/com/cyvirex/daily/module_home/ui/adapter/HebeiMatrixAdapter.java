package com.cyvirex.daily.module_home.ui.adapter;

import android.view.View;

import com.core.lib_common.bean.bizcore.ColumnBean;
import com.cyvirex.daily.module_home.ui.activity.ColumnDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The media matrix: each group's title ("地域矩阵", "系统矩阵"), then its columns, a row each; a tap
 * on a column opens its page.
 */
public class HebeiMatrixAdapter extends HebeiAdapter {

    public HebeiMatrixAdapter(List data) {
        super(rows(data));
    }

    /** The page's pairs (a title, then its list of columns) as rows. */
    private static List rows(List data) {
        List<Object> rows = new ArrayList<>();
        for (Object item : data) {
            if (item instanceof List) rows.addAll((List) item);
            else rows.add(item);
        }
        return rows;
    }

    @Override
    protected CharSequence rowText(Object item) {
        return item instanceof ColumnBean ? ((ColumnBean) item).name : String.valueOf(item);
    }

    @Override
    protected void onRowClick(View view, Object item, int index) {
        if (item instanceof ColumnBean) ColumnDetailActivity.start(view.getContext(), Long.parseLong(((ColumnBean) item).getId()));
    }
}
