/*
 * Holds typed references to the views of the dialog_detail_menu_layout layout: a LinearLayout root
 * with one Button and four TextViews. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each child by resource id and creates an instance only when every lookup
 * succeeds; otherwise it throws with the missing view's resource name. Once built, the fields
 * never change, so callers can read them directly.
 */
package com.cyvirex.module_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvirex.module_detail.R;

public final class DialogDetailMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button detailMenuClose;

  @NonNull
  public final TextView detailMenuCollect;

  @NonNull
  public final TextView detailMenuShare;

  @NonNull
  public final TextView detailMenuSize;

  @NonNull
  public final TextView detailMenuStyle;

  /**
   * Private, so the only way to get an instance is bind, which has already checked that each view
   * argument is non-null.
   */
  private DialogDetailMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button detailMenuClose, @NonNull TextView detailMenuCollect,
      @NonNull TextView detailMenuShare, @NonNull TextView detailMenuSize,
      @NonNull TextView detailMenuStyle) {
    this.rootView = rootView;
    this.detailMenuClose = detailMenuClose;
    this.detailMenuCollect = detailMenuCollect;
    this.detailMenuShare = detailMenuShare;
    this.detailMenuSize = detailMenuSize;
    this.detailMenuStyle = detailMenuStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false, so parent only supplies layout params and attaching is
    // done by hand below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_detail_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break out of this labeled block leaves id naming the
    // first view that was not found. The search order is close, collect, share, size, style.
    missingId: {
      id = R.id.detail_menu_close;
      Button detailMenuClose = ViewBindings.findChildViewById(rootView, id);
      if (detailMenuClose == null) {
        break missingId;
      }

      id = R.id.detail_menu_collect;
      TextView detailMenuCollect = ViewBindings.findChildViewById(rootView, id);
      if (detailMenuCollect == null) {
        break missingId;
      }

      id = R.id.detail_menu_share;
      TextView detailMenuShare = ViewBindings.findChildViewById(rootView, id);
      if (detailMenuShare == null) {
        break missingId;
      }

      id = R.id.detail_menu_size;
      TextView detailMenuSize = ViewBindings.findChildViewById(rootView, id);
      if (detailMenuSize == null) {
        break missingId;
      }

      id = R.id.detail_menu_style;
      TextView detailMenuStyle = ViewBindings.findChildViewById(rootView, id);
      if (detailMenuStyle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogDetailMenuLayoutBinding((LinearLayout) rootView, detailMenuClose,
          detailMenuCollect, detailMenuShare, detailMenuSize, detailMenuStyle);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
