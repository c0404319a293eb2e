/*
 * Builds an empty-list row in code from a Builder: a vertical, horizontally centred column holding
 * an optional icon above grey, centred text.
 */
package com.zjrb.core.recycleView;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row a list shows when it has no data: an icon (optional) over a line of text.
 */
public class EmptyPageHolder extends RecyclerView.ViewHolder {

    public EmptyPageHolder(ViewGroup parent, Builder builder) {
        super(new LinearLayout(parent.getContext()));
        LinearLayout layout = (LinearLayout) itemView;
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // 80 dp in pixels. At density 3 this is 240 px above and below the content, and the text
        // gets pad / 4, 60 px, above it.
        int pad = (int) (80 * parent.getResources().getDisplayMetrics().density);
        layout.setPadding(0, pad, 0, pad);
        // RecyclerView layout params make the row as wide as the list and as tall as its content.
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // A resId of 0, the Builder's default, adds no icon. Content left unset shows empty text.
        if (builder.resId != 0) {
            ImageView icon = new ImageView(parent.getContext());
            icon.setImageResource(builder.resId);
            layout.addView(icon);
        }
        TextView text = new TextView(parent.getContext());
        text.setText(builder.content);
        text.setTextColor(Color.parseColor("#999999"));
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, pad / 4, 0, 0);
        layout.addView(text);
    }

    public View getItemView() {
        return itemView;
    }

    public static class Builder {
        private CharSequence content;
        private int resId;

        public static Builder create() {
            return new Builder();
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder resId(int resId) {
            this.resId = resId;
            return this;
        }
    }
}
