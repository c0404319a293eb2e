/*
 * Holds typed references to the two images and five text views of the
 * module_news_item_news_activity layout, so callers do not repeat id lookups. Both inflate
 * overloads create the layout and pass its root to bind; bind alone wraps a view that is already
 * inflated. bind searches for every child in a fixed order and builds an instance only when all
 * seven are found, so each public field is non-null once an instance exists.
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

import com.cyvirex.daily.module_news.R;

/**
 * Immutable holder: every field is final and set once, and the private constructor is reached only
 * from bind.
 */
public final class ModuleNewsItemNewsActivityBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEnrolNum;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvActivityState;

  @NonNull
  public final TextView tvEnrolNum;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ModuleNewsItemNewsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEnrolNum, @NonNull ImageView ivPicture,
      @NonNull TextView tvActivityState, @NonNull TextView tvEnrolNum, @NonNull TextView tvOther,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivEnrolNum = ivEnrolNum;
    this.ivPicture = ivPicture;
    this.tvActivityState = tvActivityState;
    this.tvEnrolNum = tvEnrolNum;
    this.tvOther = tvOther;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsItemNewsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root view gets no layout parameters from a parent, and it is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemNewsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root rather than the parent;
    // the parent is still passed so it can build the root's layout parameters.
    View root = inflater.inflate(R.layout.module_news_item_news_activity, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemNewsActivityBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_enrol_num;
      ImageView ivEnrolNum = ViewBindings.findChildViewById(rootView, id);
      if (ivEnrolNum == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tv_activity_state;
      TextView tvActivityState = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityState == null) {
        break missingId;
      }

      id = R.id.tv_enrol_num;
      TextView tvEnrolNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEnrolNum == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root type throws ClassCastException
      // here, after all lookups have succeeded.
      return new ModuleNewsItemNewsActivityBinding((LinearLayout) rootView, ivEnrolNum, ivPicture,
          tvActivityState, tvEnrolNum, tvOther, tvTime, tvTitle);
    }
    // id holds the first id in lookup order that was not found: if tv_time and tv_title are both
    // absent, the five earlier lookups succeed, the sixth breaks, and only tv_time is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
