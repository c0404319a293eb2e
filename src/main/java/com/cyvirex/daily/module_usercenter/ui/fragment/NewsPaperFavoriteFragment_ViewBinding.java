/*
 * Looks up the RecyclerView of the newspaper favorites layout and stores it in
 * NewsPaperFavoriteFragment's mRecycler; unbind releases it exactly once.
 */
package com.cyvirex.daily.module_usercenter.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_usercenter.R;

public class NewsPaperFavoriteFragment_ViewBinding implements Unbinder {
  private NewsPaperFavoriteFragment target;

  @UiThread
  public NewsPaperFavoriteFragment_ViewBinding(NewsPaperFavoriteFragment target, View source) {
    this.target = target;

    // Throws, naming mRecycler, if the id is absent or the view is not a RecyclerView.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsPaperFavoriteFragment target = this.target;
    // Calling unbind again throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
