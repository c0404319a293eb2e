/*
 * Builds a typed handle to the search news item layout, rooted at a ConstraintLayout. Three plain
 * views are held directly. Four included sub-layouts are each found by id and then handed to their
 * own binding class's bind, so this object exposes nested bindings rather than raw views for them.
 * Both inflate overloads end in bind, and the private constructor runs only once every lookup
 * succeeds; otherwise the first missing id is thrown as a NullPointerException.
 */
package com.cyvirex.daily.module_news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvirex.daily.module_news.R;

public final class ModuleSearchItemNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the include_img sub-layout; that sub-layout's views are reached through
   * it, not through this class.
   */
  @NonNull
  public final ModuleSearchTagLayoutImageBinding includeImg;

  @NonNull
  public final ModuleSearchTagLayoutLiveBinding includeLive;

  @NonNull
  public final ModuleSearchTagLayoutSpecialBinding includeSpecial;

  @NonNull
  public final ModuleSearchTagLayoutVideoBinding includeVideo;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private ModuleSearchItemNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ModuleSearchTagLayoutImageBinding includeImg,
      @NonNull ModuleSearchTagLayoutLiveBinding includeLive,
      @NonNull ModuleSearchTagLayoutSpecialBinding includeSpecial,
      @NonNull ModuleSearchTagLayoutVideoBinding includeVideo, @NonNull ImageView ivImg,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.includeImg = includeImg;
    this.includeLive = includeLive;
    this.includeSpecial = includeSpecial;
    this.includeVideo = includeVideo;
    this.ivImg = ivImg;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSearchItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the root and supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSearchItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching is controlled only by attachToParent on the next lines.
    View root = inflater.inflate(R.layout.module_search_item_news, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSearchItemNewsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The first null lookup breaks out with id naming that view, and every lookup after it is
    // skipped. For example, if include_live is missing, include_img has already been bound, but
    // include_special, include_video and the three plain views are never looked up.
    missingId: {
      id = R.id.include_img;
      View includeImg = ViewBindings.findChildViewById(rootView, id);
      if (includeImg == null) {
        break missingId;
      }
      // The found include root is bound by its own class before the next lookup runs, so this
      // nested bind happens even when a later view in this layout turns out to be missing.
      ModuleSearchTagLayoutImageBinding binding_includeImg = ModuleSearchTagLayoutImageBinding.bind(includeImg);

      id = R.id.include_live;
      View includeLive = ViewBindings.findChildViewById(rootView, id);
      if (includeLive == null) {
        break missingId;
      }
      ModuleSearchTagLayoutLiveBinding binding_includeLive = ModuleSearchTagLayoutLiveBinding.bind(includeLive);

      id = R.id.include_special;
      View includeSpecial = ViewBindings.findChildViewById(rootView, id);
      if (includeSpecial == null) {
        break missingId;
      }
      ModuleSearchTagLayoutSpecialBinding binding_includeSpecial = ModuleSearchTagLayoutSpecialBinding.bind(includeSpecial);

      id = R.id.include_video;
      View includeVideo = ViewBindings.findChildViewById(rootView, id);
      if (includeVideo == null) {
        break missingId;
      }
      ModuleSearchTagLayoutVideoBinding binding_includeVideo = ModuleSearchTagLayoutVideoBinding.bind(includeVideo);

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ModuleSearchItemNewsBinding((ConstraintLayout) rootView, binding_includeImg,
          binding_includeLive, binding_includeSpecial, binding_includeVideo, ivImg, tvContent,
          tvTitle);
    }
    // The id's resource name goes into the message, so it names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
