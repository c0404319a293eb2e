/*
 * Wires the views of a HistoryLocalFragment. The constructor looks up each required view in source
 * and stores it in the target's fields. It also attaches a debouncing click listener to five
 * views, and each of those listeners forwards to target.onClick. unbind() undoes this: it nulls
 * the target's view fields and detaches the listeners through the views kept in this object's own
 * fields. unbind may run only once after construction, because a second call finds target already
 * null and throws.
 */
package com.cyvirex.daily.module_usercenter.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_usercenter.R;

public class HistoryLocalFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private HistoryLocalFragment target;

  /**
   * The clickable views are also kept here so unbind can detach their listeners; the back button
   * has no target field, so backView is its only reference.
   */
  private View rightEditView;

  private View rightFinishView;

  private View delAllView;

  private View delSelView;

  private View backView;

  /**
   * Each findRequiredView call fails if the id is missing from source, and the quoted description
   * names the field or method in that failure. castView then checks that the found view has the
   * expected type before it is assigned.
   */
  @UiThread
  public HistoryLocalFragment_ViewBinding(final HistoryLocalFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.right_edit, "field 'rightEdit' and method 'onClick'");
    target.rightEdit = Utils.castView(view, R.id.right_edit, "field 'rightEdit'", TextView.class);
    rightEditView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick, so a
    // quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_finish, "field 'rightFinish' and method 'onClick'");
    target.rightFinish = Utils.castView(view, R.id.right_finish, "field 'rightFinish'", TextView.class);
    rightFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bottom layout is bound as a plain View, with no cast and no listener.
    target.view_history_bottom_lay = Utils.findRequiredView(source, R.id.view_history_bottom_lay, "field 'view_history_bottom_lay'");
    view = Utils.findRequiredView(source, R.id.view_history_del_all, "field 'view_history_del_all' and method 'onClick'");
    target.view_history_del_all = Utils.castView(view, R.id.view_history_del_all, "field 'view_history_del_all'", TextView.class);
    delAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_history_del_sel, "field 'view_history_del_sel' and method 'onClick'");
    target.view_history_del_sel = Utils.castView(view, R.id.view_history_del_sel, "field 'view_history_del_sel'", TextView.class);
    delSelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Bound as a plain View with no listener, like the bottom layout above.
    target.no_replay_comment = Utils.findRequiredView(source, R.id.no_replay_comment, "field 'no_replay_comment'");
    // The back button is found only to get a click listener; it is never stored on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_top_bar_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears this.target before anything else, so a second call throws instead of repeating the
   * work.
   */
  @Override
  @CallSuper
  public void unbind() {
    HistoryLocalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.rightEdit = null;
    target.rightFinish = null;
    target.view_history_bottom_lay = null;
    target.view_history_del_all = null;
    target.view_history_del_sel = null;
    target.ivIcon = null;
    target.tvContent = null;
    target.no_replay_comment = null;

    // Removing the listeners drops the anonymous listeners, which hold the fragment, from views
    // that may outlive it.
    rightEditView.setOnClickListener(null);
    rightEditView = null;
    rightFinishView.setOnClickListener(null);
    rightFinishView = null;
    delAllView.setOnClickListener(null);
    delAllView = null;
    delSelView.setOnClickListener(null);
    delSelView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
