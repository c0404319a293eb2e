/*
 * Binds a MoreDialogLink to the views under a source view. The constructor looks up each required
 * id, stores the typed views in the target's fields, and gives ten of them a
 * DebouncingOnClickListener that sends the tap to target.onClick. unbind undoes this exactly once:
 * it nulls the target's view fields and removes every listener through the view references kept
 * here. A second call to unbind throws.
 */
package com.cyvirex.module_detail.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvirex.module_detail.R;

public class MoreDialogLink_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; a null value means the bindings are
   * already cleared.
   */
  private MoreDialogLink target;

  /**
   * These ten fields keep each clickable view so unbind can remove its listener, including the
   * collect, feedback and close views that have no field in the target.
   */
  private View viewFriend;

  private View viewWechat;

  private View viewQq;

  private View viewSpace;

  private View viewSina;

  private View viewDingDing;

  private View viewCard;

  private View viewCollect;

  private View viewFeedBack;

  private View viewClose;

  /**
   * Each lookup throws IllegalStateException naming the quoted field or method when an id is
   * missing from source, and castView throws when a view has another type, so a layout lacking any
   * of these ids fails during construction.
   */
  @UiThread
  public MoreDialogLink_ViewBinding(MoreDialogLink target, View source) {
    this.target = target;

    View view;
    // The collect icon gets no listener; collect taps come from the ll_module_core_more_collect
    // view bound further down.
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_module_core_more_collect, "field 'ivCollect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_module_core_me_friend, "field 'llModuleCoreMeFriend' and method 'onClick'");
    target.llModuleCoreMeFriend = Utils.castView(view, R.id.ll_module_core_me_friend, "field 'llModuleCoreMeFriend'", LinearLayout.class);
    viewFriend = view;
    // DebouncingOnClickListener ignores further taps on any debounced view until a re-enable it
    // posts to the main thread has run, so a quick double tap calls target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_module_core_me_wechat, "field 'llModuleCoreMeWechat' and method 'onClick'");
    target.llModuleCoreMeWechat = Utils.castView(view, R.id.ll_module_core_me_wechat, "field 'llModuleCoreMeWechat'", LinearLayout.class);
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_module_core_me_qq, "field 'llModuleCoreMeQq' and method 'onClick'");
    target.llModuleCoreMeQq = Utils.castView(view, R.id.ll_module_core_me_qq, "field 'llModuleCoreMeQq'", LinearLayout.class);
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_module_core_me_space, "field 'llModuleCoreMeSpace' and method 'onClick'");
    target.llModuleCoreMeSpace = Utils.castView(view, R.id.ll_module_core_me_space, "field 'llModuleCoreMeSpace'", LinearLayout.class);
    viewSpace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_module_core_me_sina, "field 'llModuleCoreMeSina' and method 'onClick'");
    target.llModuleCoreMeSina = Utils.castView(view, R.id.ll_module_core_me_sina, "field 'llModuleCoreMeSina'", LinearLayout.class);
    viewSina = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_module_core_me_dingding, "field 'llModuleCoreMeDingDing' and method 'onClick'");
    target.llModuleCoreMeDingDing = Utils.castView(view, R.id.ll_module_core_me_dingding, "field 'llModuleCoreMeDingDing'", LinearLayout.class);
    viewDingDing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_module_core_me_card, "field 'llModuleCoreMeCard' and method 'onClick'");
    target.llModuleCoreMeCard = Utils.castView(view, R.id.ll_module_core_me_card, "field 'llModuleCoreMeCard'", LinearLayout.class);
    viewCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvCard is stored in the target but gets no click listener.
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    // The last three views are click sources only: their description names just the method, and
    // only the fields in this class keep them for unbind.
    view = Utils.findRequiredView(source, R.id.ll_module_core_more_collect, "method 'onClick'");
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_module_core_more_feed_back, "method 'onClick'");
    viewFeedBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Allowed once per binding: the target is read and cleared first, so a repeat call finds null
   * and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    MoreDialogLink target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, code in the target that reads its view fields gets null.
    target.ivCollect = null;
    target.llModuleCoreMeFriend = null;
    target.llModuleCoreMeWechat = null;
    target.llModuleCoreMeQq = null;
    target.llModuleCoreMeSpace = null;
    target.llModuleCoreMeSina = null;
    target.llModuleCoreMeDingDing = null;
    target.llModuleCoreMeCard = null;
    target.tvCard = null;

    // Listeners are removed through the kept references because three of these views have no field
    // in the target; removing them stops taps from reaching a target that is no longer bound.
    viewFriend.setOnClickListener(null);
    viewFriend = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewSpace.setOnClickListener(null);
    viewSpace = null;
    viewSina.setOnClickListener(null);
    viewSina = null;
    viewDingDing.setOnClickListener(null);
    viewDingDing = null;
    viewCard.setOnClickListener(null);
    viewCard = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewFeedBack.setOnClickListener(null);
    viewFeedBack = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
