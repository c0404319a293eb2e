/*
 * Binds module_detail_related_subject, a layout made of a single MaskImageView. bind does no id
 * lookups and only casts the root, so it can never report a missing view.
 */
package com.cyvirex.module_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aliya.uimode.widget.MaskImageView;
import com.cyvirex.module_detail.R;

/**
 * A view binding class for the layout file {@code module_detail_related_subject.xml}.
 */
public final class ModuleDetailRelatedSubjectBinding implements ViewBinding {
  @NonNull
  private final MaskImageView rootView;

  @NonNull
  public final MaskImageView ivSubject;

  /**
   * When called from bind, both arguments are the same object.
   */
  private ModuleDetailRelatedSubjectBinding(@NonNull MaskImageView rootView,
      @NonNull MaskImageView ivSubject) {
    this.rootView = rootView;
    this.ivSubject = ivSubject;
  }

  @Override
  @NonNull
  public MaskImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailRelatedSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailRelatedSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent only supplies layout params; attaching with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.module_detail_related_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailRelatedSubjectBinding bind(@NonNull View rootView) {
    // This explicit check takes the place of id lookups: a null argument gives a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivSubject is the root itself; a root of any other class throws ClassCastException.
    MaskImageView ivSubject = (MaskImageView) rootView;

    return new ModuleDetailRelatedSubjectBinding((MaskImageView) rootView, ivSubject);
  }
}
