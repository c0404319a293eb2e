/*
 * Wraps the inflated fragment_history_local layout so callers reach its eleven child views as
 * typed final fields instead of looking each one up by id. Both inflate overloads end in the
 * three-argument one. It inflates the layout without attaching it, adds the root to the parent
 * itself when asked, and hands the root to bind. bind looks up every required id in a fixed order
 * and builds an instance only when all lookups succeed. The first id it cannot find stops it with
 * a NullPointerException that names that resource, and the root view must be a RelativeLayout
 * because bind casts it.
 */
package com.cyvirex.daily.module_usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliya.view.fitsys.FitWindowsFrameLayout;
import com.cyvirex.daily.module_usercenter.R;

public final class FragmentHistoryLocalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout historyDataContainer;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final ImageView ivTopBarBack;

  @NonNull
  public final FitWindowsFrameLayout layoutTitleBar;

  @NonNull
  public final RelativeLayout noReplayComment;

  @NonNull
  public final TextView rightEdit;

  @NonNull
  public final TextView rightFinish;

  @NonNull
  public final TextView tvTopBarTitle;

  @NonNull
  public final LinearLayout viewHistoryBottomLay;

  @NonNull
  public final TextView viewHistoryDelAll;

  @NonNull
  public final TextView viewHistoryDelSel;

  /**
   * Private so that instances come only from bind, which passes a view here only after finding it
   * under the root.
   */
  private FragmentHistoryLocalBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout historyDataContainer, @NonNull RecyclerView historyRecyclerView,
      @NonNull ImageView ivTopBarBack, @NonNull FitWindowsFrameLayout layoutTitleBar,
      @NonNull RelativeLayout noReplayComment, @NonNull TextView rightEdit,
      @NonNull TextView rightFinish, @NonNull TextView tvTopBarTitle,
      @NonNull LinearLayout viewHistoryBottomLay, @NonNull TextView viewHistoryDelAll,
      @NonNull TextView viewHistoryDelSel) {
    this.rootView = rootView;
    this.historyDataContainer = historyDataContainer;
    this.historyRecyclerView = historyRecyclerView;
    this.ivTopBarBack = ivTopBarBack;
    this.layoutTitleBar = layoutTitleBar;
    this.noReplayComment = noReplayComment;
    this.rightEdit = rightEdit;
    this.rightFinish = rightFinish;
    this.tvTopBarTitle = tvTopBarTitle;
    this.viewHistoryBottomLay = viewHistoryBottomLay;
    this.viewHistoryDelAll = viewHistoryDelAll;
    this.viewHistoryDelSel = viewHistoryDelSel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes have no parent to build layout params
    // from, so the tree comes back detached and without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks to; the parent is still
    // passed so the root gets layout params built for it, and attaching happens through addView
    // below.
    View root = inflater.inflate(R.layout.fragment_history_local, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException, so callers
    // that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryLocalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the resource that
    // was not found; reaching the return inside means all eleven views exist.
    missingId: {
      // Lookups run in this order, so when several views are missing, only the first is reported;
      // for example, a layout without history_data_container and history_recyclerView names only
      // history_data_container.
      id = R.id.history_data_container;
      FrameLayout historyDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyDataContainer == null) {
        break missingId;
      }

      id = R.id.history_recyclerView;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_top_bar_back;
      ImageView ivTopBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBarBack == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      FitWindowsFrameLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.no_replay_comment;
      RelativeLayout noReplayComment = ViewBindings.findChildViewById(rootView, id);
      if (noReplayComment == null) {
        break missingId;
      }

      id = R.id.right_edit;
      TextView rightEdit = ViewBindings.findChildViewById(rootView, id);
      if (rightEdit == null) {
        break missingId;
      }

      id = R.id.right_finish;
      TextView rightFinish = ViewBindings.findChildViewById(rootView, id);
      if (rightFinish == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_title;
      TextView tvTopBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopBarTitle == null) {
        break missingId;
      }

      id = R.id.view_history_bottom_lay;
      LinearLayout viewHistoryBottomLay = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryBottomLay == null) {
        break missingId;
      }

      id = R.id.view_history_del_all;
      TextView viewHistoryDelAll = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryDelAll == null) {
        break missingId;
      }

      id = R.id.view_history_del_sel;
      TextView viewHistoryDelSel = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryDelSel == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a RelativeLayout, even if
      // every child was found.
      return new FragmentHistoryLocalBinding((RelativeLayout) rootView, historyDataContainer,
          historyRecyclerView, ivTopBarBack, layoutTitleBar, noReplayComment, rightEdit, rightFinish,
          tvTopBarTitle, viewHistoryBottomLay, viewHistoryDelAll, viewHistoryDelSel);
    }
    // Turns the numeric id left by the failed step into its full resource name so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
