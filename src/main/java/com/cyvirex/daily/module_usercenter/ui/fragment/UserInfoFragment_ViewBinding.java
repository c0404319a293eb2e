/*
 * Wires a UserInfoFragment to its inflated layout with ButterKnife. The constructor looks up each
 * required view by id, stores it in the fragment's fields, and attaches debounced click listeners
 * that forward to the fragment's handlers. Views that carry a listener are also kept in this
 * object's own fields so that unbind can detach them. The fragment must call unbind once, when its
 * view goes away; a second call throws.
 */
package com.cyvirex.daily.module_usercenter.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_usercenter.R;

public class UserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value here marks the binding as already released.
   */
  private UserInfoFragment target;

  /**
   * Each of these view fields holds a clicked view only so that unbind can remove its listener;
   * the login view and both message views have no matching fragment field.
   */
  private View userImageView;

  private View scoreView;

  private View rlEditView;

  private View loginView;

  private View settingMsgView;

  private View settingMsgLoginView;

  @UiThread
  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    // The required lookups throw if an id is missing from source, so the layout must contain every
    // id used here; the quoted text names the field or method in that error.
    this.target = target;

    target.mNameView = Utils.findRequiredViewAsType(source, R.id.user_info_name, "field 'mNameView'", TextView.class);
    View view;
    // The avatar and the separate login text both route to gotToLogin, each passing the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.user_info_image, "field 'mUserImageView' and method 'gotToLogin'");
    target.mUserImageView = Utils.castView(view, R.id.user_info_image, "field 'mUserImageView'", ImageView.class);
    userImageView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotToLogin(p0);
      }
    });
    target.clUserInfo = Utils.findRequiredViewAsType(source, R.id.cl_userinfo, "field 'clUserInfo'", ConstraintLayout.class);
    target.clLogined = Utils.findRequiredViewAsType(source, R.id.cl_logined, "field 'clLogined'", ConstraintLayout.class);
    target.clUnlogin = Utils.findRequiredViewAsType(source, R.id.cl_unlogin, "field 'clUnlogin'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.user_info_score, "field 'mScoreView' and method 'goToScore'");
    target.mScoreView = Utils.castView(view, R.id.user_info_score, "field 'mScoreView'", TextView.class);
    scoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToScore();
      }
    });
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.user_info_name_edit, "field 'mEditName'", ImageView.class);
    // mRlEdit is kept as a plain View, so no cast is needed here.
    view = Utils.findRequiredView(source, R.id.rl_edit, "field 'mRlEdit' and method 'modifyInfo'");
    target.mRlEdit = view;
    rlEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyInfo();
      }
    });
    target.mContainerView = Utils.findRequiredViewAsType(source, R.id.user_info_login_container, "field 'mContainerView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'gotToLogin'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotToLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_msg, "method 'gotToMsg'");
    settingMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotToMsg(p0);
      }
    });
    // Both message entries, one for each login state, call the same gotToMsg.
    view = Utils.findRequiredView(source, R.id.setting_msg_login, "method 'gotToMsg'");
    settingMsgLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotToMsg(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoFragment target = this.target;
    // Reading and nulling target first makes a repeated unbind fail at once instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameView = null;
    target.mUserImageView = null;
    target.clUserInfo = null;
    target.clLogined = null;
    target.clUnlogin = null;
    target.mScoreView = null;
    target.mEditName = null;
    target.mRlEdit = null;
    target.mContainerView = null;

    // The listeners are removed so the views stop holding the anonymous listeners, which capture
    // the fragment.
    userImageView.setOnClickListener(null);
    userImageView = null;
    scoreView.setOnClickListener(null);
    scoreView = null;
    rlEditView.setOnClickListener(null);
    rlEditView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    settingMsgView.setOnClickListener(null);
    settingMsgView = null;
    settingMsgLoginView.setOnClickListener(null);
    settingMsgLoginView = null;
  }
}
