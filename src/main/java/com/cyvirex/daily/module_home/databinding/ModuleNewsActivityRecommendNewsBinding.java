/*
 * Binds the recommended-news screen: a FrameLayout root whose children are looked up once by id in
 * the constructor and kept in public fields. The four media tag slots are included layouts, each
 * wrapped in its own small binding built on the slot's root view. inflate is the only way in: it
 * builds the view tree and passes its root straight to the constructor, with no separate bind
 * step.
 */
package com.cyvirex.daily.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvirex.daily.module_home.R;

/**
 * Holds the views of module_news_activity_recommend_news: the widget's title and tag, the
 * article's picture (with its media tags), title, source, time, channel and read count, the
 * previous / next buttons and the loading cover.
 */
public final class ModuleNewsActivityRecommendNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final View llBg;
  @NonNull
  public final View viewTopBg;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final ImageView ivShare;
  @NonNull
  public final TextView tvRecommendTitle;
  @NonNull
  public final View viewDivider;
  @NonNull
  public final View rlTextWrapper;
  @NonNull
  public final View ivTextBg;
  @NonNull
  public final TextView tvRecommendTag;
  @NonNull
  public final ImageView iv;
  @NonNull
  public final ModuleNewsRecommendTagBinding flImage;
  @NonNull
  public final ModuleNewsRecommendLiveBinding flLive;
  @NonNull
  public final ModuleNewsRecommendTagBinding flSpecial;
  @NonNull
  public final ModuleNewsRecommendVideoBinding flVideo;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView tvOther;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final TextView tvChannel;
  @NonNull
  public final TextView tvReadNumber;
  @NonNull
  public final TextView tvGoDetail;
  @NonNull
  public final TextView tvFront;
  @NonNull
  public final TextView tvNext;
  @NonNull
  public final View rlLoad;
  @NonNull
  public final TextView tvLoading;

  /**
   * Each field is resolved once here, so later changes to the tree are not reflected and code that
   * swaps views must look them up again.
   */
  private ModuleNewsActivityRecommendNewsBinding(FrameLayout root) {
    rootView = root;
    llBg = root.findViewById(R.id.ll_bg);
    viewTopBg = root.findViewById(R.id.view_top_bg);
    ivBack = root.findViewById(R.id.iv_back);
    ivShare = root.findViewById(R.id.iv_share);
    tvRecommendTitle = root.findViewById(R.id.tv_recommend_title);
    viewDivider = root.findViewById(R.id.view_divider);
    rlTextWrapper = root.findViewById(R.id.rl_text_wrapper);
    ivTextBg = root.findViewById(R.id.iv_text_bg);
    tvRecommendTag = root.findViewById(R.id.tv_recommend_tag);
    iv = root.findViewById(R.id.iv);
    // The view with id fl_image becomes the root of a tag binding, which keeps only that root.
    flImage = ModuleNewsRecommendTagBinding.bind(root.findViewById(R.id.fl_image));
    // ModuleNewsRecommendLiveBinding searches only below fl_live, so its state containers and
    // count labels resolve inside that slot.
    flLive = ModuleNewsRecommendLiveBinding.bind(root.findViewById(R.id.fl_live));
    // flImage and flSpecial share the tag binding class, so all a caller reaches through either is
    // the slot's root view.
    flSpecial = ModuleNewsRecommendTagBinding.bind(root.findViewById(R.id.fl_special));
    flVideo = ModuleNewsRecommendVideoBinding.bind(root.findViewById(R.id.fl_video));
    tvContent = root.findViewById(R.id.tv_content);
    tvOther = root.findViewById(R.id.tv_other);
    tvTime = root.findViewById(R.id.tv_time);
    tvChannel = root.findViewById(R.id.tv_channel);
    tvReadNumber = root.findViewById(R.id.tv_read_number);
    tvGoDetail = root.findViewById(R.id.tv_go_detail);
    tvFront = root.findViewById(R.id.tv_front);
    tvNext = root.findViewById(R.id.tv_next);
    rlLoad = root.findViewById(R.id.rl_load);
    tvLoading = root.findViewById(R.id.tv_loading);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsActivityRecommendNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsActivityRecommendNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false on inflate and addView follows when asked, so layout params still come from
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_news_activity_recommend_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires the layout's top element to be a FrameLayout.
    return new ModuleNewsActivityRecommendNewsBinding((FrameLayout) root);
  }
}
