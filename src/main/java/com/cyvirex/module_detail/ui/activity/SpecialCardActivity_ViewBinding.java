/*
 * Wires SpecialCardActivity to its layout in the ButterKnife way. The constructor looks up each
 * required id under source, casts the view to the field's type and stores it on the activity. The
 * six clickable views also get a debouncing listener, and every one of them calls the same
 * target.onClick(View). Those six views are kept in fields so that unbind can detach their
 * listeners. unbind then nulls every field it set, and it may run only once.
 */
package com.cyvirex.module_detail.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvirex.module_detail.ui.widget.CustomScrollView;
import com.cyvirex.module_detail.ui.widget.DispatchTouchFrameLayout;
import com.cyvirex.module_detail.R;

/**
 * Binds SpecialCardActivity's views and sends its button taps to onClick; unbind undoes it.
 */
public class SpecialCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  private SpecialCardActivity target;

  /**
   * Each of these fields holds a clicked view only so that unbind can remove its listener.
   */
  private View viewIvTopShare;

  private View viewIvTopCollect;

  private View viewIvBack;

  private View viewTvFollow;

  private View viewIvCheckAll;

  private View viewTvSubtitle;

  @UiThread
  public SpecialCardActivity_ViewBinding(SpecialCardActivity target) {
    // Binds against the window's decor view, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialCardActivity_ViewBinding(final SpecialCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.fyContainer = Utils.findRequiredViewAsType(source, R.id.fy_container, "field 'fyContainer'", FrameLayout.class);
    target.ll_subtitle = Utils.findRequiredViewAsType(source, R.id.ll_subtitle, "field 'll_subtitle'", LinearLayout.class);
    // The view is looked up and then cast in two steps because it is needed both as a typed field
    // and as the owner of a listener.
    view = Utils.findRequiredView(source, R.id.iv_check_all, "field 'iv_check_all' and method 'onClick'");
    target.iv_check_all = Utils.castView(view, R.id.iv_check_all, "field 'iv_check_all'", ImageView.class);
    viewIvCheckAll = view;
    // ButterKnife's DebouncingOnClickListener ignores a second tap that comes before the first has
    // been handled, so quick double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call this one method, so onClick has to tell them apart by the
        // id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_top_share, "field 'ivShare'", ImageView.class);
    viewIvTopShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_collect, "field 'mCollect' and method 'onClick'");
    target.mCollect = Utils.castView(view, R.id.iv_top_collect, "field 'mCollect'", ImageView.class);
    viewIvTopCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vContainer = Utils.findRequiredViewAsType(source, R.id.v_container, "field 'vContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLyRight = Utils.findRequiredViewAsType(source, R.id.ly_right, "field 'mLyRight'", LinearLayout.class);
    target.dispatchTouchFrameLayout = Utils.findRequiredViewAsType(source, R.id.dispatchTouchFrameLayout, "field 'dispatchTouchFrameLayout'", DispatchTouchFrameLayout.class);
    target.rvGroupDetail = Utils.findRequiredViewAsType(source, R.id.rv_group_detail, "field 'rvGroupDetail'", RecyclerView.class);
    // tab_layout is bound as a RecyclerView, so the activity fills it through an adapter.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", RecyclerView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    viewTvFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle' and method 'onClick'");
    target.tvSubtitle = Utils.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    viewTvSubtitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialCardActivity target = this.target;
    // A second call to unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any code that reads these activity fields sees null, so it must not run
    // after unbind.
    target.fyContainer = null;
    target.ll_subtitle = null;
    target.iv_check_all = null;
    target.ivShare = null;
    target.mCollect = null;
    target.vContainer = null;
    target.ivBack = null;
    target.mLyRight = null;
    target.dispatchTouchFrameLayout = null;
    target.rvGroupDetail = null;
    target.tabLayout = null;
    target.ivBg = null;
    target.tvFollow = null;
    target.scrollView = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    // The anonymous listeners hold the activity, so they are detached as well as dropped.
    viewIvTopShare.setOnClickListener(null);
    viewIvTopShare = null;
    viewIvTopCollect.setOnClickListener(null);
    viewIvTopCollect = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvFollow.setOnClickListener(null);
    viewTvFollow = null;
    viewIvCheckAll.setOnClickListener(null);
    viewIvCheckAll = null;
    viewTvSubtitle.setOnClickListener(null);
    viewTvSubtitle = null;
  }
}
