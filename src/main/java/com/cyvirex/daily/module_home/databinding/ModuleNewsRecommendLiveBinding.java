/*
 * Wraps the live slot of the recommended-news screen: three state containers (ended, preview,
 * living) and three count labels. The outer binding creates it through bind on the slot's root
 * view.
 */
package com.cyvirex.daily.module_home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyvirex.daily.module_home.R;

/**
 * The live tag over the recommended article's picture: ended, living or preview, with its count.
 */
public final class ModuleNewsRecommendLiveBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View llLiveStateEnd;

  @NonNull
  public final View llLiveStatePreview;

  @NonNull
  public final View llLiving;

  @NonNull
  public final TextView tvFinPreviewProple;

  @NonNull
  public final TextView tvLivingPeople;

  @NonNull
  public final TextView tvPreviewProple;

  /**
   * All six lookups run once and only below rootView, so a view with the same id elsewhere on the
   * screen is never picked up.
   */
  private ModuleNewsRecommendLiveBinding(View rootView) {
    this.rootView = rootView;
    llLiveStateEnd = rootView.findViewById(R.id.ll_live_state_end);
    llLiveStatePreview = rootView.findViewById(R.id.ll_live_state_preview);
    llLiving = rootView.findViewById(R.id.ll_living);
    tvFinPreviewProple = rootView.findViewById(R.id.tv_fin_preview_prople);
    tvLivingPeople = rootView.findViewById(R.id.tv_living_people);
    tvPreviewProple = rootView.findViewById(R.id.tv_preview_prople);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsRecommendLiveBinding bind(@NonNull View rootView) {
    return new ModuleNewsRecommendLiveBinding(rootView);
  }
}
