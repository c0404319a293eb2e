/*
 * Binds ColumnFragment's tips text, recycler view and empty container from the given root view,
 * and clears those fields again on unbind. Unbind may run only once per binding.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_home.R;

public class ColumnFragment_ViewBinding implements Unbinder {
  private ColumnFragment fragment;

  @UiThread
  public ColumnFragment_ViewBinding(ColumnFragment target, View source) {
    this.fragment = target;

    // findRequiredViewAsType throws if the id is missing or the view is another type, naming the
    // field in the message.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.column_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.column_empty_container, "field 'mEmptyContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnFragment target = this.fragment;
    // A null target means unbind already ran, so a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.fragment = null;

    target.tvTips = null;
    target.mRecyclerView = null;
    target.mEmptyContainer = null;
  }
}
