/*
 * Looks up the recycler view in source and stores it in RedShipFragment's mRecycler; the id must
 * be present as a RecyclerView. unbind clears the field and the target, so calling it twice
 * throws.
 */
package com.cyvirex.daily.module_home.ui.fragment.news;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_home.R;

/**
 * Binds the list of module_news_fragment_redboat.
 */
public class RedShipFragment_ViewBinding implements Unbinder {
  private RedShipFragment target;

  @UiThread
  public RedShipFragment_ViewBinding(RedShipFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedShipFragment target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
