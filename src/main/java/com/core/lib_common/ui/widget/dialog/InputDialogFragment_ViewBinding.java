/*
 * Connects an InputDialogFragment to its inflated layout. It finds the title and input views by id
 * and assigns them to the fragment. It also routes taps on the OK and cancel buttons to clickOk
 * and clickCancel through debouncing listeners. unbind clears those fields and listeners exactly
 * once and rejects a second call.
 */
package com.core.lib_common.ui.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.lib_common.R;

public class InputDialogFragment_ViewBinding implements Unbinder {
    private InputDialogFragment target;

    /**
     * The OK and cancel buttons are held here only so that unbind can detach their listeners.
     */
    private View view2131296375;
    private View view2131296374;

    @UiThread
    public InputDialogFragment_ViewBinding(final InputDialogFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or wrong view type stops binding with an exception that names the field.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.input_dialog_title, "field 'mTitleView'", TextView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.input_dialog_editView, "field 'mEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.input_dialog_ok, "method 'clickOk'");
        view2131296375 = view;
        // The debouncing listener ignores a second tap that comes before the main thread resets
        // it, so one tap leads to at most one clickOk.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOk();
            }
        });
        view = Utils.findRequiredView(source, R.id.input_dialog_cancel, "method 'clickCancel'");
        view2131296374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InputDialogFragment target = this.target;
        // target is nulled first, so a repeat unbind throws here instead of clearing fields a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mEditText = null;

        view2131296375.setOnClickListener(null);
        view2131296375 = null;
        view2131296374.setOnClickListener(null);
        view2131296374 = null;
    }
}
