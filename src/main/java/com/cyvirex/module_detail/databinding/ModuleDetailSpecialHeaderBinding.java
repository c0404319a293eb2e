/*
 * Binds module_detail_special_header, a LinearLayout root holding eleven required views. Besides
 * plain ImageViews and TextViews, these include a RecyclerView, a RatioFrameLayout, a
 * MaskImageView and a SpecialWebViewContainer. Both inflate overloads end in bind, which resolves
 * the eleven ids one after another and builds the binding only after all succeed. A missing view
 * ends the lookup at once and is reported by resource name in a NullPointerException, so a layout
 * that drops or renames one of these ids fails on the first bind.
 */
package com.cyvirex.module_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliya.uimode.widget.MaskImageView;
import com.aliya.view.ratio.RatioFrameLayout;
import com.cyvirex.module_detail.R;
import com.cyvirex.module_detail.ui.widget.SpecialWebViewContainer;

/**
 * Instances cannot be changed: every field is final and is assigned exactly once, in the private
 * constructor.
 */
public final class ModuleDetailSpecialHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageView ivFocus;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final MaskImageView ivSubject;

  @NonNull
  public final RatioFrameLayout layoutFocus;

  @NonNull
  public final RecyclerView recyclerTab;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind casts the web_container view to this type, so a view of another class under that id
   * throws ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final SpecialWebViewContainer webContainer;

  /**
   * Private and called only from bind, once all eleven lookups have returned non-null views.
   */
  private ModuleDetailSpecialHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull ImageView ivFocus,
      @NonNull ImageView ivIndicator, @NonNull MaskImageView ivSubject,
      @NonNull RatioFrameLayout layoutFocus, @NonNull RecyclerView recyclerTab,
      @NonNull TextView tvFocus, @NonNull TextView tvRead, @NonNull TextView tvSummary,
      @NonNull TextView tvTitle, @NonNull SpecialWebViewContainer webContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.ivFocus = ivFocus;
    this.ivIndicator = ivIndicator;
    this.ivSubject = ivSubject;
    this.layoutFocus = layoutFocus;
    this.recyclerTab = recyclerTab;
    this.tvFocus = tvFocus;
    this.tvRead = tvRead;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailSpecialHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailSpecialHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false; attaching is done by hand, and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.module_detail_special_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailSpecialHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Example: if iv_focus is absent, only bottom_container has been found. The block is left with
    // id equal to R.id.iv_focus, and the nine ids after it are never searched.
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.iv_focus;
      ImageView ivFocus = ViewBindings.findChildViewById(rootView, id);
      if (ivFocus == null) {
        break missingId;
      }

      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.iv_subject;
      // Unlike the single-view related-subject layout, here ivSubject is a descendant found by id,
      // not the root.
      MaskImageView ivSubject = ViewBindings.findChildViewById(rootView, id);
      if (ivSubject == null) {
        break missingId;
      }

      id = R.id.layout_focus;
      RatioFrameLayout layoutFocus = ViewBindings.findChildViewById(rootView, id);
      if (layoutFocus == null) {
        break missingId;
      }

      id = R.id.recycler_tab;
      RecyclerView recyclerTab = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTab == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_container;
      SpecialWebViewContainer webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ModuleDetailSpecialHeaderBinding((LinearLayout) rootView, bottomContainer, ivFocus,
          ivIndicator, ivSubject, layoutFocus, recyclerTab, tvFocus, tvRead, tvSummary, tvTitle,
          webContainer);
    }
    // Reached only by a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
