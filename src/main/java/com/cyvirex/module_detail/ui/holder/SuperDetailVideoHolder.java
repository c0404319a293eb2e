/*
 * Base holder of an article's video row. It inflates the video layout, exposes the root as
 * mVideoContainer and the unexpanded video_stub as mViewStubVideo for subclasses, and on bind
 * loads the video cover into video_cover. This class never inflates the stub itself.
 */
package com.cyvirex.module_detail.ui.holder;

import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.cyvirex.module_detail.R;
import com.zjrb.core.common.glide.GlideLoader;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;

/**
 * The video row of an article page: the cover in mVideoContainer, where the video plays; subclasses
 * inflate mViewStubVideo with their controls.
 */
public class SuperDetailVideoHolder extends BaseRecyclerViewHolder<ArticleBean> {

    protected final ViewGroup mVideoContainer;
    protected final ViewStub mViewStubVideo;
    private final ImageView coverView;

    public SuperDetailVideoHolder(ViewGroup parent) {
        super(parent, R.layout.module_detail_item_video);
        // The item root itself serves as the video container, so the layout's root has to be a
        // ViewGroup or this cast throws.
        mVideoContainer = (ViewGroup) itemView;
        mViewStubVideo = itemView.findViewById(R.id.video_stub);
        coverView = itemView.findViewById(R.id.video_cover);
    }

    @Override
    public void bindView() {
        // A bind without a bean leaves whatever cover was shown before.
        if (mData == null) return;
        // The placeholder shows while the cover loads, and center-crop fills the view.
        GlideLoader.with(coverView).load(mData.getVideo_cover())
                .placeholder(R.drawable.module_news_place_small_zhe).centerCrop().into(coverView);
    }
}
