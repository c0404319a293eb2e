/*
 * Builds a typed handle to the large-image special item layout: a root LinearLayout plus eight
 * child views. Each inflate overload ends in bind, which finds every child by id in order and only
 * then calls the private constructor, so a returned instance never holds null. The first missing
 * id stops the search and is thrown as a NullPointerException.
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

public final class ModuleNewsRecommendItemSpecialLargeImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvListTag;

  @NonNull
  public final TextView tvOther;

  /**
   * tvTag holds an ImageView, found under R.id.tv_tag, so callers use ImageView methods on it and
   * not TextView ones.
   */
  @NonNull
  public final ImageView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleType2;

  @NonNull
  public final RatioRelativeLayout videoContainer;

  private ModuleNewsRecommendItemSpecialLargeImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPicture, @NonNull ImageView ivTag, @NonNull TextView tvListTag,
      @NonNull TextView tvOther, @NonNull ImageView tvTag, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleType2, @NonNull RatioRelativeLayout videoContainer) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.ivTag = ivTag;
    this.tvListTag = tvListTag;
    this.tvOther = tvOther;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvTitleType2 = tvTitleType2;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsRecommendItemSpecialLargeImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, layout attributes on the root are not applied until a caller attaches it
    // and supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsRecommendItemSpecialLargeImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false, so adding is decided
    // by attachToParent below.
    View root = inflater.inflate(R.layout.module_news_recommend_item_special_large_image, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsRecommendItemSpecialLargeImageBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id holding that view's id.
    // For example, if iv_tag is missing, id is R.id.iv_tag when the block exits, and tv_listTag
    // through video_container are not looked up at all.
    missingId: {
      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_listTag;
      TextView tvListTag = ViewBindings.findChildViewById(rootView, id);
      if (tvListTag == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      ImageView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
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

      id = R.id.video_container;
      RatioRelativeLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ModuleNewsRecommendItemSpecialLargeImageBinding((LinearLayout) rootView, ivPicture,
          ivTag, tvListTag, tvOther, tvTag, tvTitle, tvTitleType2, videoContainer);
    }
    // The resource name of the failing id becomes the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
