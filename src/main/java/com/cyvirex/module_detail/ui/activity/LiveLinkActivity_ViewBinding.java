/*
 * Wires a LiveLinkActivity to its layout by finding views by id and assigning them to the
 * activity's fields: the web view, comment bar, prise views, gift view and containers. Nine views
 * get debounced click listeners that call the activity's handlers. The comment container and the
 * favorite view serve both roles, so each is looked up once and used as both field and click
 * target. Every listener view is also kept here so unbind can detach it; unbind then nulls the
 * activity's fields and this object's target, and a second unbind throws.
 */
package com.cyvirex.module_detail.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.CommonWebView;
import com.cyvirex.module_detail.R;
import com.cyvirex.module_detail.ui.widget.AnimationPriseView;
import com.cyvirex.module_detail.ui.widget.LiveGiftView;

public class LiveLinkActivity_ViewBinding implements Unbinder {
  private LiveLinkActivity target;

  private View commentInputView;

  private View favoriteView;

  private View titleView;

  private View subscribeIconView;

  private View subscribeTextView;

  private View settingView;

  private View commentMenuView;

  private View shareView;

  private View backView;

  @UiThread
  public LiveLinkActivity_ViewBinding(LiveLinkActivity target) {
    // Searches from the decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveLinkActivity_ViewBinding(final LiveLinkActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", CommonWebView.class);
    // One lookup serves both the field and the listener; castView then checks that the same view
    // is a RelativeLayout and fails with the field name in its message if not.
    view = Utils.findRequiredView(source, R.id.fl_comment, "field 'mInputCommentContainer' and method 'onComment'");
    target.mInputCommentContainer = Utils.castView(view, R.id.fl_comment, "field 'mInputCommentContainer'", RelativeLayout.class);
    commentInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onComment takes no argument, so the clicked view is discarded.
        target.onComment();
      }
    });
    target.mCommentNumView = Utils.findRequiredViewAsType(source, R.id.tv_comments_num, "field 'mCommentNumView'", TextView.class);
    target.mPriseView = Utils.findRequiredViewAsType(source, R.id.menu_prised, "field 'mPriseView'", AnimationPriseView.class);
    target.mPriseAnimationView = Utils.findRequiredViewAsType(source, R.id.module_detail_prise_animation, "field 'mPriseAnimationView'", ImageView.class);
    // No type check here: the field receives the view as a plain View.
    target.mBottomContainer = Utils.findRequiredView(source, R.id.ly_bottom_comment, "field 'mBottomContainer'");
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ry_container, "field 'mContainer'", RelativeLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.v_container, "field 'mEmptyView'", FrameLayout.class);
    target.mCommentInfoContainer = Utils.findRequiredViewAsType(source, R.id.ly_comment_num, "field 'mCommentInfoContainer'", RelativeLayout.class);
    target.mPriseCountView = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'mPriseCountView'", TextView.class);
    target.mPriseContainerView = Utils.findRequiredView(source, R.id.ll_prised, "field 'mPriseContainerView'");
    target.mGiftView = Utils.findRequiredViewAsType(source, R.id.mDivergeView, "field 'mGiftView'", LiveGiftView.class);
    // Unlike the comment container, the favorite view is stored without a cast, as a plain View.
    view = Utils.findRequiredView(source, R.id.menu_favorite, "field 'mFavoriteView' and method 'onFavorite'");
    target.mFavoriteView = view;
    favoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onFavorite receives the clicked view, unlike onComment.
        target.onFavorite(v);
      }
    });
    // The title and the subscribe icon both route to gotoColumn, while the subscribe text next to
    // them calls onSubscribe instead.
    view = Utils.findRequiredView(source, R.id.tv_top_bar_title, "method 'gotoColumn'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoColumn();
      }
    });
    // A second view leading to the same handler, kept in its own field so its listener can be
    // removed too.
    view = Utils.findRequiredView(source, R.id.iv_top_subscribe_icon, "method 'gotoColumn'");
    subscribeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoColumn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_bar_subscribe_text, "method 'onSubscribe'");
    subscribeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubscribe();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_setting, "method 'onSetting'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSetting(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_comment, "method 'onEnterCommentList'");
    commentMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEnterCommentList();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_share, "method 'onShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShare();
      }
    });
    // DebouncingOnClickListener ignores taps on any debounced view until a posted runnable
    // re-enables them on the main thread, so a fast double tap on back calls onBack once.
    view = Utils.findRequiredView(source, R.id.iv_top_bar_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveLinkActivity target = this.target;
    // A null target means unbind already ran; throwing exposes a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references, including mFavoriteView,
    // which also appears below as favoriteView.
    target.mWebView = null;
    target.mInputCommentContainer = null;
    target.mCommentNumView = null;
    target.mPriseView = null;
    target.mPriseAnimationView = null;
    target.mBottomContainer = null;
    target.mContainer = null;
    target.mEmptyView = null;
    target.mCommentInfoContainer = null;
    target.mPriseCountView = null;
    target.mPriseContainerView = null;
    target.mGiftView = null;
    target.mFavoriteView = null;

    // Each kept view loses its listener before being dropped, so a late click cannot reach the
    // detached activity.
    commentInputView.setOnClickListener(null);
    commentInputView = null;
    favoriteView.setOnClickListener(null);
    favoriteView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    subscribeIconView.setOnClickListener(null);
    subscribeIconView = null;
    subscribeTextView.setOnClickListener(null);
    subscribeTextView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    commentMenuView.setOnClickListener(null);
    commentMenuView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
