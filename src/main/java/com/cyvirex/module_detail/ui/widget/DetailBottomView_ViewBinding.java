/*
 * Connects a DetailBottomView to its inflated layout. The constructor finds each required child by
 * id, casts it and assigns it to the view's field, then attaches click listeners that call the
 * view's handler methods. It keeps references to the four clickable children so that unbind can
 * clear the view's fields, detach the listeners and drop its own references, and unbind may run
 * only once.
 */
package com.cyvirex.module_detail.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvirex.module_detail.R;

public class DetailBottomView_ViewBinding implements Unbinder {
  private DetailBottomView target;

  private View viewMenuPrised;

  private View viewFlComment;

  private View viewMenuFavorite;

  private View viewMenuSetting;

  @UiThread
  public DetailBottomView_ViewBinding(DetailBottomView target) {
    // The view was inflated into itself, so it serves as both target and source.
    this(target, target);
  }

  @UiThread
  public DetailBottomView_ViewBinding(final DetailBottomView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string is used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.menu_prised, "field 'mPriseView' and method 'onPrise'");
    target.mPriseView = Utils.castView(view, R.id.menu_prised, "field 'mPriseView'", ImageView.class);
    viewMenuPrised = view;
    // A quick double tap reaches the handler only once, because further clicks are ignored until a
    // re-enable has been posted to the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrise();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_comment, "field 'mInputCommentContainer' and method 'onInputComment'");
    target.mInputCommentContainer = Utils.castView(view, R.id.fl_comment, "field 'mInputCommentContainer'", RelativeLayout.class);
    viewFlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputComment();
      }
    });
    target.mCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comments_num, "field 'mCommentNum'", TextView.class);
    target.mCommentInfoContainer = Utils.findRequiredViewAsType(source, R.id.ly_comment_num, "field 'mCommentInfoContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.menu_favorite, "field 'mFavoriteView' and method 'onFavorite'");
    // The favorite field is a plain View, so no cast is needed.
    target.mFavoriteView = view;
    viewMenuFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavorite(p0);
      }
    });
    // The setting button has a handler but no field, so it is kept only to detach its listener
    // later.
    view = Utils.findRequiredView(source, R.id.menu_setting, "method 'onSetting'");
    viewMenuSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetting(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailBottomView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a second unbind fails at the check above.
    this.target = null;

    target.mPriseView = null;
    target.mInputCommentContainer = null;
    target.mCommentNum = null;
    target.mCommentInfoContainer = null;
    target.mFavoriteView = null;

    // Removing the listeners stops the child views from holding references to the target after
    // unbind.
    viewMenuPrised.setOnClickListener(null);
    viewMenuPrised = null;
    viewFlComment.setOnClickListener(null);
    viewFlComment = null;
    viewMenuFavorite.setOnClickListener(null);
    viewMenuFavorite = null;
    viewMenuSetting.setOnClickListener(null);
    viewMenuSetting = null;
  }
}
