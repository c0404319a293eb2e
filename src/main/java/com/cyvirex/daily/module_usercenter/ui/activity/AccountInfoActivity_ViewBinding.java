/*
 * Connects AccountInfoActivity's phone row and its three account-binding rows. The constructor
 * fills seven view fields, gives each of the four rows a debouncing click handler that calls the
 * matching modify method, and keeps the rows in clickViews. unbind removes the handlers through
 * that array before clearing the fields, so it must follow the constructor and run only once.
 */
package com.cyvirex.daily.module_usercenter.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_usercenter.R;

/**
 * Binds the bind-state labels and the four rows of module_user_activity_account_info.
 */
public class AccountInfoActivity_ViewBinding implements Unbinder {
  private AccountInfoActivity target;

  /**
   * Holds the four clickable rows, including the phone row that has no field of its own, so unbind
   * can reach every listener set here.
   */
  private View[] clickViews;

  @UiThread
  public AccountInfoActivity_ViewBinding(final AccountInfoActivity target, View source) {
    this.target = target;
    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'mPhoneNum'", TextView.class);
    target.mTvQqBind = Utils.findRequiredViewAsType(source, R.id.tv_qq_bind, "field 'mTvQqBind'", TextView.class);
    target.mTvWeiboBind = Utils.findRequiredViewAsType(source, R.id.tv_weibo_bind, "field 'mTvWeiboBind'", TextView.class);
    target.mTvWeixinBind = Utils.findRequiredViewAsType(source, R.id.tv_weixin_bind, "field 'mTvWeixinBind'", TextView.class);
    target.mModifyQqContainer = Utils.findRequiredViewAsType(source, R.id.modify_qq_container, "field 'mModifyQqContainer'", LinearLayout.class);
    target.mModifyWeiboContainer = Utils.findRequiredViewAsType(source, R.id.modify_weibo_container, "field 'mModifyWeiboContainer'", LinearLayout.class);
    target.mModifyWeixinContainer = Utils.findRequiredViewAsType(source, R.id.modify_weixin_container, "field 'mModifyWeixinContainer'", LinearLayout.class);
    // The phone row is looked up by id only for its click; the activity gets no reference to it.
    View phone = Utils.findRequiredView(source, R.id.modify_container, "method 'modifyPhoneNum'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs the re-enable it posts, so a fast double tap calls modifyPhoneNum only once.
    phone.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyPhoneNum(p0);
      }
    });
    // The three binding rows are both fields and click targets, so their listeners are set through
    // the fields just filled.
    target.mModifyQqContainer.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyQQ(p0);
      }
    });
    target.mModifyWeiboContainer.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyWeiBo(p0);
      }
    });
    target.mModifyWeixinContainer.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyWeiXin(p0);
      }
    });
    clickViews = new View[]{phone, target.mModifyQqContainer, target.mModifyWeiboContainer, target.mModifyWeixinContainer};
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Listeners are removed before the fields are nulled, while the views can still be reached
    // through clickViews.
    for (View v : clickViews) {
      v.setOnClickListener(null);
    }
    clickViews = null;
    target.mPhoneNum = null;
    target.mTvQqBind = null;
    target.mTvWeiboBind = null;
    target.mTvWeixinBind = null;
    target.mModifyQqContainer = null;
    target.mModifyWeiboContainer = null;
    target.mModifyWeixinContainer = null;
  }
}
