package com.core.lib_player.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.core.lib_player.R;

/**
 * First page of the vertical list when the opened video is no longer available.
 */
public class InvaildVideoHeader {

    private final View itemView;

    public InvaildVideoHeader(ViewGroup parent) {
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.module_player_header_invalid_video, parent, false);
    }

    public View getItemView() {
        return itemView;
    }
}
