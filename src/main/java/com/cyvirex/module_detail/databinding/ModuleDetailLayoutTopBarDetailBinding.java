/*
 * Binds the module_detail_layout_top_bar_detail layout: a FitWindowsFrameLayout root with nine
 * required child views, namely six ImageViews, two RelativeLayouts and a TextView. inflate builds
 * the tree and passes it to bind. bind resolves the ids in the same order as the fields and
 * constructs the binding only when all nine are present. The first absent id stops the search and
 * is reported by resource name in a NullPointerException, so the ids after it are never checked.
 */
package com.cyvirex.module_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliya.view.fitsys.FitWindowsFrameLayout;
import com.cyvirex.module_detail.R;

public final class ModuleDetailLayoutTopBarDetailBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  /**
   * Like every public view field here, this is final and non-null, set once by the constructor
   * from bind's lookups.
   */
  @NonNull
  public final ImageView audio;

  @NonNull
  public final ImageView barMore;

  @NonNull
  public final RelativeLayout columnContainer;

  @NonNull
  public final ImageView columnIcon;

  @NonNull
  public final TextView columnName;

  @NonNull
  public final ImageView ivTopBarBack;

  @NonNull
  public final RelativeLayout layoutTitleBar;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView subscribe;

  /**
   * Private and reached only from bind, after each of the nine lookups has returned a non-null
   * view.
   */
  private ModuleDetailLayoutTopBarDetailBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull ImageView audio, @NonNull ImageView barMore,
      @NonNull RelativeLayout columnContainer, @NonNull ImageView columnIcon,
      @NonNull TextView columnName, @NonNull ImageView ivTopBarBack,
      @NonNull RelativeLayout layoutTitleBar, @NonNull ImageView share,
      @NonNull ImageView subscribe) {
    this.rootView = rootView;
    this.audio = audio;
    this.barMore = barMore;
    this.columnContainer = columnContainer;
    this.columnIcon = columnIcon;
    this.columnName = columnName;
    this.ivTopBarBack = ivTopBarBack;
    this.layoutTitleBar = layoutTitleBar;
    this.share = share;
    this.subscribe = subscribe;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailLayoutTopBarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailLayoutTopBarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false; parent only supplies layout params.
    View root = inflater.inflate(R.layout.module_detail_layout_top_bar_detail, parent, false);
    // This needs a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailLayoutTopBarDetailBinding bind(@NonNull View rootView) {
    int id;
    // Example: if column_icon is absent, audio, bar_more and column_container have already been
    // found. The block is left with id equal to R.id.column_icon, and the remaining five ids are
    // never searched.
    missingId: {
      id = R.id.audio;
      ImageView audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.bar_more;
      ImageView barMore = ViewBindings.findChildViewById(rootView, id);
      if (barMore == null) {
        break missingId;
      }

      id = R.id.column_container;
      RelativeLayout columnContainer = ViewBindings.findChildViewById(rootView, id);
      if (columnContainer == null) {
        break missingId;
      }

      id = R.id.column_icon;
      ImageView columnIcon = ViewBindings.findChildViewById(rootView, id);
      if (columnIcon == null) {
        break missingId;
      }

      id = R.id.column_name;
      TextView columnName = ViewBindings.findChildViewById(rootView, id);
      if (columnName == null) {
        break missingId;
      }

      id = R.id.iv_top_bar_back;
      ImageView ivTopBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBarBack == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      RelativeLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.subscribe;
      ImageView subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FitWindowsFrameLayout; any other root type
      // throws ClassCastException.
      return new ModuleDetailLayoutTopBarDetailBinding((FitWindowsFrameLayout) rootView, audio,
          barMore, columnContainer, columnIcon, columnName, ivTopBarBack, layoutTitleBar, share,
          subscribe);
    }
    // getResourceName expands the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
