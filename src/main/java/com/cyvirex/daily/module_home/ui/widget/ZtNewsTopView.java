/*
 * Builds a topic list header in code: a full-width, centre-cropped picture stacked above a padded
 * summary text, sized to sit in a RecyclerView. setData loads the picture with Glide and shows the
 * summary only when it has text.
 */
package com.cyvirex.daily.module_home.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * Head of a topic list: the topic's picture over its summary.
 */
public class ZtNewsTopView extends LinearLayout {

    private final ImageView imageView;
    private final TextView summaryView;

    public ZtNewsTopView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // RecyclerView.LayoutParams let the header be used directly as a list item: full width,
        // with height taken from its children.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Sizes are dp turned into pixels. On a density 3 screen the picture is 540 px tall and
        // each padding is 42 px.
        float density = getResources().getDisplayMetrics().density;
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (180 * density)));
        summaryView = new TextView(context);
        int pad = (int) (14 * density);
        summaryView.setPadding(pad, pad, pad, pad);
        addView(summaryView);
    }

    public void setData(String img, String summary) {
        Glide.with(this).load(img).into(imageView);
        summaryView.setText(summary);
        // A null or empty summary removes the text view entirely, so no padded blank strip is left
        // under the picture.
        summaryView.setVisibility(TextUtils.isEmpty(summary) ? View.GONE : View.VISIBLE);
    }
}
