/*
 * Looks up sixteen views into SecondarySettingFragment's fields. It then gives each of ten rows a
 * debouncing click listener and three switches a checked-change listener, and each listener calls
 * the fragment method that matches the view id. The listened views are kept in clickViews and
 * checkViews, so unbind can detach exactly those listeners before it nulls the fields.
 */
package com.cyvirex.daily.module_usercenter.ui.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_usercenter.R;

/**
 * Binds the rows of fragment_secondary_setting to SecondarySettingFragment's fields, clicks and
 * switch changes.
 */
public class SecondarySettingFragment_ViewBinding implements Unbinder {
  private SecondarySettingFragment target;

  /**
   * Kept so unbind can remove the click listeners from the same views.
   */
  private View[] clickViews;

  /**
   * Kept so unbind can remove the checked-change listeners.
   */
  private CompoundButton[] checkViews;

  @UiThread
  public SecondarySettingFragment_ViewBinding(final SecondarySettingFragment target, View source) {
    this.target = target;
    // findRequiredView throws, naming the field, if the layout lacks the id; the typed lookups
    // below also check the class.
    target.mUpdateTip = Utils.findRequiredView(source, R.id.update_tip, "field 'mUpdateTip'");
    target.mSmallRadioButton = Utils.findRequiredViewAsType(source, R.id.set_font_size_small, "field 'mSmallRadioButton'", RadioButton.class);
    target.mNormalRadioButton = Utils.findRequiredViewAsType(source, R.id.set_font_size_normal, "field 'mNormalRadioButton'", RadioButton.class);
    target.mBigRadioButton = Utils.findRequiredViewAsType(source, R.id.set_font_size_big, "field 'mBigRadioButton'", RadioButton.class);
    target.mSetFontSizeGroup = Utils.findRequiredViewAsType(source, R.id.set_font_size_group, "field 'mSetFontSizeGroup'", RadioGroup.class);
    target.mDailyHotspot = Utils.findRequiredViewAsType(source, R.id.cb_daily_hotspot, "field 'mDailyHotspot'", CompoundButton.class);
    target.mLocalNews = Utils.findRequiredViewAsType(source, R.id.cb_local_news, "field 'mLocalNews'", CompoundButton.class);
    target.mActivityMessages = Utils.findRequiredViewAsType(source, R.id.cb_activity_messages, "field 'mActivityMessages'", CompoundButton.class);
    target.mSpecialSetting = Utils.findRequiredView(source, R.id.special_setting, "field 'mSpecialSetting'");
    target.mLogoutView = Utils.findRequiredView(source, R.id.logout, "field 'mLogoutView'");
    target.mLogOffView = Utils.findRequiredView(source, R.id.logoff, "field 'mLogOffView'");
    target.mClearCacheView = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mClearCacheView'", TextView.class);
    target.mVersionName = Utils.findRequiredViewAsType(source, R.id.tv_local_version, "field 'mVersionName'", TextView.class);
    target.userInfoRecommendHome = Utils.findRequiredViewAsType(source, R.id.user_info_recommend_home, "field 'userInfoRecommendHome'", SwitchCompat.class);
    target.userInfoSpecialSettingSwitch = Utils.findRequiredViewAsType(source, R.id.user_info_special_setting_switch, "field 'userInfoSpecialSettingSwitch'", ImageView.class);
    // video_wifi is both this field and one of the click rows below.
    target.userInfoVideoWifi = Utils.findRequiredViewAsType(source, R.id.video_wifi, "field 'userInfoVideoWifi'", CompoundButton.class);

    // Each id listed here gets a click listener; dispatch goes by id, so the order does not
    // matter.
    int[] ids = {R.id.clear_cache, R.id.video_wifi, R.id.logout, R.id.special_setting, R.id.about, R.id.logoff,
        R.id.issue_about, R.id.user_info_privacy, R.id.question_prompt, R.id.update_button};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // "method" is only the description used in the error if the view is missing.
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method");
      // The debouncing listener ignores further clicks until the main thread re-enables it, so a
      // double tap on any of these rows runs once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // about, special_setting and logoff all fall through to gotoLink; issue_about and
          // user_info_privacy share gotoWebLink.
          int id = v.getId();
          if (id == R.id.clear_cache) target.clearCache();
          else if (id == R.id.video_wifi) target.clickAutoPlayVideoWithWifi();
          else if (id == R.id.logout) target.clickLogout();
          else if (id == R.id.issue_about || id == R.id.user_info_privacy) target.gotoWebLink(v);
          else if (id == R.id.question_prompt) target.needLoginAction(v);
          else if (id == R.id.update_button) target.checkUpdate();
          else target.gotoLink(v);
        }
      });
    }

    // Built from the fields assigned above, so it must stay after those lookups.
    checkViews = new CompoundButton[]{target.mActivityMessages, target.mDailyHotspot, target.mLocalNews};
    for (CompoundButton check : checkViews) {
      // CompoundButton also reports setChecked calls made in code, so the fragment's own
      // setChecked calls after binding run these switch methods too.
      check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean checked) {
          int id = button.getId();
          // Any id other than the first two goes to switchLocalNews, which leaves only
          // cb_local_news.
          if (id == R.id.cb_activity_messages) target.switchActivityMessages(button, checked);
          else if (id == R.id.cb_daily_hotspot) target.switchDailyHotspot(button, checked);
          else target.switchLocalNews(button, checked);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondarySettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;
    // Listeners are removed before the fields are nulled, so a late click or switch change cannot
    // reach a fragment whose views are gone.
    for (View v : clickViews) {
      v.setOnClickListener(null);
    }
    for (CompoundButton check : checkViews) {
      check.setOnCheckedChangeListener(null);
    }
    clickViews = null;
    checkViews = null;
    target.mUpdateTip = null;
    target.mSmallRadioButton = null;
    target.mNormalRadioButton = null;
    target.mBigRadioButton = null;
    target.mSetFontSizeGroup = null;
    target.mDailyHotspot = null;
    target.mLocalNews = null;
    target.mActivityMessages = null;
    target.mSpecialSetting = null;
    target.mLogoutView = null;
    target.mLogOffView = null;
    target.mClearCacheView = null;
    target.mVersionName = null;
    target.userInfoRecommendHome = null;
    target.userInfoSpecialSettingSwitch = null;
    target.userInfoVideoWifi = null;
  }
}
