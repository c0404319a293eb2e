/*
 * Builds a typed handle to the large-image news item layout: a root LinearLayout plus thirteen
 * child views. Both inflate overloads end in bind, which looks up each child by id in a fixed
 * order and passes all of them to the private constructor, so any returned instance has every
 * field set. When a child is absent, bind stops at the first one and throws a NullPointerException
 * naming that id.
 */
package com.cyvirex.daily.module_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliya.view.ratio.RatioRelativeLayout;
import com.cyvirex.daily.module_news.R;

public final class ModuleNewsRecommendItemNewsLargeImageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind requires the root it is given to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLiveType;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvListTag;

  @NonNull
  public final TextView tvLiveState;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleType2;

  @NonNull
  public final TextView tvZan;

  @NonNull
  public final RatioRelativeLayout videoContainer;

  /**
   * Private, so bind is the only path to an instance and every argument has already passed its
   * null check.
   */
  private ModuleNewsRecommendItemNewsLargeImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLiveType, @NonNull ImageView ivPicture, @NonNull ImageView ivPlay,
      @NonNull ImageView ivTag, @NonNull LinearLayout llLive, @NonNull TextView tvDuration,
      @NonNull TextView tvListTag, @NonNull TextView tvLiveState, @NonNull TextView tvOther,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleType2, @NonNull TextView tvZan,
      @NonNull RatioRelativeLayout videoContainer) {
    this.rootView = rootView;
    this.ivLiveType = ivLiveType;
    this.ivPicture = ivPicture;
    this.ivPlay = ivPlay;
    this.ivTag = ivTag;
    this.llLive = llLive;
    this.tvDuration = tvDuration;
    this.tvListTag = tvListTag;
    this.tvLiveState = tvLiveState;
    this.tvOther = tvOther;
    this.tvTitle = tvTitle;
    this.tvTitleType2 = tvTitleType2;
    this.tvZan = tvZan;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsRecommendItemNewsLargeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes get no layout params; the caller
    // must attach the root and supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsRecommendItemNewsLargeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params, and
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.module_news_recommend_item_news_large_image, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly and
    // would otherwise throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception comes after the root was
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ModuleNewsRecommendItemNewsLargeImageBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A failed lookup breaks out with id still set and falls through to the throw; only a full
    // pass reaches the return. For example, if both iv_play and tv_zan are absent, the break at
    // iv_play leaves id as R.id.iv_play and tv_zan is never checked, so only iv_play is reported.
    missingId: {
      id = R.id.iv_live_type;
      ImageView ivLiveType = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveType == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ll_live;
      LinearLayout llLive = ViewBindings.findChildViewById(rootView, id);
      if (llLive == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_listTag;
      TextView tvListTag = ViewBindings.findChildViewById(rootView, id);
      if (tvListTag == null) {
        break missingId;
      }

      id = R.id.tv_live_state;
      TextView tvLiveState = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveState == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_type2;
      TextView tvTitleType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleType2 == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      id = R.id.video_container;
      RatioRelativeLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // Because of this cast, a root that is not a LinearLayout throws ClassCastException even
      // after every child was found.
      return new ModuleNewsRecommendItemNewsLargeImageBinding((LinearLayout) rootView, ivLiveType,
          ivPicture, ivPlay, ivTag, llLive, tvDuration, tvListTag, tvLiveState, tvOther, tvTitle,
          tvTitleType2, tvZan, videoContainer);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
