/*
 * Connects a SettingFragment to the views of its layout and later undoes that. The constructor
 * looks up each id in the given root view and stores some views on the fragment's fields. It gives
 * each clickable view a listener that calls a fragment method, and keeps every clickable view in a
 * private field so unbind can detach it. Several ids share one handler method, which receives the
 * clicked view and can tell them apart by its id. unbind works once per instance; a second call
 * throws.
 */
package com.cyvirex.daily.module_usercenter.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_usercenter.R;

/**
 * Holds the links made between one fragment and one inflated layout, from construction until
 * unbind.
 */
public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private SettingFragment target;

  /**
   * Kept only so unbind can remove this view's listener; the same view is also stored on the
   * fragment as customSetting1.
   */
  private View customSetting1View;

  private View customSetting2View;

  private View customSetting3View;

  private View pressContainerView;

  private View inviteContainerView;

  private View messageCenterView;

  /**
   * Views bound only for clicks, from here down, have no field on the fragment, so these private
   * references are the only way unbind can reach their listeners.
   */
  private View goSplashView;

  private View browseHistoryView;

  private View myFollowView;

  private View privacyView;

  private View fwzcView;

  private View secondarySettingView;

  private View otherFavoriteView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, because every view needs both a field assignment and a
    // listener.
    View view;
    target.mMyFollowTipView = Utils.findRequiredView(source, R.id.user_info_my_follow_tip_view, "field 'mMyFollowTipView'");
    // The AsType lookup also casts the view and fails if it is not a TextView.
    target.mMyFollowIndicator = Utils.findRequiredViewAsType(source, R.id.user_info_my_follow_indicator, "field 'mMyFollowIndicator'", TextView.class);
    target.mPacketDivider = Utils.findRequiredView(source, R.id.user_info_my_packet_divider, "field 'mPacketDivider'");
    view = Utils.findRequiredView(source, R.id.custom_setting_1, "field 'customSetting1' and method 'onCustomSettingClick'");
    target.customSetting1 = view;
    customSetting1View = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click's
    // reset is still pending, across all bound views, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onCustomSettingClick can tell the three custom rows
        // apart by id.
        target.onCustomSettingClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_setting_2, "field 'customSetting2' and method 'onCustomSettingClick'");
    target.customSetting2 = view;
    customSetting2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomSettingClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_setting_3, "field 'customSetting3' and method 'onCustomSettingClick'");
    target.customSetting3 = view;
    customSetting3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomSettingClick(p0);
      }
    });
    target.custom_setting_1_text = Utils.findRequiredViewAsType(source, R.id.custom_setting_1_text, "field 'custom_setting_1_text'", TextView.class);
    target.custom_setting_2_text = Utils.findRequiredViewAsType(source, R.id.custom_setting_2_text, "field 'custom_setting_2_text'", TextView.class);
    target.custom_setting_3_text = Utils.findRequiredViewAsType(source, R.id.custom_setting_3_text, "field 'custom_setting_3_text'", TextView.class);
    target.mMessageCenterTipView = Utils.findRequiredView(source, R.id.user_info_message_center_tip_view, "field 'mMessageCenterTipView'");
    view = Utils.findRequiredView(source, R.id.user_info_user_press, "field 'mPressContainer' and method 'gotoUserPress'");
    target.mPressContainer = view;
    pressContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, gotoUserPress takes no view argument.
        target.gotoUserPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_recommend, "field 'mInviteContainer' and method 'needLoginAction'");
    target.mInviteContainer = view;
    inviteContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view goes to needLoginAction, which lets the fragment act on that exact view.
        target.needLoginAction(p0);
      }
    });
    target.tv_invite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tv_invite'", TextView.class);
    target.user_info_invite_code_view = Utils.findRequiredViewAsType(source, R.id.user_info_invite_code_view, "field 'user_info_invite_code_view'", TextView.class);
    // The description lists only a method, so the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.user_info_message_center, "method 'gotoLink'");
    messageCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // gotoLink serves four ids (message center, go splash, browse history, my follow) and gets
        // the view to tell which one was tapped.
        target.gotoLink(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_go_splash, "method 'gotoLink'");
    goSplashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoLink(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_browse_history, "method 'gotoLink'");
    browseHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoLink(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_my_follow, "method 'gotoLink'");
    myFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoLink(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_other_favorite, "method 'gotofavorite'");
    otherFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotofavorite(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_privacy, "method 'gotoWebLink'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // gotoWebLink serves both the privacy row and the fwzc row below it.
        target.gotoWebLink(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_fwzc, "method 'gotoWebLink'");
    fwzcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoWebLink(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_secondary_setting, "method 'gotoSecondary'");
    secondarySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSecondary(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // Checking for null first turns a second unbind into a clear IllegalStateException rather than
    // a NullPointerException later on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets the old views be garbage-collected while the fragment
    // itself stays alive.
    target.mMyFollowTipView = null;
    target.mMyFollowIndicator = null;
    target.mPacketDivider = null;
    target.customSetting1 = null;
    target.customSetting2 = null;
    target.customSetting3 = null;
    target.custom_setting_1_text = null;
    target.custom_setting_2_text = null;
    target.custom_setting_3_text = null;
    target.mMessageCenterTipView = null;
    target.mPressContainer = null;
    target.mInviteContainer = null;
    target.tv_invite = null;
    target.user_info_invite_code_view = null;

    // Each anonymous listener captures target, so removing it stops the view from keeping the
    // fragment reachable.
    customSetting1View.setOnClickListener(null);
    customSetting1View = null;
    customSetting2View.setOnClickListener(null);
    customSetting2View = null;
    customSetting3View.setOnClickListener(null);
    customSetting3View = null;
    pressContainerView.setOnClickListener(null);
    pressContainerView = null;
    inviteContainerView.setOnClickListener(null);
    inviteContainerView = null;
    messageCenterView.setOnClickListener(null);
    messageCenterView = null;
    goSplashView.setOnClickListener(null);
    goSplashView = null;
    browseHistoryView.setOnClickListener(null);
    browseHistoryView = null;
    myFollowView.setOnClickListener(null);
    myFollowView = null;
    otherFavoriteView.setOnClickListener(null);
    otherFavoriteView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    fwzcView.setOnClickListener(null);
    fwzcView = null;
    secondarySettingView.setOnClickListener(null);
    secondarySettingView = null;
  }
}
