/*
 * Binds the module_detail_activity_detail_jw layout: a RelativeLayout root, also exposed as
 * ryContainer, plus a RecyclerView, a FrameLayout and a CommonWebView found beneath it. inflate
 * creates the tree and delegates to bind. bind checks rv_content, v_container and web_view in that
 * order and throws NullPointerException naming the first missing id.
 */
package com.cyvirex.module_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.CommonWebView;
import com.cyvirex.module_detail.R;

/**
 * A view binding class for the layout file {@code module_detail_activity_detail_jw.xml}.
 */
public final class ModuleDetailActivityDetailJwBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RelativeLayout ryContainer;

  @NonNull
  public final FrameLayout vContainer;

  @NonNull
  public final CommonWebView webView;

  /**
   * When called from bind, rootView and ryContainer are the same object.
   */
  private ModuleDetailActivityDetailJwBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull RelativeLayout ryContainer,
      @NonNull FrameLayout vContainer, @NonNull CommonWebView webView) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.ryContainer = ryContainer;
    this.vContainer = vContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailActivityDetailJwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailActivityDetailJwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent only provides layout params; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.module_detail_activity_detail_jw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailActivityDetailJwBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // ryContainer is the root cast directly, not looked up, so no missing-id check applies; a
      // root of another class throws ClassCastException.
      RelativeLayout ryContainer = (RelativeLayout) rootView;

      id = R.id.v_container;
      FrameLayout vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      id = R.id.web_view;
      // findChildViewById returns a generic type. A view with this id but a different class
      // therefore fails with ClassCastException at this assignment instead of being reported as
      // missing.
      CommonWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ModuleDetailActivityDetailJwBinding((RelativeLayout) rootView, rvContent,
          ryContainer, vContainer, webView);
    }
    // id holds whichever of the three looked-up ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
