/*
 * Binds three views of an upload-image row to ImageViewHolder's fields: the picture, the uploading
 * tip text and the delete icon. Each is looked up by id in the row view and checked against its
 * type. unbind clears the fields and may run only once.
 */
package com.cyvirex.daily.module_usercenter.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_usercenter.R;

public class FeedbackUploadImageAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private FeedbackUploadImageAdapter.ImageViewHolder target;

  @UiThread
  public FeedbackUploadImageAdapter$ImageViewHolder_ViewBinding(FeedbackUploadImageAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.pic_item_image_img, "field 'mImageView'", ImageView.class);
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.pic_item_image_uploading, "field 'mTipView'", TextView.class);
    target.mDeleteView = Utils.findRequiredViewAsType(source, R.id.pic_item_image_delete, "field 'mDeleteView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackUploadImageAdapter.ImageViewHolder target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the holder is no longer reachable
    // from this binding.
    this.target = null;

    target.mImageView = null;
    target.mTipView = null;
    target.mDeleteView = null;
  }
}
