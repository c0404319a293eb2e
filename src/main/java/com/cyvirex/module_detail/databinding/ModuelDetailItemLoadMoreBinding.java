/*
 * Wraps the moduel_detail_item_load_more layout, whose LinearLayout root is exposed both by
 * getRoot and as layoutMoreLoading, plus one TextView child. inflate builds the tree and hands it
 * to bind. bind throws NullPointerException naming tv_loading when that child is absent.
 */
package com.cyvirex.module_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvirex.module_detail.R;

public final class ModuelDetailItemLoadMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutMoreLoading;

  @NonNull
  public final TextView tvLoading;

  private ModuelDetailItemLoadMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMoreLoading, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.layoutMoreLoading = layoutMoreLoading;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuelDetailItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuelDetailItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only uses parent for layout params; attaching, if
    // requested, happens in the next step.
    View root = inflater.inflate(R.layout.moduel_detail_item_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuelDetailItemLoadMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layoutMoreLoading is the root itself, taken by cast rather than searched for, so it cannot
      // be missing. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout layoutMoreLoading = (LinearLayout) rootView;

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      return new ModuelDetailItemLoadMoreBinding((LinearLayout) rootView, layoutMoreLoading,
          tvLoading);
    }
    // Reached only through the break above, so id still holds R.id.tv_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
