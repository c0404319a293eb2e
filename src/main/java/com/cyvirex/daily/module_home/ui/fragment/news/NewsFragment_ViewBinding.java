/*
 * Looks up the viewstub, recycler and root_frame views in source and stores them in NewsFragment's
 * fields; Utils.findRequiredViewAsType requires each id to be present with that type. unbind nulls
 * the three fields and drops the target, so a second unbind throws IllegalStateException.
 */
package com.cyvirex.daily.module_home.ui.fragment.news;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_home.R;

/**
 * Binds the list, the city stub and the root frame of module_news_fragment_news.
 */
public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.mViewStub = Utils.findRequiredViewAsType(source, R.id.viewstub, "field 'mViewStub'", ViewStub.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRootFrame = Utils.findRequiredViewAsType(source, R.id.root_frame, "field 'mRootFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    // A cleared target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStub = null;
    target.mRecycler = null;
    target.mRootFrame = null;
  }
}
