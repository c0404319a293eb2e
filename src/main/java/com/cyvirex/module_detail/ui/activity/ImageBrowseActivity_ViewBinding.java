/*
 * Looks up the pager, indicator and total-count views in an ImageBrowseActivity's view tree and
 * stores them in the activity's fields. Clicks on the download and back views go to the activity's
 * single onClick handler. unbind reverses this by nulling the fields and listeners, and it may run
 * only once per binding.
 */
package com.cyvirex.module_detail.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.lib_common.ui.widget.photoview.HackyViewPager;
import com.cyvirex.module_detail.R;

public class ImageBrowseActivity_ViewBinding implements Unbinder {
  private ImageBrowseActivity target;

  private View downloadView;

  private View backView;

  @UiThread
  public ImageBrowseActivity_ViewBinding(ImageBrowseActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageBrowseActivity_ViewBinding(final ImageBrowseActivity target, View source) {
    this.target = target;

    View view;
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", HackyViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TextView.class);
    target.tottleNum = Utils.findRequiredViewAsType(source, R.id.tv_tottle_num, "field 'tottleNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_download, "method 'onClick'");
    // Kept only so unbind can detach the listener later.
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageBrowseActivity target = this.target;
    // A second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.indicator = null;
    target.tottleNum = null;

    // Listeners are cleared before the references are dropped, so the views no longer point back
    // into the activity.
    downloadView.setOnClickListener(null);
    downloadView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
