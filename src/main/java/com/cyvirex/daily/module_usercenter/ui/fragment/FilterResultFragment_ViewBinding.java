/*
 * Binds three views of the filter result screen to FilterResultFragment: its RecyclerView, the
 * date title and the description text. Each is found by id and type-checked, and unbind nulls them
 * and can run only once.
 */
package com.cyvirex.daily.module_usercenter.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_usercenter.R;

public class FilterResultFragment_ViewBinding implements Unbinder {
  private FilterResultFragment target;

  @UiThread
  public FilterResultFragment_ViewBinding(FilterResultFragment target, View source) {
    this.target = target;

    // Throws with the field name if recycler is missing or is not a RecyclerView.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.dateTitle = Utils.findRequiredViewAsType(source, R.id.dateTitle, "field 'dateTitle'", TextView.class);
    target.descriprion = Utils.findRequiredViewAsType(source, R.id.descriprion, "field 'descriprion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as used up before the fields are cleared.
    this.target = null;

    target.mRecycler = null;
    target.dateTitle = null;
    target.descriprion = null;
  }
}
