/*
 * Inflates the user-home recommend layout and checks that its grid is there. Both inflate
 * overloads end in bind, which finds the RecyclerView under the root and throws at once when it is
 * absent, so a built binding always holds a non-null rvRecommend.
 */
package com.cyvirex.daily.module_usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvirex.daily.module_usercenter.R;

/**
 * Holds typed references to the views of fragment_user_home_recommend: the recommend grid.
 */
public final class FragmentUserHomeRecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvRecommend;

  private FragmentUserHomeRecommendBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvRecommend) {
    this.rootView = rootView;
    this.rvRecommend = rvRecommend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then attached by hand below, so bind receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_user_home_recommend, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserHomeRecommendBinding bind(@NonNull View rootView) {
    int id = R.id.rv_recommend;
    RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
    if (rvRecommend == null) {
      // The error names the missing id by its full resource name rather than its number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentUserHomeRecommendBinding((FrameLayout) rootView, rvRecommend);
  }
}
