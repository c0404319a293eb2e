/*
 * Wires WebLinkActivity's page and top-bar views the ButterKnife way. Each id is looked up under
 * source, typed views are stored on the activity, and each clickable view calls its own handler
 * through a debouncing listener. The handlers are onClose, onFavorite, onPrise, onBack, onComment
 * and onSetting. Back, comment and setting get only a listener and no field. All six clickable
 * views are kept so that unbind can detach them.
 */
package com.cyvirex.module_detail.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliya.view.fitsys.FitWindowsRelativeLayout;
import com.common.CommonWebView;
import com.cyvirex.module_detail.R;

/**
 * Binds WebLinkActivity's views (the page and its top bar) and its button taps; unbind undoes it.
 */
public class WebLinkActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws because of it.
   */
  private WebLinkActivity target;

  private View viewBack;

  private View viewMclose;

  private View viewComment;

  private View viewFavorite;

  private View viewMenuPrised;

  private View viewSetting;

  @UiThread
  public WebLinkActivity_ViewBinding(WebLinkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebLinkActivity_ViewBinding(final WebLinkActivity target, View source) {
    this.target = target;

    View view;
    // Lookups throw at bind time if the layout lacks any of these ids.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.mContainer, "field 'mContainer'", FitWindowsRelativeLayout.class);
    // The v_container id is bound to the field mEmptyContainer.
    target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.v_container, "field 'mEmptyContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.mClose, "field 'mClose' and method 'onClose'");
    target.mClose = Utils.castView(view, R.id.mClose, "field 'mClose'", ImageView.class);
    viewMclose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite, "field 'mFavoriteView' and method 'onFavorite'");
    // Stored as a plain View with no cast, so the favorite control may be any view type.
    target.mFavoriteView = view;
    viewFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler receives the tapped view; the others take no arguments.
        target.onFavorite(p0);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", CommonWebView.class);
    view = Utils.findRequiredView(source, R.id.menu_prised, "field 'mMenuPrised' and method 'onPrise'");
    target.mMenuPrised = Utils.castView(view, R.id.menu_prised, "field 'mMenuPrised'", ImageView.class);
    viewMenuPrised = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrise();
      }
    });
    // This view has a handler but no field; the quoted text names only the method in a lookup
    // error.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "method 'onComment'");
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'onSetting'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetting();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebLinkActivity target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's bound fields are null, including mWebView.
    target.mContainer = null;
    target.mEmptyContainer = null;
    target.mClose = null;
    target.mFavoriteView = null;
    target.mWebView = null;
    target.mMenuPrised = null;
    // Listeners are removed from all six views, including the three that have no activity field,
    // because each listener holds the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMclose.setOnClickListener(null);
    viewMclose = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewFavorite.setOnClickListener(null);
    viewFavorite = null;
    viewMenuPrised.setOnClickListener(null);
    viewMenuPrised = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
  }
}
