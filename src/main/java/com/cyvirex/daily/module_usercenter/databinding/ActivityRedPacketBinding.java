/*
 * Gives typed access to the red-packet screen's views. inflate builds the layout without a parent,
 * and the private constructor looks up each field once from that root. Callers then reach the
 * list, toolbar and back button through the fields and must attach getRoot themselves.
 */
package com.cyvirex.daily.module_usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvirex.daily.module_usercenter.R;

/**
 * Binds R.layout.activity_red_packet.
 */
public final class ActivityRedPacketBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final LinearLayout llRedPacket;
    public final RecyclerView rvRedPacket;
    public final ConstraintLayout clToolbar;
    public final ImageView ivBack;

    /**
     * Each lookup uses findViewById, so a field is null, not an error, when its id is missing from
     * the layout.
     */
    private ActivityRedPacketBinding(FrameLayout rootView) {
        this.rootView = rootView;
        llRedPacket = rootView.findViewById(R.id.ll_red_packet);
        rvRedPacket = rootView.findViewById(R.id.rv_red_packet);
        clToolbar = rootView.findViewById(R.id.cl_toolbar);
        ivBack = rootView.findViewById(R.id.iv_back);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast throws ClassCastException if the layout's root is not a FrameLayout.
        return new ActivityRedPacketBinding((FrameLayout) inflater.inflate(R.layout.activity_red_packet, null, false));
    }
}
