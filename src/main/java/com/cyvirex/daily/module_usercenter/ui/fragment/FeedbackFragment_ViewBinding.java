/*
 * Finds the feedback screen's five views in the given root and assigns them to FeedbackFragment's
 * fields. unbind clears those fields and drops the target. FeedbackFragment keeps the returned
 * Unbinder and calls unbind in onDestroyView.
 */
package com.cyvirex.daily.module_usercenter.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_usercenter.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  @UiThread
  public FeedbackFragment_ViewBinding(FeedbackFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the remaining
    // fields are then left unassigned.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.feedback_image_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mInputFeedbackView = Utils.findRequiredViewAsType(source, R.id.feedback_input_view, "field 'mInputFeedbackView'", EditText.class);
    target.mInputCountView = Utils.findRequiredViewAsType(source, R.id.feedback_input_count, "field 'mInputCountView'", TextView.class);
    target.mLinkFeedbackView = Utils.findRequiredViewAsType(source, R.id.feedback_link_et, "field 'mLinkFeedbackView'", EditText.class);
    target.mRatingFeedbackView = Utils.findRequiredViewAsType(source, R.id.feedback_rating, "field 'mRatingFeedbackView'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackFragment target = this.target;
    // A second unbind throws here. FeedbackFragment avoids this by nulling its Unbinder after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mInputFeedbackView = null;
    target.mInputCountView = null;
    target.mLinkFeedbackView = null;
    target.mRatingFeedbackView = null;
  }
}
