/*
 * Header row of search results, built in code as a padded TextView. It reads 作者“keyword”： followed
 * by the found author names joined with 、, and setAuthors hides it when no author was found.
 */
package com.cyvirex.daily.module_news.ui.widget;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Header line over the results of a search: the authors found, hidden when there are none.
 */
public class AuthorHeader extends RecyclerView.ViewHolder {

    public AuthorHeader(ViewGroup parent) {
        super(new TextView(parent.getContext()));
        // 14 dp in pixels, for example 42 px at density 3.
        int pad = (int) (14 * parent.getResources().getDisplayMetrics().density);
        itemView.setPadding(pad, pad, pad, pad);
        ((TextView) itemView).setTextColor(Color.parseColor("#222222"));
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setAuthors(List<String> authors, String keyword) {
        boolean show = authors != null && !authors.isEmpty();
        itemView.setVisibility(show ? View.VISIBLE : View.GONE);
        // The height is set to 0 as well as GONE so the hidden header takes no space, and null or
        // empty authors also clear the text.
        itemView.getLayoutParams().height = show ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        ((TextView) itemView).setText(show ? "作者“" + keyword + "”：" + TextUtils.join("、", authors) : "");
    }
}
