/*
 * Fills one dialog layout in two modes through bind: with no OK text it shows btn_left and
 * btn_right, otherwise only btn_ok with that text. Every button shares one click handler that
 * calls the builder's listener and then dismisses.
 */
package com.core.lib_common.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.core.lib_common.R;

/**
 * Title, message and two buttons (btn_left cancel, btn_right confirm). A tap goes to the
 * builder's listener, then the dialog closes.
 */
public class ZBDialog extends Dialog {

    public ZBDialog(Context context) {
        super(context, R.style.dialog_custom);
        // The layout must hold zb_dialog_title, zb_dialog_message, btn_ok, btn_left and btn_right,
        // as bind looks them all up.
        setContentView(R.layout.module_biz_zb_dialog);
    }

    public void setBuilder(Builder builder) {
        // Passing null okText picks the two-button mode.
        bind(builder.title, builder.message, null, builder.listener);
    }

    /** okText null shows the two buttons, else only btn_ok with that text. */
    void bind(String title, String message, String okText, final View.OnClickListener listener) {
        ((TextView) findViewById(R.id.zb_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.zb_dialog_message)).setText(message);
        TextView ok = findViewById(R.id.btn_ok);
        ok.setText(okText);
        // The visibility of btn_ok and that of the pair are always opposite, so exactly one mode
        // is on screen.
        ok.setVisibility(okText != null ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_left).setVisibility(okText == null ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_right).setVisibility(okText == null ? View.VISIBLE : View.GONE);
        // One handler for all buttons; the listener tells them apart through v, for example by
        // v.getId().
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        };
        // Hidden buttons are wired too, so the same bind serves both modes.
        for (int id : new int[]{R.id.btn_left, R.id.btn_right, R.id.btn_ok}) {
            findViewById(id).setOnClickListener(click);
        }
    }

    public static class Builder {
        String title;
        String message;
        View.OnClickListener listener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setOnClickListener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
