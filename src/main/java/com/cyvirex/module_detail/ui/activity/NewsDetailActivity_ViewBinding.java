/*
 * Connects NewsDetailActivity to its layout. The constructors find each bound view by id under the
 * given root, cast it and assign it to the activity's field, then attach debounced click listeners
 * that call onBannerClick and onEnterCommentList. unbind clears those fields and listeners and
 * drops the activity, so a second call throws IllegalStateException.
 */
package com.cyvirex.module_detail.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvirex.module_detail.R;

public final class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity activity;

  private View bannerClickView;

  private View commentNumView;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.activity = target;

    View view;
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ry_container, "field 'mContainer'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.v_container, "field 'mEmptyContainer'", FrameLayout.class);
    target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.detail_banner_container, "field 'mBannerContainer'", FrameLayout.class);
    // The banner view is both a field and a click target; it is kept so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.detail_banner_view, "field 'mBannerView' and method 'onBannerClick'");
    target.mBannerView = Utils.castView(view, R.id.detail_banner_view, "field 'mBannerView'", ImageView.class);
    bannerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBannerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_comment_num, "method 'onEnterCommentList'");
    commentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEnterCommentList();
      }
    });
  }

  @Override
  public void unbind() {
    NewsDetailActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mContainer = null;
    target.mRecyclerView = null;
    target.mEmptyContainer = null;
    target.mBannerContainer = null;
    target.mBannerView = null;

    bannerClickView.setOnClickListener(null);
    bannerClickView = null;
    commentNumView.setOnClickListener(null);
    commentNumView = null;
  }
}
