/*
 * Holds typed references to the six images and two text views of the
 * module_news_item_news_four_picture layout. Both inflate overloads create the layout and pass its
 * root to bind, which can also wrap a view inflated elsewhere. bind searches for the children one
 * after another and stops at the first that is absent, so an instance exists only when all eight
 * views were found and every public field is non-null.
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
 * Immutable holder whose fields are set once by the private constructor, which only bind calls.
 */
public final class ModuleNewsItemNewsFourPictureBinding implements ViewBinding {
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
  public final ImageView iv4;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvTitle;

  private ModuleNewsItemNewsFourPictureBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView ivAudio, @NonNull ImageView ivTag, @NonNull TextView tvOther,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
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
  public static ModuleNewsItemNewsFourPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the view stays detached and gets no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemNewsFourPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so root is always the layout root; the parent
    // is passed only so it can build that root's layout parameters.
    View root = inflater.inflate(R.layout.module_news_item_news_four_picture, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemNewsFourPictureBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The four numbered images are searched before the audio and tag images; if iv_3 is missing,
      // iv_4 and every later id are never searched.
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

      id = R.id.iv_4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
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
      return new ModuleNewsItemNewsFourPictureBinding((LinearLayout) rootView, iv1, iv2, iv3, iv4,
          ivAudio, ivTag, tvOther, tvTitle);
    }
    // Only a break reaches this line, so id is the id that failed and getResourceName gives its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
