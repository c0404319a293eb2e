package com.core.lib_player.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.core.lib_player.R;

/**
 * Like count under the like icon; shows the word for "like" while the count is 0.
 */
public class ZanTextView extends TextView {

    public ZanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZanCount(int count) {
        setText(count > 0 ? String.valueOf(count) : getContext().getString(R.string.module_player_zan));
    }
}
