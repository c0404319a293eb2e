/*
 * Wires AboutActivity's three about views into its fields when constructed; unbind nulls those
 * fields and drops the target. unbind may run only once after construction.
 */
package com.cyvirex.daily.module_usercenter.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_usercenter.R;

/**
 * Binds AboutActivity's fields to the ids of module_user_content_about (about_*).
 */
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing or the view is of another type, and the message
    // names the field.
    target.mQrView = Utils.findRequiredViewAsType(source, R.id.about_qr_view, "field 'mQrView'", ImageView.class);
    target.mOfficialView = Utils.findRequiredViewAsType(source, R.id.about_official_view, "field 'mOfficialView'", TextView.class);
    target.mVersionView = Utils.findRequiredViewAsType(source, R.id.about_version_view, "field 'mVersionView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws here, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mQrView = null;
    target.mOfficialView = null;
    target.mVersionView = null;
  }
}
