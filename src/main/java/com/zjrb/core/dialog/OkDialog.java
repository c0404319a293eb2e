/*
 * Wraps ConfirmDialog as a one-button message dialog, renaming its title and OK setters to message
 * and confirm setters that return this for chaining.
 */
package com.zjrb.core.dialog;

import android.content.Context;
import android.view.View;

import com.core.lib_common.ui.widget.dialog.ConfirmDialog;

/**
 * A message with one confirm button (ConfirmDialog without cancel).
 */
public class OkDialog extends ConfirmDialog {

    public OkDialog(Context context) {
        super(context);
        setCancelText(null);
    }

    public OkDialog setMessage(String message) {
        setTitle(message);
        return this;
    }

    public OkDialog setConfirmText(String text) {
        setOkText(text);
        return this;
    }

    public OkDialog setOnConfirmListener(final OnConfirmListener listener) {
        // The OK view is looked up once, here, and handed to the listener on each confirm. onOK
        // calls the listener unchecked, so it must not be null; cancel does nothing.
        final View ok = findViewById(com.core.lib_common.R.id.confirm_ok);
        setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onOK() {
                listener.onConfirm(ok);
            }

            @Override
            public void onCancel() {
            }
        });
        return this;
    }

    public interface OnConfirmListener {
        void onConfirm(View v);
    }
}
