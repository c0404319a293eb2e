/*
 * Inflates one fixed layout and resolves twenty of its child views by id, keeping them in final
 * fields so callers can reach each child without looking it up again. Both inflate overloads
 * create the root view and then hand it to bind. bind looks up the ids in a fixed order and either
 * builds the holder with every view found or throws, naming the first id it could not find.
 * getRoot returns the top-level view, which bind casts to RelativeLayout.
 */
package com.core.lib_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.lib_common.ui.widget.zanview.ZanView;
import com.core.lib_player.R;
import com.core.lib_player.ui.widget.ColumnPlayerWidget;
import com.core.lib_player.ui.widget.ShortVideoProgressView;
import com.core.lib_player.ui.widget.ZanTextView;

public final class ModulePlayerVerticalVideoCustomViewBinding implements ViewBinding {
  /**
   * Top of the inflated layout, exposed only through getRoot rather than as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the child that bind found under the matching id; none can be
   * null, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final CheckBox cbVolumn;

  @NonNull
  public final ColumnPlayerWidget columnWidget;

  @NonNull
  public final FrameLayout flThumb;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivSpread;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llRightContainer;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llZan;

  @NonNull
  public final RelativeLayout mContainer;

  @NonNull
  public final ShortVideoProgressView progressView;

  @NonNull
  public final RelativeLayout rlOther;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGoDetail;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final ZanTextView tvZan;

  @NonNull
  public final ZanView zanView;

  /**
   * Private, and called only from bind after every lookup has succeeded, so an instance never
   * holds a partial set of views.
   */
  private ModulePlayerVerticalVideoCustomViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomContainer, @NonNull CheckBox cbVolumn,
      @NonNull ColumnPlayerWidget columnWidget, @NonNull FrameLayout flThumb,
      @NonNull ImageView ivComment, @NonNull ImageView ivSpread, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llRightContainer, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llZan, @NonNull RelativeLayout mContainer,
      @NonNull ShortVideoProgressView progressView, @NonNull RelativeLayout rlOther,
      @NonNull ImageView thumb, @NonNull TextView tvComment, @NonNull TextView tvContent,
      @NonNull TextView tvGoDetail, @NonNull TextView tvOther, @NonNull ZanTextView tvZan,
      @NonNull ZanView zanView) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.cbVolumn = cbVolumn;
    this.columnWidget = columnWidget;
    this.flThumb = flThumb;
    this.ivComment = ivComment;
    this.ivSpread = ivSpread;
    this.llComment = llComment;
    this.llRightContainer = llRightContainer;
    this.llShare = llShare;
    this.llZan = llZan;
    this.mContainer = mContainer;
    this.progressView = progressView;
    this.rlOther = rlOther;
    this.thumb = thumb;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvGoDetail = tvGoDetail;
    this.tvOther = tvOther;
    this.tvZan = tvZan;
    this.zanView = zanView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerVerticalVideoCustomViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the layout_* attributes on the layout's root element get no parent to
    // build LayoutParams from, so they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerVerticalVideoCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested, because attaching
    // here would return the parent instead of the layout root that bind needs; the parent still
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.module_player_vertical_video_custom_view, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so the root is added to the parent while the
      // binding still wraps the root itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerVerticalVideoCustomViewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break the error path can name the
    // lookup that failed.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the error path
    // below.
    missingId: {
      id = R.id.bottom_container;
      // Searches the views below rootView for the id; a null result means the layout lacks this
      // view.
      RelativeLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.cb_volumn;
      CheckBox cbVolumn = ViewBindings.findChildViewById(rootView, id);
      if (cbVolumn == null) {
        break missingId;
      }

      id = R.id.column_widget;
      ColumnPlayerWidget columnWidget = ViewBindings.findChildViewById(rootView, id);
      if (columnWidget == null) {
        break missingId;
      }

      id = R.id.fl_thumb;
      FrameLayout flThumb = ViewBindings.findChildViewById(rootView, id);
      if (flThumb == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_spread;
      ImageView ivSpread = ViewBindings.findChildViewById(rootView, id);
      if (ivSpread == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_right_container;
      LinearLayout llRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRightContainer == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_zan;
      LinearLayout llZan = ViewBindings.findChildViewById(rootView, id);
      if (llZan == null) {
        break missingId;
      }

      id = R.id.m_container;
      RelativeLayout mContainer = ViewBindings.findChildViewById(rootView, id);
      if (mContainer == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ShortVideoProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rl_other;
      RelativeLayout rlOther = ViewBindings.findChildViewById(rootView, id);
      if (rlOther == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_go_detail;
      TextView tvGoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDetail == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      ZanTextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      id = R.id.zan_view;
      ZanView zanView = ViewBindings.findChildViewById(rootView, id);
      if (zanView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the cast assumes the layout root is a
      // RelativeLayout, and any other view type passed to bind throws ClassCastException here.
      return new ModulePlayerVerticalVideoCustomViewBinding((RelativeLayout) rootView,
          bottomContainer, cbVolumn, columnWidget, flThumb, ivComment, ivSpread, llComment,
          llRightContainer, llShare, llZan, mContainer, progressView, rlOther, thumb, tvComment,
          tvContent, tvGoDetail, tvOther, tvZan, zanView);
    }
    // getResourceName gives the full package:type/entry name, so a missing tv_zan yields a message
    // ending in ":id/tv_zan".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly means callers get either a complete binding or an exception, never one with
    // null views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
