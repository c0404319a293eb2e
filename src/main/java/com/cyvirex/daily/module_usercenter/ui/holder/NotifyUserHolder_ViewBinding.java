/*
 * Binds the views of a NotifyUserHolder, which are the content and reply text, the picture row and
 * three image views, into its fields. unbind clears those fields again. There are no listeners, so
 * binding is only lookups and unbind is only nulling.
 */
package com.cyvirex.daily.module_usercenter.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_usercenter.R;

public class NotifyUserHolder_ViewBinding implements Unbinder {
  private NotifyUserHolder target;

  @UiThread
  public NotifyUserHolder_ViewBinding(NotifyUserHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view has the wrong type, so a
    // bad layout fails at construction.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'mTvReply'", TextView.class);
    target.mLlPics = Utils.findRequiredViewAsType(source, R.id.ll_pics, "field 'mLlPics'", LinearLayout.class);
    target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'mIv1'", ImageView.class);
    target.mIv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'mIv2'", ImageView.class);
    target.mIv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'mIv3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyUserHolder target = this.target;
    // Reading and then clearing target makes a second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvReply = null;
    target.mLlPics = null;
    target.mIv1 = null;
    target.mIv2 = null;
    target.mIv3 = null;
  }
}
