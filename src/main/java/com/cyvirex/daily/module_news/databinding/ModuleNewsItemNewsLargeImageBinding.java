/*
 * Holds typed references to the views of the module_news_item_news_large_image layout, whose root
 * is a ConstraintLayout: one image, its RatioRelativeLayout frame and three text views. The
 * inflate overloads create the layout and pass the root to bind; bind can also wrap a view
 * inflated elsewhere. bind searches for all five children in a fixed order and builds an instance
 * only when each is found, so no public field is ever null.
 */
package com.cyvirex.daily.module_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliya.view.ratio.RatioRelativeLayout;
import com.cyvirex.daily.module_news.R;

/**
 * Immutable holder; the private constructor runs only from bind.
 */
public final class ModuleNewsItemNewsLargeImageBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final RatioRelativeLayout rlPic;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPicture;

  @NonNull
  public final TextView tvTitle;

  private ModuleNewsItemNewsLargeImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPicture, @NonNull RatioRelativeLayout rlPic, @NonNull TextView tvOther,
      @NonNull TextView tvPicture, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.rlPic = rlPic;
    this.tvOther = tvOther;
    this.tvPicture = tvPicture;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsItemNewsLargeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view stays detached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemNewsLargeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout root; the parent is passed only so
    // it can build the root's layout parameters.
    View root = inflater.inflate(R.layout.module_news_item_news_large_image, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemNewsLargeImageBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RatioRelativeLayout rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_picture;
      TextView tvPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ModuleNewsItemNewsLargeImageBinding((ConstraintLayout) rootView, ivPicture, rlPic,
          tvOther, tvPicture, tvTitle);
    }
    // id is the first missing id in lookup order: if tv_picture is absent, iv_picture, rl_pic and
    // tv_other were found and the message names tv_picture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
