/*
 * Builds a topic page header in code as a vertical LinearLayout. A center-cropped picture 160dp
 * high sits above a bold title and a summary. bind fills all three from the response's data and
 * loads the picture through Glide.
 */
package com.cyvirex.module_detail.ui.holder;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.articlelist.HebeiSpecialDetailResponse;
import com.zjrb.core.common.glide.GlideLoader;
import com.zjrb.core.utils.UIUtils;

/**
 * The head of a special topic page: its picture, title and summary.
 */
public class DetailHeaderHolder extends RecyclerView.ViewHolder {
    private final ImageView picture;
    private final TextView title, summary;

    public DetailHeaderHolder(RecyclerView parent) {
        super(new LinearLayout(parent.getContext()));
        LinearLayout root = (LinearLayout) itemView;
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // pad is 12dp in pixels; the summary's top padding is half of that by integer division, so
        // 36px at a density of 3 gives 18px.
        int pad = UIUtils.dip2px(12);
        picture = new ImageView(parent.getContext());
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The picture is full width and a fixed 160dp high, whatever the image's own size.
        root.addView(picture, ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(160));
        title = new TextView(parent.getContext());
        // setTextSize with a bare number uses sp, so the title scales with the user's font size.
        title.setTextSize(18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setPadding(pad, pad, pad, 0);
        root.addView(title);
        summary = new TextView(parent.getContext());
        summary.setPadding(pad, pad / 2, pad, pad);
        root.addView(summary);
    }

    public void bind(HebeiSpecialDetailResponse response) {
        HebeiSpecialDetailResponse.DataBean data = response.getData();
        // With no data the views keep whatever this holder showed before.
        if (data == null) return;
        title.setText(data.title);
        summary.setText(data.summary);
        // Glide loads the picture asynchronously into the ImageView; the title and summary are
        // already set by then.
        GlideLoader.with(picture).load(data.getPic_url()).into(picture);
    }
}
