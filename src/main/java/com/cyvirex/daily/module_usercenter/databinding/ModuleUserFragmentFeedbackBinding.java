/*
 * Binds the module_user_fragment_feedback layout to typed fields: a RecyclerView, two EditTexts,
 * two TextViews and an AndRatingBar, all under a ScrollView root. Both inflate overloads inflate
 * the layout and give its root to bind. bind finds the six children in a fixed order and builds
 * the binding only when all of them are present. Otherwise it throws an exception naming the first
 * view not found.
 */
package com.cyvirex.daily.module_usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvirex.daily.module_usercenter.R;

import per.wsj.library.AndRatingBar;

public final class ModuleUserFragmentFeedbackBinding implements ViewBinding {
  /**
   * Stored as a ScrollView because bind casts the root to that type; getRoot returns it unchanged.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView feedbackImageRecyclerView;

  @NonNull
  public final TextView feedbackInputCount;

  @NonNull
  public final EditText feedbackInputView;

  @NonNull
  public final EditText feedbackLinkEt;

  /**
   * The type comes from an external rating-bar library, so the layout must declare that exact
   * class under feedback_rating for the lookup's cast to succeed.
   */
  @NonNull
  public final AndRatingBar feedbackRating;

  @NonNull
  public final TextView ratingTitle;

  /**
   * Called only by bind, with arguments in this parameter order. The two EditText parameters sit
   * next to each other, so swapping them would still compile.
   */
  private ModuleUserFragmentFeedbackBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView feedbackImageRecyclerView, @NonNull TextView feedbackInputCount,
      @NonNull EditText feedbackInputView, @NonNull EditText feedbackLinkEt,
      @NonNull AndRatingBar feedbackRating, @NonNull TextView ratingTitle) {
    this.rootView = rootView;
    this.feedbackImageRecyclerView = feedbackImageRecyclerView;
    this.feedbackInputCount = feedbackInputCount;
    this.feedbackInputView = feedbackInputView;
    this.feedbackLinkEt = feedbackLinkEt;
    this.feedbackRating = feedbackRating;
    this.ratingTitle = ratingTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserFragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserFragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the ScrollView itself rather than parent; when
    // requested, addView below does the attaching.
    View root = inflater.inflate(R.layout.module_user_fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserFragmentFeedbackBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that, after a break, it still holds the id of the lookup
    // that failed.
    int id;
    missingId: {
      // Each find stores its id first; if this lookup is null, the remaining five are skipped, and
      // the message names feedback_image_recyclerView.
      id = R.id.feedback_image_recyclerView;
      RecyclerView feedbackImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImageRecyclerView == null) {
        break missingId;
      }

      id = R.id.feedback_input_count;
      TextView feedbackInputCount = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInputCount == null) {
        break missingId;
      }

      id = R.id.feedback_input_view;
      EditText feedbackInputView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInputView == null) {
        break missingId;
      }

      id = R.id.feedback_link_et;
      EditText feedbackLinkEt = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLinkEt == null) {
        break missingId;
      }

      id = R.id.feedback_rating;
      AndRatingBar feedbackRating = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRating == null) {
        break missingId;
      }

      id = R.id.rating_title;
      TextView ratingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView.
      return new ModuleUserFragmentFeedbackBinding((ScrollView) rootView,
          feedbackImageRecyclerView, feedbackInputCount, feedbackInputView, feedbackLinkEt,
          feedbackRating, ratingTitle);
    }
    // Turns the id into its resource name, ending in :id/ plus the entry, so the thrown
    // NullPointerException reads as the layout's id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
