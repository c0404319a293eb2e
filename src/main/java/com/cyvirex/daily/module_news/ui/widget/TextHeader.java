package com.cyvirex.daily.module_news.ui.widget;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Header line over the news results of a search: which keyword they contain.
 */
public class TextHeader extends RecyclerView.ViewHolder {

    public TextHeader(ViewGroup parent) {
        super(new TextView(parent.getContext()));
        int pad = (int) (14 * parent.getResources().getDisplayMetrics().density);
        itemView.setPadding(pad, pad, pad, pad / 2);
        ((TextView) itemView).setTextColor(Color.parseColor("#666666"));
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setKeyword(String keyword) {
        ((TextView) itemView).setText("包含“" + keyword + "”的新闻");
    }

    public void setVisiable(boolean visible) {
        itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // A gone row still takes its height in a list unless it is sized to nothing.
        itemView.getLayoutParams().height = visible ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
    }
}
