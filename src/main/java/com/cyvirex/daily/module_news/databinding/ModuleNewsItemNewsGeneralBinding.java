/*
 * Holds typed references to the views of the module_news_item_news_general layout, whose root and
 * picture frame are RatioRelativeLayout views. The inflate overloads create the layout and pass
 * its root to bind; bind can also wrap a view inflated elsewhere. bind searches for nine children
 * in a fixed order and treats the root itself as the tenth reference, ratioContainer, so getRoot
 * and ratioContainer return the same object. An instance exists only when every lookup succeeded.
 */
package com.cyvirex.daily.module_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliya.view.ratio.RatioRelativeLayout;
import com.cyvirex.daily.module_news.R;

/**
 * Immutable holder: all fields are final and filled by the private constructor, which only bind
 * calls.
 */
public final class ModuleNewsItemNewsGeneralBinding implements ViewBinding {
  @NonNull
  private final RatioRelativeLayout rootView;

  @NonNull
  public final ImageView iconSpecial;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView newsTime;

  /**
   * The same object as rootView, not a child, because bind takes it from the root by cast.
   */
  @NonNull
  public final RatioRelativeLayout ratioContainer;

  @NonNull
  public final RelativeLayout rlOther;

  /**
   * A RatioRelativeLayout found among the root's descendants, separate from the root.
   */
  @NonNull
  public final RatioRelativeLayout rlPic;

  @NonNull
  public final TextView tvAdTag;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvTitle;

  private ModuleNewsItemNewsGeneralBinding(@NonNull RatioRelativeLayout rootView,
      @NonNull ImageView iconSpecial, @NonNull ImageView ivAudio, @NonNull ImageView ivPicture,
      @NonNull ImageView ivTag, @NonNull TextView newsTime,
      @NonNull RatioRelativeLayout ratioContainer, @NonNull RelativeLayout rlOther,
      @NonNull RatioRelativeLayout rlPic, @NonNull TextView tvAdTag, @NonNull TextView tvOther,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconSpecial = iconSpecial;
    this.ivAudio = ivAudio;
    this.ivPicture = ivPicture;
    this.ivTag = ivTag;
    this.newsTime = newsTime;
    this.ratioContainer = ratioContainer;
    this.rlOther = rlOther;
    this.rlPic = rlPic;
    this.tvAdTag = tvAdTag;
    this.tvOther = tvOther;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RatioRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsItemNewsGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view stays detached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemNewsGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout root; the parent is passed only so it can
    // build the root's layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.module_news_item_news_general, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemNewsGeneralBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.icon_special;
      ImageView iconSpecial = ViewBindings.findChildViewById(rootView, id);
      if (iconSpecial == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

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

      id = R.id.news_time;
      TextView newsTime = ViewBindings.findChildViewById(rootView, id);
      if (newsTime == null) {
        break missingId;
      }

      // The cast runs between the news_time and rl_other lookups, so a root that is not a
      // RatioRelativeLayout throws ClassCastException before rl_other is searched, not the
      // missing-view exception.
      RatioRelativeLayout ratioContainer = (RatioRelativeLayout) rootView;

      id = R.id.rl_other;
      RelativeLayout rlOther = ViewBindings.findChildViewById(rootView, id);
      if (rlOther == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RatioRelativeLayout rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.tv_ad_tag;
      TextView tvAdTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTag == null) {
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

      // The cast repeats the one above and cannot fail here, since a wrong root type would already
      // have thrown.
      return new ModuleNewsItemNewsGeneralBinding((RatioRelativeLayout) rootView, iconSpecial,
          ivAudio, ivPicture, ivTag, newsTime, ratioContainer, rlOther, rlPic, tvAdTag, tvOther,
          tvTitle);
    }
    // id is the first id that was not found; if news_time is missing, the four image lookups
    // succeed and the message names news_time with its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
