/*
 * Connects ModifySetNameActivity's views and click handlers. The two-argument constructor finds
 * the input and submit views inside source and stores them in the activity's fields. It also
 * routes taps on submit and on the top-bar back view to clickSubmit and clickBack through
 * debouncing listeners. unbind clears those fields and listeners, and can succeed only once.
 */
package com.cyvirex.daily.module_usercenter.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.lib_common.ui.widget.DiyEditText;
import com.cyvirex.daily.module_usercenter.R;

public class ModifySetNameActivity_ViewBinding implements Unbinder {
  private ModifySetNameActivity target;

  private View submitView;

  private View backView;

  @UiThread
  public ModifySetNameActivity_ViewBinding(ModifySetNameActivity activity) {
    // Searches from the window's decor view, so the ids are found anywhere in the window,
    // including the top bar.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ModifySetNameActivity_ViewBinding(final ModifySetNameActivity target, View source) {
    this.target = target;

    View view;
    target.mInput = Utils.findRequiredViewAsType(source, R.id.set_name_input_name, "field 'mInput'", DiyEditText.class);
    view = Utils.findRequiredView(source, R.id.set_name_submit, "field 'mSubmit' and method 'clickSubmit'");
    target.mSubmit = Utils.castView(view, R.id.set_name_submit, "field 'mSubmit'", TextView.class);
    // Kept so that unbind can remove the listener after the activity field has been nulled.
    submitView = view;
    // The debouncing listener ignores quick repeat taps, so a double tap does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_bar_back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifySetNameActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInput = null;
    target.mSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
