/*
 * Binds the local-news fragment's LinearLayout root to its city tab strip, a
 * DispatchTouchFrameLayout and the ViewPager2 of city pages. Only bind creates instances, and the
 * constructor looks each child up once by id.
 */
package com.cyvirex.daily.module_home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvirex.daily.module_home.R;
import com.cyvirex.module_detail.ui.widget.DispatchTouchFrameLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of module_local_fragment_local: the city tabs over the cities' pages.
 */
public final class ModuleLocalFragmentLocalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final DispatchTouchFrameLayout dispatchView;

  @NonNull
  public final ViewPager2 viewPager;

  private ModuleLocalFragmentLocalBinding(LinearLayout rootView) {
    this.rootView = rootView;
    tab = rootView.findViewById(R.id.tab);
    dispatchView = rootView.findViewById(R.id.dispatch_view);
    viewPager = rootView.findViewById(R.id.view_pager);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleLocalFragmentLocalBinding bind(@NonNull View rootView) {
    // The cast makes a root that is not a LinearLayout fail here with ClassCastException.
    return new ModuleLocalFragmentLocalBinding((LinearLayout) rootView);
  }
}
