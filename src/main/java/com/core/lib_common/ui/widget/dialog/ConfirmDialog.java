/*
 * Builds a two-button confirm dialog on a content layout: the constructor finds the title, OK and
 * cancel views once, and each button tells the optional listener before it dismisses the dialog.
 * Subclasses can pass another layout that has the same three ids. Setters change the views at
 * once, so they can run before or after show.
 */
package com.core.lib_common.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.core.lib_common.R;

/**
 * Centred question with OK and cancel. Both buttons close the dialog after telling the listener.
 * Setters return the dialog, so it can be built in one expression.
 */
public class ConfirmDialog extends Dialog {

    private final TextView mTitleView;
    private final TextView mOkView;
    private final TextView mCancelView;
    /**
     * Null until set; the buttons then only dismiss.
     */
    private OnConfirmListener mListener;

    public ConfirmDialog(Context context) {
        this(context, R.layout.layout_confirm_dialog);
    }

    /**
     * A layout without confirm_title, confirm_ok or confirm_cancel leaves a field null and the
     * next setOnClickListener fails.
     */
    protected ConfirmDialog(Context context, @LayoutRes int layout) {
        super(context, R.style.dialog_custom);
        setContentView(layout);
        mTitleView = findViewById(R.id.confirm_title);
        mOkView = findViewById(R.id.confirm_ok);
        mCancelView = findViewById(R.id.confirm_cancel);
        mOkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The listener runs before dismiss, so it can still read the dialog's views.
                    mListener.onOK();
                }
                dismiss();
            }
        });
        mCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCancel();
                }
                dismiss();
            }
        });
    }

    /**
     * An overload of Dialog.setTitle that fills the content title view, not the window title; a
     * String argument picks this one.
     */
    public ConfirmDialog setTitle(String title) {
        mTitleView.setText(title);
        return this;
    }

    public ConfirmDialog setOkText(String text) {
        mOkView.setText(text);
        return this;
    }

    /**
     * Null or empty hides the cancel button.
     */
    public ConfirmDialog setCancelText(String text) {
        mCancelView.setText(text);
        // Hiding leaves OK as the only way to close from the buttons, with only onOK reported.
        mCancelView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public ConfirmDialog setOnConfirmListener(OnConfirmListener listener) {
        mListener = listener;
        return this;
    }

    public interface OnConfirmListener {
        void onOK();

        void onCancel();
    }
}
