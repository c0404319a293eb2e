/*
 * View binding for activity_main, whose root is a FrameLayout with no child views bound. Both
 * inflate overloads build the layout and hand it to bind, which only checks and casts the root.
 */
package com.cyvirex.daily.module_launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvirex.daily.module_launcher.R;

/**
 * Holds the root of activity_main; its main_fragment is reached through the FragmentManager.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityMainBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the parent only supplies layout params. It is
    // added below only when asked, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null root is still checked at runtime and reported as
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires the layout's root to be a FrameLayout; any other root type throws
    // ClassCastException.
    return new ActivityMainBinding((FrameLayout) rootView);
  }
}
