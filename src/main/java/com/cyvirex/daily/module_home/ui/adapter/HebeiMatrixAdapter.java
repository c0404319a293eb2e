package com.cyvirex.daily.module_home.ui.adapter;

import java.util.List;

/**
 * The media matrix: each group's title ("地域矩阵", "系统矩阵"), then its columns.
 */
public class HebeiMatrixAdapter extends HebeiAdapter {

    public HebeiMatrixAdapter(List data) {
        super(data);
    }

    @Override
    protected CharSequence rowText(Object item) {
        return item instanceof List ? ((List) item).size() + " 个栏目" : String.valueOf(item);
    }
}
