/*
 * A DialogFragment that builds its view from the arguments Bundle: KEY_FLAG chooses the note text
 * and Glide loads the picture from KEY_URL. The OK button dismisses it, and a dismissal by that
 * button or otherwise reaches onDismiss, which calls the callback set beforehand with setCallback.
 */
package com.cyvirex.daily.module_usercenter.ui.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.cyvirex.daily.module_usercenter.R;

/**
 * Shown after a packet is received: its picture (KEY_URL) and a note; KEY_FLAG true means the
 * packet came from a finished task. Closing it calls the callback.
 */
public class RedPacketTipDialog extends DialogFragment {

    public static final String KEY_FLAG = "key_flag";
    public static final String KEY_URL = "key_url";

    /**
     * The callback is held only in this field and not in the arguments, so a dialog the system
     * recreates has none and onDismiss skips the call.
     */
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_user_dialog_red_packet_tip, container, false);
        // Missing arguments fall back to an empty Bundle, which gives false for KEY_FLAG and a
        // null link for Glide.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ((TextView) view.findViewById(R.id.tv_tip)).setText(args.getBoolean(KEY_FLAG) ? "任务完成，红包已领取" : "红包领取成功");
        Glide.with(this).load(args.getString(KEY_URL)).into((ImageView) view.findViewById(R.id.iv_tip));
        view.findViewById(R.id.tv_tip_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // setCallback is optional, so the call is guarded.
        if (callback != null) {
            callback.onFinish();
        }
    }

    public interface Callback {
        void onFinish();
    }
}
