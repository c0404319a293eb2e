/*
 * View binding for module_search_tag_layout_image, whose whole layout is one TextView. There are
 * no child views to look up, so bind only rejects a null root and casts it.
 */
package com.cyvirex.daily.module_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvirex.daily.module_news.R;

/**
 * Holds the view of module_search_tag_layout_image: the tag text is the root itself.
 */
public final class ModuleSearchTagLayoutImageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ModuleSearchTagLayoutImageBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument inflate exists, so callers must always pass a parent (or null) and
   * the attach flag.
   */
  @NonNull
  public static ModuleSearchTagLayoutImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params. A true flag adds the
    // view below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.module_search_tag_layout_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSearchTagLayoutImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a TextView fails this cast with ClassCastException; a null root has
    // already been rejected above.
    return new ModuleSearchTagLayoutImageBinding((TextView) rootView);
  }
}
