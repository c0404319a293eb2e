/*
 * Looks up the title TextView of a history row by id and stores it in HistoryViewHolder's
 * mTitleName. unbind nulls it and throws if it is called again.
 */
package com.cyvirex.daily.module_usercenter.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_usercenter.R;

public class HistoryAdapter$HistoryViewHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.HistoryViewHolder target;

  @UiThread
  public HistoryAdapter$HistoryViewHolder_ViewBinding(HistoryAdapter.HistoryViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no title_name view or it is not a TextView.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.HistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent for later unbind calls.
    this.target = null;

    target.mTitleName = null;
  }
}
