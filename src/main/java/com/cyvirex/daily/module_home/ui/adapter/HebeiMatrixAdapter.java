package com.cyvirex.daily.module_home.ui.adapter;

import android.text.TextUtils;

import com.core.lib_common.bean.bizcore.ColumnBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The media matrix: each group's title ("地域矩阵", "系统矩阵"), then its columns' names.
 */
public class HebeiMatrixAdapter extends HebeiAdapter {

    public HebeiMatrixAdapter(List data) {
        super(data);
    }

    @Override
    protected CharSequence rowText(Object item) {
        if (!(item instanceof List)) return String.valueOf(item);
        List<String> names = new ArrayList<>();
        for (Object column : (List) item) names.add(((ColumnBean) column).name);
        return TextUtils.join("  ", names);
    }
}
