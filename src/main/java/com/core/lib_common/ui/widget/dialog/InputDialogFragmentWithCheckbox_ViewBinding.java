/*
 * Connects an InputDialogFragmentWithCheckbox to its inflated layout. The constructor finds the
 * title, input field and checkbox by id and stores them in the fragment's fields. It also wires
 * the OK and cancel buttons to clickOk and clickCancel through debouncing click listeners. unbind
 * undoes this once by clearing those fields and listeners; a second call throws
 * IllegalStateException.
 */
package com.core.lib_common.ui.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.lib_common.R;

public class InputDialogFragmentWithCheckbox_ViewBinding implements Unbinder {
    private InputDialogFragmentWithCheckbox target;

    /**
     * Keep the OK and cancel buttons so that unbind can remove their listeners.
     */
    private View view2131296375;
    private View view2131296374;

    @UiThread
    public InputDialogFragmentWithCheckbox_ViewBinding(final InputDialogFragmentWithCheckbox target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has another type.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.input_dialog_title, "field 'mTitleView'", TextView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.input_dialog_editView, "field 'mEditText'", EditText.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'mCheckBox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.input_dialog_ok, "method 'clickOk'");
        view2131296375 = view;
        // The debouncing listener drops a click that arrives right after another debounced click,
        // until a reset posted to the main thread runs. This way a quick double tap on OK does not
        // send twice.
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
        InputDialogFragmentWithCheckbox target = this.target;
        // Clearing target first makes a repeat unbind fail here, before any field is touched
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mEditText = null;
        target.mCheckBox = null;

        view2131296375.setOnClickListener(null);
        view2131296375 = null;
        view2131296374.setOnClickListener(null);
        view2131296374 = null;
    }
}
