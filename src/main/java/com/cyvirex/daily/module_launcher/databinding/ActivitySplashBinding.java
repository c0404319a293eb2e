/*
 * View binding for activity_splash. bind looks up the progress circle and the page pager under the
 * FrameLayout root, and fails fast with the missing view's resource name if either is absent.
 * inflate builds the layout, attaches it only when asked, and delegates to bind.
 */
package com.cyvirex.daily.module_launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.core.lib_common.ui.widget.CircleProgress;
import com.cyvirex.daily.module_launcher.R;

/**
 * Holds typed references to the views of activity_splash.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleProgress splashCircleProgress;

  @NonNull
  public final ViewPager2 splashVp;

  private ActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull CircleProgress splashCircleProgress, @NonNull ViewPager2 splashVp) {
    this.rootView = rootView;
    this.splashCircleProgress = splashCircleProgress;
    this.splashVp = splashVp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below when asked, and then
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still holding the view that was
    // not found. Reaching the return means both views exist.
    missingId: {
      id = R.id.splash_circle_progress;
      CircleProgress splashCircleProgress = ViewBindings.findChildViewById(rootView, id);
      if (splashCircleProgress == null) {
        break missingId;
      }

      // The lookups run in order, so when both views are missing the error names
      // splash_circle_progress, not splash_vp.
      id = R.id.splash_vp;
      ViewPager2 splashVp = ViewBindings.findChildViewById(rootView, id);
      if (splashVp == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails this cast with
      // ClassCastException.
      return new ActivitySplashBinding((FrameLayout) rootView, splashCircleProgress, splashVp);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so the message ends
    // in, for example, id/splash_vp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
