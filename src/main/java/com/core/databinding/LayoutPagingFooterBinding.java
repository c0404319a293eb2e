/*
 * Inflates the paging footer layout and looks up its one required child. inflate always inflates
 * without attaching and then, if asked, adds the root to the parent itself. bind checks that the
 * child exists and casts the root to FrameLayout.
 */
package com.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.R;

/**
 * Binding for R.layout.layout_paging_footer: the "loading more" row of a paged list.
 */
public final class LayoutPagingFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutMoreLoading;

  private LayoutPagingFooterBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutMoreLoading) {
    this.rootView = rootView;
    this.layoutMoreLoading = layoutMoreLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPagingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes of the XML root have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPagingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the returned root the inflated view rather
    // than the parent.
    View root = inflater.inflate(R.layout.layout_paging_footer, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPagingFooterBinding bind(@NonNull View rootView) {
    int id = R.id.layout_more_loading;
    LinearLayout layoutMoreLoading = ViewBindings.findChildViewById(rootView, id);
    // A layout without this id fails at once, naming the missing resource, instead of failing
    // later on a null view.
    if (layoutMoreLoading == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast holds only while the layout's root element is a FrameLayout.
    return new LayoutPagingFooterBinding((FrameLayout) rootView, layoutMoreLoading);
  }
}
