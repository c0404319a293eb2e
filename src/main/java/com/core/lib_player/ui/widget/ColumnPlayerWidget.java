package com.core.lib_player.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * The column name of the playing video; hidden when the article has none.
 */
public class ColumnPlayerWidget extends TextView {

    public ColumnPlayerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColumnName(String name) {
        setText(name);
        setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
    }
}
