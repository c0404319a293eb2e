/*
 * Binds the news-history list item layout, whose root is a RatioRelativeLayout. inflate creates
 * the view tree from the layout resource and passes its root to bind. bind fetches each required
 * child by id in a fixed order and builds an instance that holds them in final fields. If any
 * child is missing, bind stops at that lookup and throws a NullPointerException carrying the
 * resource name of the missing id. The checkbox, title, time and image views are then reached
 * through the public fields.
 */
package com.cyvirex.daily.module_usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliya.view.ratio.RatioRelativeLayout;
import com.cyvirex.daily.module_usercenter.R;

/**
 * Only bind can create an instance, because the constructor is private.
 */
public final class ViewNewsItemNewsHistoryBinding implements ViewBinding {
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
   * Same object as rootView: bind assigns the root here instead of looking up a child.
   */
  @NonNull
  public final RatioRelativeLayout ratioContainer;

  @NonNull
  public final RelativeLayout rlOther;

  @NonNull
  public final RatioRelativeLayout rlPic;

  @NonNull
  public final TextView tvAdTag;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CheckBox viewHistoryRb;

  private ViewNewsItemNewsHistoryBinding(@NonNull RatioRelativeLayout rootView,
      @NonNull ImageView iconSpecial, @NonNull ImageView ivAudio, @NonNull ImageView ivPicture,
      @NonNull ImageView ivTag, @NonNull TextView newsTime,
      @NonNull RatioRelativeLayout ratioContainer, @NonNull RelativeLayout rlOther,
      @NonNull RatioRelativeLayout rlPic, @NonNull TextView tvAdTag, @NonNull TextView tvOther,
      @NonNull TextView tvTitle, @NonNull CheckBox viewHistoryRb) {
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
    this.viewHistoryRb = viewHistoryRb;
  }

  @Override
  @NonNull
  public RatioRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewsItemNewsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the item root is inflated without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewsItemNewsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the parent only supplies layout params
    // here. Attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_news_item_news_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewsItemNewsHistoryBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break from this block carries id, the id that just failed, to the error path. For example,
    // a layout lacking tv_title passes the first nine lookups, and the exception names tv_title.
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

      // The root itself fills this field without a lookup; the cast throws ClassCastException if
      // the layout's root is not a RatioRelativeLayout.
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

      id = R.id.view_history_rb;
      CheckBox viewHistoryRb = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryRb == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found their views.
      return new ViewNewsItemNewsHistoryBinding((RatioRelativeLayout) rootView, iconSpecial, ivAudio,
          ivPicture, ivTag, newsTime, ratioContainer, rlOther, rlPic, tvAdTag, tvOther, tvTitle,
          viewHistoryRb);
    }
    // getResourceName maps the failed id to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
