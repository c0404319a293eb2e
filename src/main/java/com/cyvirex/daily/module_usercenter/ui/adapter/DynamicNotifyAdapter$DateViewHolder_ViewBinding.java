/*
 * Binds the tv_time TextView of the given view into a DynamicNotifyAdapter.DateViewHolder, and
 * fails right away if the view is missing. unbind clears that field and the saved target, so a
 * second call throws IllegalStateException.
 */
package com.cyvirex.daily.module_usercenter.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_usercenter.R;

public class DynamicNotifyAdapter$DateViewHolder_ViewBinding implements Unbinder {
  private DynamicNotifyAdapter.DateViewHolder target;

  @UiThread
  public DynamicNotifyAdapter$DateViewHolder_ViewBinding(DynamicNotifyAdapter.DateViewHolder target,
      View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicNotifyAdapter.DateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
  }
}
