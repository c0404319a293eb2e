/*
 * Wraps one tag slot of the recommended-news screen and keeps only its root view. The outer
 * binding builds two of these through bind, for fl_image and fl_special.
 */
package com.cyvirex.daily.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A media tag over the recommended article's picture (picture set, special).
 */
public final class ModuleNewsRecommendTagBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ModuleNewsRecommendTagBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsRecommendTagBinding bind(@NonNull View rootView) {
    return new ModuleNewsRecommendTagBinding(rootView);
  }
}
