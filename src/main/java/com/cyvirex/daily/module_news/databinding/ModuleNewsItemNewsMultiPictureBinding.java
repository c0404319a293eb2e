/*
 * Holds typed references to the five images and two text views of the
 * module_news_item_news_multi_picture layout. Its fields match the four-picture binding except
 * that there are three numbered images. Both inflate overloads create the layout and pass its root
 * to bind, which can also wrap a view inflated elsewhere; bind builds an instance only when all
 * seven children are found.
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
 * Immutable holder; every field is final and set once by the private constructor, which only bind
 * calls.
 */
public final class ModuleNewsItemNewsMultiPictureBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvTitle;

  private ModuleNewsItemNewsMultiPictureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView ivAudio, @NonNull ImageView ivTag, @NonNull TextView tvOther,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivAudio = ivAudio;
    this.ivTag = ivTag;
    this.tvOther = tvOther;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsItemNewsMultiPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view stays detached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemNewsMultiPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout root; the parent is passed only so it can
    // build the root's layout parameters.
    View root = inflater.inflate(R.layout.module_news_item_news_multi_picture, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemNewsMultiPictureBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups stop at the first missing id, so later ids are never searched.
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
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

      // Needs the layout root to be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ModuleNewsItemNewsMultiPictureBinding((LinearLayout) rootView, iv1, iv2, iv3,
          ivAudio, ivTag, tvOther, tvTitle);
    }
    // Only a break reaches this line, so id names the view that failed; for a missing iv_audio the
    // message carries its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
