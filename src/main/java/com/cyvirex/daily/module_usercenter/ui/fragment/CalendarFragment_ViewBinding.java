/*
 * Assigns the calendar score TextView to a CalendarFragment field and clears it again on unbind.
 */
package com.cyvirex.daily.module_usercenter.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_usercenter.R;

public class CalendarFragment_ViewBinding implements Unbinder {
  private CalendarFragment target;

  @UiThread
  public CalendarFragment_ViewBinding(CalendarFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView. The string names the field in
    // that error.
    target.mScoreView = Utils.findRequiredViewAsType(source, R.id.calender_score, "field 'mScoreView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarFragment target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScoreView = null;
  }
}
