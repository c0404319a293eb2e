/*
 * Shows a message with two buttons on the confirm dialog layout, filled from a Builder. setBuilder
 * sets the message and binds the cancel view as the left button and the OK view as the right one;
 * each tap runs its listener, then dismisses.
 */
package com.core.lib_common.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.core.lib_common.R;

/**
 * A message with a left and a right button (the column rank prompts); a tap tells the builder's
 * listener and closes the dialog.
 */
public class RankTipDialog extends Dialog {

    public RankTipDialog(Context context) {
        super(context, R.style.dialog_custom);
        // Reuses the ConfirmDialog layout, so the ids confirm_title, confirm_cancel and confirm_ok
        // are read here.
        setContentView(R.layout.layout_confirm_dialog);
    }

    /**
     * Call before show; until then the buttons have no listeners and do not close the dialog.
     */
    public void setBuilder(final Builder builder) {
        ((TextView) findViewById(R.id.confirm_title)).setText(builder.message);
        bind(R.id.confirm_cancel, builder.leftText, builder.leftListener);
        bind(R.id.confirm_ok, builder.rightText, builder.rightListener);
    }

    private void bind(int id, String text, final View.OnClickListener listener) {
        TextView view = findViewById(id);
        // A null text keeps the layout's default button label; a null message clears the title
        // view.
        if (text != null) view.setText(text);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null; the dialog closes either way.
                if (listener != null) listener.onClick(v);
                dismiss();
            }
        });
    }

    /**
     * Every field starts null, so unset parts fall back as described in bind.
     */
    public static class Builder {
        private String message, leftText, rightText;
        private View.OnClickListener leftListener, rightListener;

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public Builder setOnLeftClickListener(View.OnClickListener listener) {
            leftListener = listener;
            return this;
        }

        public Builder setOnRightClickListener(View.OnClickListener listener) {
            rightListener = listener;
            return this;
        }
    }
}
