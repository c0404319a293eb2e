/*
 * Inflates or wraps fragment_main and holds nine child views: the app bar and its background
 * image, two top icons, a HomeSearchBar, the toolbar container, a colour background view, the
 * ViewPager2 and a BottomNavigationView. bind resolves all nine children before building anything,
 * then hands them to a constructor that only stores them. Both inflate overloads end in bind, and
 * getRoot returns the LinearLayout root. A missing child ends binding with a NullPointerException
 * that names that child's resource.
 */
package com.cyvirex.daily.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvirex.daily.module_home.R;
import com.cyvirex.daily.module_home.ui.widget.HomeSearchBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds typed references to the views of fragment_main: the header (app bar with background,
 * logo, search bar and hot icon), the tab pager and the bottom navigation.
 */
public final class FragmentMainBinding implements ViewBinding {
  /**
   * Assigned from the cast in bind, which runs only after all nine lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and fixed at construction, so it points to the same view object for
   * the binding's whole life.
   */
  @NonNull
  public final RelativeLayout appbar;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ImageView homeTopLeftIcon;

  @NonNull
  public final ImageView homeTopRightIcon;

  @NonNull
  public final ImageView ivAppbarBg;

  /**
   * Typed as the module's HomeSearchBar class, so the searchBar id must resolve to that class or
   * binding fails with ClassCastException.
   */
  @NonNull
  public final HomeSearchBar searchBar;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final View viewColorBg;

  @NonNull
  public final ViewPager2 viewpager2;

  /**
   * Takes every view already resolved. It does no searching and cannot fail, so all error handling
   * lives in bind.
   */
  private FragmentMainBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout appbar,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull ImageView homeTopLeftIcon,
      @NonNull ImageView homeTopRightIcon, @NonNull ImageView ivAppbarBg,
      @NonNull HomeSearchBar searchBar, @NonNull LinearLayout toolbarContainer,
      @NonNull View viewColorBg, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomNavigationView = bottomNavigationView;
    this.homeTopLeftIcon = homeTopLeftIcon;
    this.homeTopRightIcon = homeTopRightIcon;
    this.ivAppbarBg = ivAppbarBg;
    this.searchBar = searchBar;
    this.toolbarContainer = toolbarContainer;
    this.viewColorBg = viewColorBg;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params. When
    // attachToParent is true, the root is added explicitly and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, which searches beneath the root. A child id
   * matching the root itself would not be found this way.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The order runs appbar, bottomNavigationView, homeTopLeftIcon, homeTopRightIcon,
      // ivAppbarBg, searchBar, toolbarContainer, viewColorBg, viewpager2. This order decides which
      // missing id gets reported.
      id = R.id.appbar;
      RelativeLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.homeTopLeftIcon;
      ImageView homeTopLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeTopLeftIcon == null) {
        break missingId;
      }

      id = R.id.homeTopRightIcon;
      ImageView homeTopRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeTopRightIcon == null) {
        break missingId;
      }

      id = R.id.ivAppbarBg;
      ImageView ivAppbarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAppbarBg == null) {
        break missingId;
      }

      // Worked case: with only searchBar absent, the first five lookups succeed, id is set to
      // R.id.searchBar, the break fires, and the message ends with the package-qualified name of
      // id/searchBar.
      id = R.id.searchBar;
      HomeSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.viewColorBg;
      View viewColorBg = ViewBindings.findChildViewById(rootView, id);
      if (viewColorBg == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor call means all nine ids resolved.
      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // The root is cast only here, so a wrong root type surfaces as ClassCastException only after
      // every child lookup has passed.
      return new FragmentMainBinding((LinearLayout) rootView, appbar, bottomNavigationView,
          homeTopLeftIcon, homeTopRightIcon, ivAppbarBg, searchBar, toolbarContainer, viewColorBg,
          viewpager2);
    }
    // Reached solely through a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
