/*
 * Binds the home fragment's layout: a FrameLayout root holding the appbar with its tab strip and
 * plus button, the ViewPager2 of pages, a load view, a ViewStub for an overlay and the float
 * window widget. inflate builds the view tree and hands it to bind. bind finds the seven children
 * in turn and builds the binding only when every one is present. The first missing child stops the
 * search, and its id's name goes into the exception, so an existing instance has all seven fields
 * set.
 */
package com.cyvirex.daily.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvirex.daily.module_home.ui.widget.FloatWindowWidget;
import com.google.android.material.tabs.TabLayout;
import com.cyvirex.daily.module_home.R;

/**
 * Holds typed references to the views of main_fragment_home: the channel tabs (appbar) over the
 * channel pages, the load view, the overlay stub and the float widget.
 */
public final class MainFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout appbar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View loadView;

  /**
   * The stub stays in the tree until inflated. After ViewStub.inflate it is removed from its
   * parent, so this reference then points at a detached stub.
   */
  @NonNull
  public final ViewStub stubOverlay;

  @NonNull
  public final FloatWindowWidget widgetView;

  private MainFragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout appbar,
      @NonNull TabLayout tabs, @NonNull ImageView ivPlus, @NonNull ViewPager2 viewPager,
      @NonNull View loadView, @NonNull ViewStub stubOverlay,
      @NonNull FloatWindowWidget widgetView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.tabs = tabs;
    this.ivPlus = ivPlus;
    this.viewPager = viewPager;
    this.loadView = loadView;
    this.stubOverlay = stubOverlay;
    this.widgetView = widgetView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and addView follows, so layout params still come from parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.main_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentHomeBinding bind(@NonNull View rootView) {
    // id always holds the id currently being searched, so after a break it names the child that
    // was missing.
    int id;
    // The labeled block is a shared exit: each failed lookup breaks out of it to the single throw
    // below. Example: if appbar and tabs are found but iv_plus is not, id is R.id.iv_plus when
    // control leaves the block.
    missingId: {
      id = R.id.appbar;
      LinearLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.load_view;
      View loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.stub_overlay;
      ViewStub stubOverlay = ViewBindings.findChildViewById(rootView, id);
      if (stubOverlay == null) {
        break missingId;
      }

      id = R.id.widget_view;
      FloatWindowWidget widgetView = ViewBindings.findChildViewById(rootView, id);
      if (widgetView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root cast assumes the layout's top
      // element is a FrameLayout.
      return new MainFragmentHomeBinding((FrameLayout) rootView, appbar, tabs,
          ivPlus, viewPager, loadView, stubOverlay, widgetView);
    }
    // The resource name of the first missing id, in the package:type/entry form that
    // Resources.getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
