/*
 * Builds a modal message dialog from the dlg_alert layout. The layout holds a horizontal and a
 * vertical pair of buttons, and show() makes only one pair visible. Every public constructor and
 * Builder.create() funnels into the private constructor. It binds the views, applies the texts,
 * and wraps each listener in DismissListener, so a wired button runs the caller's listener and
 * then closes the dialog. The horizontal cancel button appears only when Builder received a cancel
 * listener. The setters adjust visibility, colour, text and cancelability before show().
 */
package com.core.lib_common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.lib_common.R;

public class MessageDialog extends Dialog {


    /**
     * show() refuses to display when this is null or finishing, so the dialog never appears over
     * an activity that is going away.
     */
    private Activity mParentActivity;
    private TextView tvTitle;
    private TextView tvMessage;

    private TextView btnCancel;
    private TextView btnConfirm;

    /**
     * btnConfirm2 and btnCancel2 belong to the vertical row alertBtnLay2; btnConfirm and btnCancel
     * belong to the horizontal row alertBtnLay1.
     */
    private TextView btnConfirm2;

    private TextView btnCancel2;

    private LinearLayout alertBtnLay2;
    private LinearLayout alertBtnLay1;

    private View dividerLine;


    /**
     * Lifts the constructor's non-cancelable setup, so back and outside taps dismiss the dialog
     * without calling any listener.
     */
    public void setCanBeCanceled() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setCancelBtnGone() {
        if (btnCancel != null) {
            btnCancel.setVisibility(View.GONE);
        }

        // The divider is hidden with the button so the lone confirm button has no stray separator
        // beside it.
        dividerLine.setVisibility(View.GONE);
    }

    /**
     * Recolours only the horizontal-row cancel button. The string goes through Color.parseColor,
     * which accepts forms like "#FF0000" and throws IllegalArgumentException for unknown ones.
     */
    public void setCancelColor(String color) {
        if (btnCancel != null) {
            btnCancel.setTextColor(Color.parseColor(color));
        }
    }

    /**
     * Both rows get the text, so the label matches whichever row show() exposes.
     */
    public void setCancelContent(String text) {
        if (btnCancel != null) {
            btnCancel.setText(text);
        }
        if (btnCancel2 != null) {
            btnCancel2.setText(text);
        }
    }

    public void setConfirmColor(String color) {
        if (btnConfirm != null) {
            btnConfirm.setTextColor(Color.parseColor(color));
        }
    }

    public void setConfirmContent(String text) {
        if (btnConfirm != null) {
            btnConfirm.setText(text);
        }
        if (btnConfirm2 != null) {
            btnConfirm2.setText(text);
        }
    }

    /**
     * Read only inside show(), so setButtonVertical has to be called before show() to take effect.
     */
    private boolean isButtonVertical = false;

    @Override
    public void show() {
        // Returns silently rather than throwing, so a caller cannot tell whether the dialog
        // appeared.
        if (null == mParentActivity || mParentActivity.isFinishing()) {
            return;
        }
        if (isButtonVertical) {
            alertBtnLay1.setVisibility(View.GONE);
            alertBtnLay2.setVisibility(View.VISIBLE);
        } else {
            alertBtnLay1.setVisibility(View.VISIBLE);
            alertBtnLay2.setVisibility(View.GONE);
        }
        super.show();
    }

    public MessageDialog(Context context, String message) {
        // These convenience forms have no title, so the title is hidden. Cancel is disabled, and
        // the empty button texts keep the layout's default labels.
        this(context, null, message, false, null, null, "", "");
    }

    public MessageDialog(Context context, int messageId) {
        this(context, null, context.getString(messageId), false, null, null, "", "");
    }


    public MessageDialog(Context context, String message, View.OnClickListener listener) {
        this(context, null, message, false, listener, null, "", "");
    }


    public MessageDialog(Context context, int messageId, View.OnClickListener listener) {
        this(context, null, context.getString(messageId), false, listener, null, "", "");

    }

