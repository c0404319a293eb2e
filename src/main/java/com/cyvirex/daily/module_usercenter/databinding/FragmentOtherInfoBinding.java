/*
 * Wraps the inflated fragment_other_info layout and exposes its eleven child views as typed final
 * fields. The views are three RelativeLayout rows, their ImageViews, three plain Views paired by
 * name with the rows, and two line Views. Callers either inflate through the two inflate overloads
 * or pass an already inflated view to bind. The short overload delegates with no parent, and the
 * long one inflates detached, adds the root to the parent when asked, and always finishes in bind.
 * bind fetches each id in turn and returns an instance only if none is absent; otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package com.cyvirex.daily.module_usercenter.databinding;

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

import com.cyvirex.daily.module_usercenter.R;

public final class FragmentOtherInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dynamicRed;

  @NonNull
  public final View favoriteRed;

  @NonNull
  public final ImageView ivUserCenterOtherDynamic;

  @NonNull
  public final ImageView ivUserCenterOtherFavorite;

  @NonNull
  public final ImageView ivUserCenterOtherScoreShop;

  @NonNull
  public final View shopRed;

  @NonNull
  public final RelativeLayout userCenterOtherDynamic;

  @NonNull
  public final RelativeLayout userCenterOtherFavorite;

  @NonNull
  public final RelativeLayout userCenterOtherScoreShop;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Reachable only from bind, so every field holds a view found under the root.
   */
  private FragmentOtherInfoBinding(@NonNull LinearLayout rootView, @NonNull View dynamicRed,
      @NonNull View favoriteRed, @NonNull ImageView ivUserCenterOtherDynamic,
      @NonNull ImageView ivUserCenterOtherFavorite, @NonNull ImageView ivUserCenterOtherScoreShop,
      @NonNull View shopRed, @NonNull RelativeLayout userCenterOtherDynamic,
      @NonNull RelativeLayout userCenterOtherFavorite,
      @NonNull RelativeLayout userCenterOtherScoreShop, @NonNull View viewLine1,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.dynamicRed = dynamicRed;
    this.favoriteRed = favoriteRed;
    this.ivUserCenterOtherDynamic = ivUserCenterOtherDynamic;
    this.ivUserCenterOtherFavorite = ivUserCenterOtherFavorite;
    this.ivUserCenterOtherScoreShop = ivUserCenterOtherScoreShop;
    this.shopRed = shopRed;
    this.userCenterOtherDynamic = userCenterOtherDynamic;
    this.userCenterOtherFavorite = userCenterOtherFavorite;
    this.userCenterOtherScoreShop = userCenterOtherScoreShop;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; passing the parent only supplies layout
    // params, and addView below attaches when requested.
    View root = inflater.inflate(R.layout.fragment_other_info, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Breaking out of the labeled block skips the return and leaves id on the lookup that failed,
    // which the code after the block reports.
    missingId: {
      // Order matters for the error: dynamic_red is checked first, so if it and shop_red are both
      // gone, only dynamic_red is named.
      id = R.id.dynamic_red;
      View dynamicRed = ViewBindings.findChildViewById(rootView, id);
      if (dynamicRed == null) {
        break missingId;
      }

      id = R.id.favorite_red;
      View favoriteRed = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRed == null) {
        break missingId;
      }

      id = R.id.iv_user_center_other_dynamic;
      ImageView ivUserCenterOtherDynamic = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCenterOtherDynamic == null) {
        break missingId;
      }

      id = R.id.iv_user_center_other_favorite;
      ImageView ivUserCenterOtherFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCenterOtherFavorite == null) {
        break missingId;
      }

      id = R.id.iv_user_center_other_score_shop;
      ImageView ivUserCenterOtherScoreShop = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCenterOtherScoreShop == null) {
        break missingId;
      }

      id = R.id.shop_red;
      View shopRed = ViewBindings.findChildViewById(rootView, id);
      if (shopRed == null) {
        break missingId;
      }

      id = R.id.user_center_other_dynamic;
      RelativeLayout userCenterOtherDynamic = ViewBindings.findChildViewById(rootView, id);
      if (userCenterOtherDynamic == null) {
        break missingId;
      }

      // The layout id carries a trailing underscore while the field name does not; both must stay
      // as written, or the lookup misses and bind throws.
      id = R.id.user_center_other_favorite_;
      RelativeLayout userCenterOtherFavorite = ViewBindings.findChildViewById(rootView, id);
      if (userCenterOtherFavorite == null) {
        break missingId;
      }

      id = R.id.user_center_other_score_shop;
      RelativeLayout userCenterOtherScoreShop = ViewBindings.findChildViewById(rootView, id);
      if (userCenterOtherScoreShop == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null; the cast to LinearLayout can still
      // throw ClassCastException for another root type.
      return new FragmentOtherInfoBinding((LinearLayout) rootView, dynamicRed, favoriteRed,
          ivUserCenterOtherDynamic, ivUserCenterOtherFavorite, ivUserCenterOtherScoreShop, shopRed,
          userCenterOtherDynamic, userCenterOtherFavorite, userCenterOtherScoreShop, viewLine1,
          viewLine2);
    }
    // Resolves the failing numeric id to its full resource name so that the exception identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
