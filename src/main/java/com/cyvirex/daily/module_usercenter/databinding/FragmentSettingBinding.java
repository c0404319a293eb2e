/*
 * Binds the fragment_setting layout's views to typed final fields, so callers reach them without
 * looking each one up. Either inflate overload inflates the layout and hands its root to bind.
 * bind looks up 28 required child ids in a fixed order and calls the private constructor only when
 * every lookup has found a view. When any lookup returns null, bind stops at that view and throws
 * an exception carrying its resource name. Once built, the binding only holds references and does
 * no further work.
 */
package com.cyvirex.daily.module_usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvirex.daily.module_usercenter.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null once construction returns.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * This is the view handed to bind, stored as a LinearLayout because bind casts it to that type;
   * getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customSetting1;

  @NonNull
  public final TextView customSetting1Text;

  @NonNull
  public final LinearLayout customSetting2;

  @NonNull
  public final TextView customSetting2Text;

  @NonNull
  public final LinearLayout customSetting3;

  @NonNull
  public final TextView customSetting3Text;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final LinearLayout userCenterOtherFavorite;

  @NonNull
  public final LinearLayout userInfoBrowseHistory;

  @NonNull
  public final LinearLayout userInfoFwzc;

  @NonNull
  public final LinearLayout userInfoGoSplash;

  @NonNull
  public final TextView userInfoInviteCodeView;

  @NonNull
  public final LinearLayout userInfoMessageCenter;

  @NonNull
  public final LinearLayout userInfoMessageCenterFrame;

  @NonNull
  public final TextView userInfoMessageCenterIndicator;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; the same holds
   * for the other tip-view and divider fields.
   */
  @NonNull
  public final View userInfoMessageCenterTipView;

  @NonNull
  public final LinearLayout userInfoMyFollow;

  @NonNull
  public final TextView userInfoMyFollowIndicator;

  @NonNull
  public final View userInfoMyFollowTipView;

  @NonNull
  public final View userInfoMyPacketDivider;

  @NonNull
  public final LinearLayout userInfoMyPacketFrame;

  @NonNull
  public final LinearLayout userInfoPrivacy;

  /**
   * Unlike the LinearLayout rows around it, this field is a ConstraintLayout, and bind assigns the
   * lookup result to that type.
   */
  @NonNull
  public final ConstraintLayout userInfoRecommend;

  @NonNull
  public final LinearLayout userInfoSecondarySetting;

  @NonNull
  public final LinearLayout userInfoUserPress;

  @NonNull
  public final View userInfoUserPressDivider;

  @NonNull
  public final LinearLayout userInfoUserPressFrame;

  /**
   * Only bind calls this, after all 28 lookups have succeeded. Adding a view means adding a field,
   * a parameter, an assignment and a lookup in matching positions.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customSetting1, @NonNull TextView customSetting1Text,
      @NonNull LinearLayout customSetting2, @NonNull TextView customSetting2Text,
      @NonNull LinearLayout customSetting3, @NonNull TextView customSetting3Text,
      @NonNull ImageView ivRight, @NonNull TextView tvInvite,
      @NonNull LinearLayout userCenterOtherFavorite, @NonNull LinearLayout userInfoBrowseHistory,
      @NonNull LinearLayout userInfoFwzc, @NonNull LinearLayout userInfoGoSplash,
      @NonNull TextView userInfoInviteCodeView, @NonNull LinearLayout userInfoMessageCenter,
      @NonNull LinearLayout userInfoMessageCenterFrame,
      @NonNull TextView userInfoMessageCenterIndicator, @NonNull View userInfoMessageCenterTipView,
      @NonNull LinearLayout userInfoMyFollow, @NonNull TextView userInfoMyFollowIndicator,
      @NonNull View userInfoMyFollowTipView, @NonNull View userInfoMyPacketDivider,
      @NonNull LinearLayout userInfoMyPacketFrame, @NonNull LinearLayout userInfoPrivacy,
      @NonNull ConstraintLayout userInfoRecommend,
      @NonNull LinearLayout userInfoSecondarySetting, @NonNull LinearLayout userInfoUserPress,
      @NonNull View userInfoUserPressDivider, @NonNull LinearLayout userInfoUserPressFrame) {
    this.rootView = rootView;
    this.customSetting1 = customSetting1;
    this.customSetting1Text = customSetting1Text;
    this.customSetting2 = customSetting2;
    this.customSetting2Text = customSetting2Text;
    this.customSetting3 = customSetting3;
    this.customSetting3Text = customSetting3Text;
    this.ivRight = ivRight;
    this.tvInvite = tvInvite;
    this.userCenterOtherFavorite = userCenterOtherFavorite;
    this.userInfoBrowseHistory = userInfoBrowseHistory;
    this.userInfoFwzc = userInfoFwzc;
    this.userInfoGoSplash = userInfoGoSplash;
    this.userInfoInviteCodeView = userInfoInviteCodeView;
    this.userInfoMessageCenter = userInfoMessageCenter;
    this.userInfoMessageCenterFrame = userInfoMessageCenterFrame;
    this.userInfoMessageCenterIndicator = userInfoMessageCenterIndicator;
    this.userInfoMessageCenterTipView = userInfoMessageCenterTipView;
    this.userInfoMyFollow = userInfoMyFollow;
    this.userInfoMyFollowIndicator = userInfoMyFollowIndicator;
    this.userInfoMyFollowTipView = userInfoMyFollowTipView;
    this.userInfoMyPacketDivider = userInfoMyPacketDivider;
    this.userInfoMyPacketFrame = userInfoMyPacketFrame;
    this.userInfoPrivacy = userInfoPrivacy;
    this.userInfoRecommend = userInfoRecommend;
    this.userInfoSecondarySetting = userInfoSecondarySetting;
    this.userInfoUserPress = userInfoUserPress;
    this.userInfoUserPressDivider = userInfoUserPressDivider;
    this.userInfoUserPressFrame = userInfoUserPressFrame;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers get the concrete root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Here parent only supplies layout params during inflation; when attachToParent is true, the
   * root is attached afterwards through addView.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind has to receive; attaching is handled separately below.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its id in id before searching, so a null result leaves the labelled block
   * with id still naming the view that failed. Only the first missing view in this order is
   * reported. For example, if custom_setting_2 is absent, none of the 25 lookups after it run, and
   * the message names custom_setting_2.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value is still readable after a break.
    int id;
    // Every null check breaks out of this block, and the only other exit is the return at its end,
    // so any code after the block runs only when a view is missing.
    missingId: {
      id = R.id.custom_setting_1;
      // The generic result is cast to the declared type at assignment. A view of another type
      // under this id therefore throws ClassCastException here, and only an absent view takes the
      // break.
      LinearLayout customSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (customSetting1 == null) {
        break missingId;
      }

      id = R.id.custom_setting_1_text;
      TextView customSetting1Text = ViewBindings.findChildViewById(rootView, id);
      if (customSetting1Text == null) {
        break missingId;
      }

      id = R.id.custom_setting_2;
      LinearLayout customSetting2 = ViewBindings.findChildViewById(rootView, id);
      if (customSetting2 == null) {
        break missingId;
      }

      id = R.id.custom_setting_2_text;
      TextView customSetting2Text = ViewBindings.findChildViewById(rootView, id);
      if (customSetting2Text == null) {
        break missingId;
      }

      id = R.id.custom_setting_3;
      LinearLayout customSetting3 = ViewBindings.findChildViewById(rootView, id);
      if (customSetting3 == null) {
        break missingId;
      }

      id = R.id.custom_setting_3_text;
      TextView customSetting3Text = ViewBindings.findChildViewById(rootView, id);
      if (customSetting3Text == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.user_center_other_favorite;
      LinearLayout userCenterOtherFavorite = ViewBindings.findChildViewById(rootView, id);
      if (userCenterOtherFavorite == null) {
        break missingId;
      }

      id = R.id.user_info_browse_history;
      LinearLayout userInfoBrowseHistory = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBrowseHistory == null) {
        break missingId;
      }

      id = R.id.user_info_fwzc;
      LinearLayout userInfoFwzc = ViewBindings.findChildViewById(rootView, id);
      if (userInfoFwzc == null) {
        break missingId;
      }

      id = R.id.user_info_go_splash;
      LinearLayout userInfoGoSplash = ViewBindings.findChildViewById(rootView, id);
      if (userInfoGoSplash == null) {
        break missingId;
      }

      id = R.id.user_info_invite_code_view;
      TextView userInfoInviteCodeView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoInviteCodeView == null) {
        break missingId;
      }

      id = R.id.user_info_message_center;
      LinearLayout userInfoMessageCenter = ViewBindings.findChildViewById(rootView, id);
      if (userInfoMessageCenter == null) {
        break missingId;
      }

      id = R.id.user_info_message_center_frame;
      LinearLayout userInfoMessageCenterFrame = ViewBindings.findChildViewById(rootView, id);
      if (userInfoMessageCenterFrame == null) {
        break missingId;
      }

      id = R.id.user_info_message_center_indicator;
      TextView userInfoMessageCenterIndicator = ViewBindings.findChildViewById(rootView, id);
      if (userInfoMessageCenterIndicator == null) {
        break missingId;
      }

      id = R.id.user_info_message_center_tip_view;
      // Looked up as plain View, so any view class under this id satisfies the lookup.
      View userInfoMessageCenterTipView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoMessageCenterTipView == null) {
        break missingId;
      }

      id = R.id.user_info_my_follow;
      LinearLayout userInfoMyFollow = ViewBindings.findChildViewById(rootView, id);
      if (userInfoMyFollow == null) {
        break missingId;
      }

      id = R.id.user_info_my_follow_indicator;
      TextView userInfoMyFollowIndicator = ViewBindings.findChildViewById(rootView, id);
      if (userInfoMyFollowIndicator == null) {
        break missingId;
      }

      id = R.id.user_info_my_follow_tip_view;
      View userInfoMyFollowTipView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoMyFollowTipView == null) {
        break missingId;
      }

      id = R.id.user_info_my_packet_divider;
      View userInfoMyPacketDivider = ViewBindings.findChildViewById(rootView, id);
      if (userInfoMyPacketDivider == null) {
        break missingId;
      }

      id = R.id.user_info_my_packet_frame;
      LinearLayout userInfoMyPacketFrame = ViewBindings.findChildViewById(rootView, id);
      if (userInfoMyPacketFrame == null) {
        break missingId;
      }

      id = R.id.user_info_privacy;
      LinearLayout userInfoPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (userInfoPrivacy == null) {
        break missingId;
      }

      id = R.id.user_info_recommend;
      // A view under this id must be a ConstraintLayout, or the assignment throws
      // ClassCastException before the null check.
      ConstraintLayout userInfoRecommend = ViewBindings.findChildViewById(rootView, id);
      if (userInfoRecommend == null) {
        break missingId;
      }

      id = R.id.user_info_secondary_setting;
      LinearLayout userInfoSecondarySetting = ViewBindings.findChildViewById(rootView, id);
      if (userInfoSecondarySetting == null) {
        break missingId;
      }

      id = R.id.user_info_user_press;
      LinearLayout userInfoUserPress = ViewBindings.findChildViewById(rootView, id);
      if (userInfoUserPress == null) {
        break missingId;
      }

      id = R.id.user_info_user_press_divider;
      View userInfoUserPressDivider = ViewBindings.findChildViewById(rootView, id);
      if (userInfoUserPressDivider == null) {
        break missingId;
      }

      id = R.id.user_info_user_press_frame;
      LinearLayout userInfoUserPressFrame = ViewBindings.findChildViewById(rootView, id);
      if (userInfoUserPressFrame == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Many of them share a type, so
      // swapping two of the same type would still compile and bind the wrong views. The cast
      // requires the layout's root to be a LinearLayout.
      return new FragmentSettingBinding((LinearLayout) rootView, customSetting1, customSetting1Text,
          customSetting2, customSetting2Text, customSetting3, customSetting3Text, ivRight, tvInvite,
          userCenterOtherFavorite, userInfoBrowseHistory, userInfoFwzc, userInfoGoSplash,
          userInfoInviteCodeView, userInfoMessageCenter, userInfoMessageCenterFrame,
          userInfoMessageCenterIndicator, userInfoMessageCenterTipView, userInfoMyFollow,
          userInfoMyFollowIndicator, userInfoMyFollowTipView, userInfoMyPacketDivider,
          userInfoMyPacketFrame, userInfoPrivacy, userInfoRecommend, userInfoSecondarySetting,
          userInfoUserPress, userInfoUserPressDivider, userInfoUserPressFrame);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // tv_invite yields a message ending in :id/tv_invite rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a partly filled binding, keeps every field of a returned
    // binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
