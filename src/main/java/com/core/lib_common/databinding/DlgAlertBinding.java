/*
 * Binds the dlg_alert layout to typed fields for its title, message, two pairs of ok and cancel
 * TextViews, their two button containers and a divider. inflate builds the view tree and hands it
 * to bind, which looks up each view by id in a fixed order. The first missing id stops the lookups
 * and causes a NullPointerException naming that id, so a binding that is returned has every field
 * set.
 */
package com.core.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.lib_common.R;

/**
 * Callers reach the views through these public final fields, so no id lookup is repeated after
 * bind.
 */
public final class DlgAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * alertBtnLay1 and alertBtnLay2 are separate containers; bind requires both to be present in the
   * layout, together with both ok and cancel pairs.
   */
  @NonNull
  public final LinearLayout alertBtnLay1;

  @NonNull
  public final LinearLayout alertBtnLay2;

  @NonNull
  public final View dlgAlertBtnDivider;

  @NonNull
  public final TextView dlgAlertCancel;

  @NonNull
  public final TextView dlgAlertCancel2;

  @NonNull
  public final TextView dlgAlertMessage;

  @NonNull
  public final TextView dlgAlertOk;

  @NonNull
  public final TextView dlgAlertOk2;

  @NonNull
  public final TextView dlgAlertTitle;

  /**
   * Private so that every instance is built by bind after all nine lookups succeed.
   */
  private DlgAlertBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout alertBtnLay1,
      @NonNull LinearLayout alertBtnLay2, @NonNull View dlgAlertBtnDivider,
      @NonNull TextView dlgAlertCancel, @NonNull TextView dlgAlertCancel2,
      @NonNull TextView dlgAlertMessage, @NonNull TextView dlgAlertOk,
      @NonNull TextView dlgAlertOk2, @NonNull TextView dlgAlertTitle) {
    this.rootView = rootView;
    this.alertBtnLay1 = alertBtnLay1;
    this.alertBtnLay2 = alertBtnLay2;
    this.dlgAlertBtnDivider = dlgAlertBtnDivider;
    this.dlgAlertCancel = dlgAlertCancel;
    this.dlgAlertCancel2 = dlgAlertCancel2;
    this.dlgAlertMessage = dlgAlertMessage;
    this.dlgAlertOk = dlgAlertOk;
    this.dlgAlertOk2 = dlgAlertOk2;
    this.dlgAlertTitle = dlgAlertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView returns the inflated root
    // itself instead of the parent; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dlg_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor call and landing on the
    // error code after it.
    missingId: {
      // Lookups run in the order the fields are declared, so when several views are missing the
      // error names alert_btn_lay1 before any later one.
      id = R.id.alert_btn_lay1;
      LinearLayout alertBtnLay1 = ViewBindings.findChildViewById(rootView, id);
      if (alertBtnLay1 == null) {
        break missingId;
      }

      id = R.id.alert_btn_lay2;
      LinearLayout alertBtnLay2 = ViewBindings.findChildViewById(rootView, id);
      if (alertBtnLay2 == null) {
        break missingId;
      }

      id = R.id.dlg_alert_btn_divider;
      View dlgAlertBtnDivider = ViewBindings.findChildViewById(rootView, id);
      if (dlgAlertBtnDivider == null) {
        break missingId;
      }

      id = R.id.dlg_alert_cancel;
      TextView dlgAlertCancel = ViewBindings.findChildViewById(rootView, id);
      if (dlgAlertCancel == null) {
        break missingId;
      }

      id = R.id.dlg_alert_cancel_2;
      TextView dlgAlertCancel2 = ViewBindings.findChildViewById(rootView, id);
      if (dlgAlertCancel2 == null) {
        break missingId;
      }

      id = R.id.dlg_alert_message;
      TextView dlgAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (dlgAlertMessage == null) {
        break missingId;
      }

      id = R.id.dlg_alert_ok;
      TextView dlgAlertOk = ViewBindings.findChildViewById(rootView, id);
      if (dlgAlertOk == null) {
        break missingId;
      }

      id = R.id.dlg_alert_ok_2;
      TextView dlgAlertOk2 = ViewBindings.findChildViewById(rootView, id);
      if (dlgAlertOk2 == null) {
        break missingId;
      }

      id = R.id.dlg_alert_title;
      TextView dlgAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgAlertTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, and otherwise this cast throws a ClassCastException even
      // after all nine lookups succeed.
      return new DlgAlertBinding((LinearLayout) rootView, alertBtnLay1, alertBtnLay2,
          dlgAlertBtnDivider, dlgAlertCancel, dlgAlertCancel2, dlgAlertMessage, dlgAlertOk,
          dlgAlertOk2, dlgAlertTitle);
    }
    // id was assigned just before the failed lookup, so getResourceName turns it into the missing
    // view's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
