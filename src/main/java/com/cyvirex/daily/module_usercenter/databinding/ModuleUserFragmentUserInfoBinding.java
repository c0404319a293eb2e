/*
 * Wraps the inflated user-info fragment layout. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up each required child by id and stores it in a
 * final field of a new instance. The first missing child stops the lookups and raises a
 * NullPointerException naming that id, so a layout lacking any of these views fails at bind time
 * rather than on later access. Callers reach the views through the public fields and the whole
 * tree through getRoot.
 */
package com.cyvirex.daily.module_usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvirex.daily.module_usercenter.R;
import com.zjrb.core.ui.widget.CircleImageView;
import com.zjrb.core.ui.widget.ShadowLayout;

/**
 * Instances come only from bind, since the constructor is private, and every field is set once
 * there and never reassigned.
 */
public final class ModuleUserFragmentUserInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to ConstraintLayout, so a root of any
   * other type fails with ClassCastException before an instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLogined;

  @NonNull
  public final ConstraintLayout clUnlogin;

  @NonNull
  public final ConstraintLayout clUserinfo;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final ImageView settingMsg;

  @NonNull
  public final ImageView settingMsgLogin;

  @NonNull
  public final ShadowLayout slAvatar;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final CircleImageView userInfoImage;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout userInfoLoginContainer;

  @NonNull
  public final TextView userInfoName;

  @NonNull
  public final ImageView userInfoNameEdit;

  @NonNull
  public final TextView userInfoScore;

  private ModuleUserFragmentUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLogined, @NonNull ConstraintLayout clUnlogin,
      @NonNull ConstraintLayout clUserinfo, @NonNull ImageView ivBg,
      @NonNull RelativeLayout rlEdit, @NonNull ImageView settingMsg,
      @NonNull ImageView settingMsgLogin, @NonNull ShadowLayout slAvatar,
      @NonNull TextView tvLogin, @NonNull CircleImageView userInfoImage,
      @NonNull ConstraintLayout userInfoLoginContainer, @NonNull TextView userInfoName,
      @NonNull ImageView userInfoNameEdit, @NonNull TextView userInfoScore) {
    this.rootView = rootView;
    this.clLogined = clLogined;
    this.clUnlogin = clUnlogin;
    this.clUserinfo = clUserinfo;
    this.ivBg = ivBg;
    this.rlEdit = rlEdit;
    this.settingMsg = settingMsg;
    this.settingMsgLogin = settingMsgLogin;
    this.slAvatar = slAvatar;
    this.tvLogin = tvLogin;
    this.userInfoImage = userInfoImage;
    this.userInfoLoginContainer = userInfoLoginContainer;
    this.userInfoName = userInfoName;
    this.userInfoNameEdit = userInfoNameEdit;
    this.userInfoScore = userInfoScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ModuleUserFragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserFragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step; with attachToParent true the parent must therefore be
    // non-null.
    View root = inflater.inflate(R.layout.module_user_fragment_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the children of rootView, run in field order and stop at the first miss.
   */
  @NonNull
  public static ModuleUserFragmentUserInfoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path, with
    // id still holding the id that failed. For example, if cl_userinfo is absent, the two earlier
    // lookups succeed and the exception names cl_userinfo.
    missingId: {
      id = R.id.cl_logined;
      ConstraintLayout clLogined = ViewBindings.findChildViewById(rootView, id);
      if (clLogined == null) {
        break missingId;
      }

      id = R.id.cl_unlogin;
      ConstraintLayout clUnlogin = ViewBindings.findChildViewById(rootView, id);
      if (clUnlogin == null) {
        break missingId;
      }

      id = R.id.cl_userinfo;
      ConstraintLayout clUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserinfo == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.rl_edit;
      RelativeLayout rlEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.setting_msg;
      ImageView settingMsg = ViewBindings.findChildViewById(rootView, id);
      if (settingMsg == null) {
        break missingId;
      }

      id = R.id.setting_msg_login;
      ImageView settingMsgLogin = ViewBindings.findChildViewById(rootView, id);
      if (settingMsgLogin == null) {
        break missingId;
      }

      id = R.id.sl_avatar;
      ShadowLayout slAvatar = ViewBindings.findChildViewById(rootView, id);
      if (slAvatar == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.user_info_image;
      CircleImageView userInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (userInfoImage == null) {
        break missingId;
      }

      // This view is the root itself, so it needs no lookup or null check; the cast assumes the
      // layout's root is a ConstraintLayout.
      ConstraintLayout userInfoLoginContainer = (ConstraintLayout) rootView;

      id = R.id.user_info_name;
      TextView userInfoName = ViewBindings.findChildViewById(rootView, id);
      if (userInfoName == null) {
        break missingId;
      }

      id = R.id.user_info_name_edit;
      ImageView userInfoNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (userInfoNameEdit == null) {
        break missingId;
      }

      id = R.id.user_info_score;
      TextView userInfoScore = ViewBindings.findChildViewById(rootView, id);
      if (userInfoScore == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; rootView is passed both as the root and
      // as userInfoLoginContainer.
      return new ModuleUserFragmentUserInfoBinding((ConstraintLayout) rootView, clLogined,
          clUnlogin, clUserinfo, ivBg, rlEdit, settingMsg, settingMsgLogin, slAvatar, tvLogin,
          userInfoImage, userInfoLoginContainer, userInfoName, userInfoNameEdit, userInfoScore);
    }
    // Reached only after a break; getResourceName turns the failed id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
