/*
 * Binds the dialog_choose_photo layout to typed fields: inflate builds the view tree, and bind
 * looks up the two AutoButtons, the cancel Button and otherView by id. If any view is missing,
 * bind throws a NullPointerException naming the first missing id in lookup order, so a binding
 * never holds a null field.
 */
package com.core.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.lib_common.R;
import com.core.lib_common.ui.widget.AutoButton;

/**
 * Instances come only from bind, which fills every field, so all fields are non-null and fixed for
 * the binding's lifetime.
 */
public final class DialogChoosePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoButton chooseByCamera;

  @NonNull
  public final AutoButton chooseByLocal;

  @NonNull
  public final Button dialogCancel;

  @NonNull
  public final View otherView;

  /**
   * Private so that every instance goes through bind and its missing-view check.
   */
  private DialogChoosePhotoBinding(@NonNull LinearLayout rootView,
      @NonNull AutoButton chooseByCamera, @NonNull AutoButton chooseByLocal,
      @NonNull Button dialogCancel, @NonNull View otherView) {
    this.rootView = rootView;
    this.chooseByCamera = chooseByCamera;
    this.chooseByLocal = chooseByLocal;
    this.dialogCancel = dialogCancel;
    this.otherView = otherView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; if attachToParent is true it is then added by
    // hand, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_choose_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error below, skipping the
    // constructor.
    missingId: {
      id = R.id.choose_by_camera;
      AutoButton chooseByCamera = ViewBindings.findChildViewById(rootView, id);
      if (chooseByCamera == null) {
        break missingId;
      }

      id = R.id.choose_by_local;
      AutoButton chooseByLocal = ViewBindings.findChildViewById(rootView, id);
      if (chooseByLocal == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      Button dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.other_view;
      View otherView = ViewBindings.findChildViewById(rootView, id);
      if (otherView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, and otherwise it fails with a
      // ClassCastException.
      return new DialogChoosePhotoBinding((LinearLayout) rootView, chooseByCamera, chooseByLocal,
          dialogCancel, otherView);
    }
    // id still holds the last lookup attempted, which is the one that failed, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
