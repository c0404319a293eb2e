/*
 * Wraps the video slot of the recommended-news screen, holding its root and the duration label
 * below it. The outer binding creates it with bind on the fl_video view, and the label is looked
 * up once in the constructor.
 */
package com.cyvirex.daily.module_home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyvirex.daily.module_home.R;

/**
 * The video tag over the recommended article's picture: its duration.
 */
public final class ModuleNewsRecommendVideoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvDuration;

  private ModuleNewsRecommendVideoBinding(View rootView) {
    this.rootView = rootView;
    tvDuration = rootView.findViewById(R.id.tv_duration);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsRecommendVideoBinding bind(@NonNull View rootView) {
    return new ModuleNewsRecommendVideoBinding(rootView);
  }
}
