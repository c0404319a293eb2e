/*
 * Binds HistoryFragment's views and click handlers from an inflated layout, and clears them again.
 * The constructor looks up each required view by id and assigns it to the fragment's field. It
 * also keeps the three clickable views so unbind can detach their listeners. unbind may be called
 * once only; a second call throws IllegalStateException.
 */
package com.cyvirex.daily.module_usercenter.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_usercenter.R;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  private View rightArrowView;

  private View leftArrowView;

  private View calendarView;

  @UiThread
  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.target = target;

    target.mDateView = Utils.findRequiredViewAsType(source, R.id.history_date, "field 'mDateView'", TextView.class);
    target.mDataContainer = Utils.findRequiredViewAsType(source, R.id.history_data_container, "field 'mDataContainer'", ViewGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // history_right is both the mRightArrow field and the target of onRightClick, so a single
    // lookup serves both.
    view = Utils.findRequiredView(source, R.id.history_right, "field 'mRightArrow' and method 'onRightClick'");
    target.mRightArrow = view;
    rightArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
    target.mHistoryTipView = Utils.findRequiredViewAsType(source, R.id.history_tip_view, "field 'mHistoryTipView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.history_left, "method 'onLeftClick'");
    leftArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.history_date_container, "method 'onCalendarClick'");
    calendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes on the tapped view, which onCalendarClick uses to position the popup.
        target.onCalendarClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and then nulling the field marks the binding as cleared before any
    // views are released.
    HistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateView = null;
    target.mDataContainer = null;
    target.mRecyclerView = null;
    target.mRightArrow = null;
    target.mHistoryTipView = null;

    // Removing the listeners stops these views from holding the fragment through their click
    // callbacks.
    rightArrowView.setOnClickListener(null);
    rightArrowView = null;
    leftArrowView.setOnClickListener(null);
    leftArrowView = null;
    calendarView.setOnClickListener(null);
    calendarView = null;
  }
}
