/*
 * Connects PrivacyDialog to its content view. Each button is found, cast to Button, stored in the
 * dialog's field, and given a debouncing listener that passes the tapped view to onViewClicked,
 * which tells the buttons apart by id. The content TextView is looked up last. unbind removes both
 * listeners and nulls the dialog's fields once; calling it again throws IllegalStateException.
 */
package com.core.lib_common.ui.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.lib_common.R;

public class PrivacyDialog_ViewBinding implements Unbinder {
    private PrivacyDialog target;

    /**
     * The disagree and agree buttons are kept so that unbind can remove their listeners.
     */
    private View view2131296322;
    private View view2131296320;

    @UiThread
    public PrivacyDialog_ViewBinding(final PrivacyDialog target, View source) {
        this.target = target;

        View view;
        // Lookup and cast are separate steps because the same view serves as both a field and a
        // click source. Either step fails with a message naming the field.
        view = Utils.findRequiredView(source, R.id.btn_disagree, "field 'btnDisagree' and method 'onViewClicked'");
        target.btnDisagree = Utils.castView(view, R.id.btn_disagree, "field 'btnDisagree'", Button.class);
        view2131296322 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view so onViewClicked can branch on its id. Debouncing drops a
                // quick second tap, so a double tap does not run two step changes.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
        target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
        view2131296320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivacyDialog target = this.target;
        // target is cleared first, so a repeat call fails here without touching the dialog's
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnDisagree = null;
        target.btnAgree = null;
        target.tvContent = null;

        view2131296322.setOnClickListener(null);
        view2131296322 = null;
        view2131296320.setOnClickListener(null);
        view2131296320 = null;
    }
}
