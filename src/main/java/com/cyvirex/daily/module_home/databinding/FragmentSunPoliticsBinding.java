/*
 * Inflates or wraps fragment_sun_politics and keeps the barImg view and a BridgeWebView. bind
 * resolves both children first, then builds the binding through a constructor that only stores
 * them. The id variable tracks each lookup, so a missing child produces a NullPointerException
 * with that child's resource name.
 */
package com.cyvirex.daily.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvirex.daily.module_home.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * Holds typed references to the views of fragment_sun_politics: a status-bar spacer over the
 * bridge web view.
 */
public final class FragmentSunPoliticsBinding implements ViewBinding {
  /**
   * Set from the root cast in bind, which happens only after both children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View barImg;

  /**
   * Typed as the jsbridge BridgeWebView, so the webView id must resolve to that class or binding
   * throws ClassCastException.
   */
  @NonNull
  public final BridgeWebView webView;

  /**
   * Only stores views that bind has already checked. It performs no lookups of its own.
   */
  private FragmentSunPoliticsBinding(@NonNull LinearLayout rootView, @NonNull View barImg,
      @NonNull BridgeWebView webView) {
    this.rootView = rootView;
    this.barImg = barImg;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSunPoliticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSunPoliticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that only layout params come from the parent. addView then needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sun_politics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches below the root, so barImg and webView must be descendants, not the
   * root itself.
   */
  @NonNull
  public static FragmentSunPoliticsBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets either failed lookup skip the constructor with id still holding the
    // missing resource. If only webView is absent, barImg resolves and the message names webView.
    missingId: {
      id = R.id.barImg;
      View barImg = ViewBindings.findChildViewById(rootView, id);
      if (barImg == null) {
        break missingId;
      }

      id = R.id.webView;
      BridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentSunPoliticsBinding((LinearLayout) rootView, barImg, webView);
    }
    // Reached only by a break, so id is the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