    /**
     * The context must be an Activity because of the cast below; any other Context throws
     * ClassCastException here.
     */
    private MessageDialog(Context context, String title, String message, boolean isEnableCancel, View.OnClickListener confirmListener, View.OnClickListener cancelListener, String confirmButText, String cancelButText) {
        super(context, R.style.dialog_custom);
        setContentView(R.layout.dlg_alert);
        // Starts non-cancelable; setCanBeCanceled is the only way to relax this.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        this.mParentActivity = (Activity) context;

        alertBtnLay1 = findViewById(R.id.alert_btn_lay1);
        alertBtnLay2 = findViewById(R.id.alert_btn_lay2);
        tvTitle = findViewById(R.id.dlg_alert_title);
        tvMessage = findViewById(R.id.dlg_alert_message);

        btnCancel = findViewById(R.id.dlg_alert_cancel);
        btnConfirm = findViewById(R.id.dlg_alert_ok);
        // A null or empty text keeps the layout's own label; for example, "授权" from
        // ImgUploadDialog replaces it.
        if (!TextUtils.isEmpty(confirmButText)) {
            btnConfirm.setText(confirmButText);
        }
        if (!TextUtils.isEmpty(cancelButText)) {
            btnCancel.setText(cancelButText);
        }
        btnConfirm2 = findViewById(R.id.dlg_alert_ok_2);
        btnCancel2 = findViewById(R.id.dlg_alert_cancel_2);


        dividerLine = findViewById(R.id.dlg_alert_btn_divider);

        tvMessage.setText(message);
        // Both confirm buttons share the listener. A null listener still yields a click that only
        // dismisses.
        btnConfirm.setOnClickListener(new DismissListener(this, confirmListener));

        btnConfirm2.setOnClickListener(new DismissListener(this, confirmListener));
        // The vertical cancel button is wired whether or not cancel is enabled, unlike the
        // horizontal one below.
        btnCancel2.setOnClickListener(new DismissListener(this, cancelListener));

        // Only null hides the title; an empty string leaves an empty, visible title view.
        if (title == null) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        // This is true only when Builder.setCancelListener was called; otherwise the horizontal
        // cancel button and its divider are hidden.
        if (isEnableCancel) {

            btnCancel.setOnClickListener(new DismissListener(this, cancelListener));
        } else {
            btnCancel.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        }
    }

    public void setButtonVertical(boolean buttonVertical) {
        isButtonVertical = buttonVertical;
    }

    /**
     * Runs the caller's listener first and dismisses afterwards. The listener therefore still sees
     * the dialog showing, and if it throws, the dismiss is skipped.
     */
    private static class DismissListener implements View.OnClickListener {

        Dialog dialog;

        View.OnClickListener listener;

        DismissListener(Dialog dialog, View.OnClickListener listener) {
            this.dialog = dialog;
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onClick(v);
            }
            if (dialog != null) {
                dialog.dismiss();
            }

        }
    }


    /**
     * Only collects values; each create() call builds a new MessageDialog from the current values,
     * so one builder can produce several dialogs.
     */
    public static class Builder {
        private String mTitle;
        private String mMessage;
        private Context mContext;

        private boolean mIsEnableCancel = false;
        private View.OnClickListener mCancelListener;
        private View.OnClickListener mConfirmListener;

        private String confirmButText;
        private String cancelButText;


        public Builder(Context mContext) {
            this.mContext = mContext;

        }

        /**
         * Any listener, even a no-op lambda or null, enables the horizontal cancel button; a null
         * one gives a dismiss-only click.
         */
        public Builder setCancelListener(View.OnClickListener listener) {
            this.mCancelListener = listener;
            this.mIsEnableCancel = true;
            return this;
        }

        /**
         * Resource ids are resolved at once through the builder's context, not at create().
         */
        public Builder setMessage(int messageId) {
            mMessage = mContext.getString(messageId);
            return this;
        }

        public Builder setTitle(int titleId) {
            mTitle = mContext.getString(titleId);
            return this;
        }

        public Builder setMessage(String message) {
            this.mMessage = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public MessageDialog create() {

            return new MessageDialog(mContext, mTitle, mMessage, mIsEnableCancel, mConfirmListener, mCancelListener, confirmButText, cancelButText);
        }

        public Builder setCancelButText(String cancelButText) {
            this.cancelButText = cancelButText;
            return this;
        }

        public Builder setConfirmButText(String confirmButText) {
            this.confirmButText = confirmButText;
            return this;
        }

        public Builder setConfirmListener(View.OnClickListener confirmListener) {
            this.mConfirmListener = confirmListener;
            return this;
        }
    }


}
