/*
 * Inflates or wraps activity_zt_news and keeps a back ImageView and a FrameLayout container. bind
 * finds each child before any object exists, then passes the found views to the constructor. The
 * id variable tracks the current lookup, so a failure reports exactly which view was missing.
 */
package com.cyvirex.daily.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvirex.daily.module_home.R;

/**
 * Holds typed references to the views of activity_zt_news: the back button over the topic list's
 * container.
 */
public final class ActivityZtNewsBinding implements ViewBinding {
  /**
   * Set from the root cast in bind, which happens only after both children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Receives views already resolved by bind and only stores them, so it never searches or fails.
   */
  private ActivityZtNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
      @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZtNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZtNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent contributes layout params only. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_zt_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches below the root, not the root itself.
   */
  @NonNull
  public static ActivityZtNewsBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets any failed lookup jump past the constructor call with id still holding
    // the failing resource. If frame_container alone is missing, id equals R.id.frame_container
    // and the message names it.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type would
      // be.
      return new ActivityZtNewsBinding((LinearLayout) rootView, backImg, frameContainer);
    }
    // Only reached through a break, so id always holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
