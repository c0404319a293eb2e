/*
 * Assigns CommentFragment's RecyclerView and search TextView from the given root and routes search
 * taps to onViewClicked. unbind reverses both the field assignments and the listener.
 */
package com.cyvirex.daily.module_usercenter.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_usercenter.R;

public class CommentFragment_ViewBinding implements Unbinder {
  private CommentFragment target;

  /**
   * Kept separately so unbind can still remove the click listener after the target's field has
   * been nulled.
   */
  private View seerchView;

  @UiThread
  public CommentFragment_ViewBinding(final CommentFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    View view;
    // Looked up once and used both for the field cast and for the listener, which is why the error
    // text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.seerch, "field 'seerch' and method 'onViewClicked'");
    target.seerch = Utils.castView(view, R.id.seerch, "field 'seerch'", TextView.class);
    seerchView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a burst of taps
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.seerch = null;

    // Removing the listener releases the anonymous class's reference to the fragment.
    seerchView.setOnClickListener(null);
    seerchView = null;
  }
}
