/*
 * Video article row that binds the title, the publish date, a big cover image and the duration
 * label. It gives PlayVideoHolder its own video box as the place where playback inside the list
 * happens.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.View;
import android.view.ViewGroup;

import com.core.glide.AppGlideOptions;
import com.core.lib_common.utils.Format;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.databinding.ModuleNewsRecommendItemNewsLargeImageBinding;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.PlayVideoHolder;
import com.zjrb.core.common.glide.GlideLoader;

/**
 * Video row: title over the cover with a play mark and the duration (hidden when unknown).
 */
public class NewsVideoHolder extends PlayVideoHolder {

    private final ModuleNewsRecommendItemNewsLargeImageBinding binding;

    public NewsVideoHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_recommend_item_news_large_image);
        binding = ModuleNewsRecommendItemNewsLargeImageBinding.bind(itemView);
    }

    /**
     * startPlay puts the list player into this box instead of the whole row.
     */
    @Override
    protected ViewGroup getPlayContainer() {
        return binding.videoContainer;
    }

    @Override
    public void bindView() {
        bindTitle(binding.tvTitle);
        binding.tvOther.setText(mData.getPublishDate());
        GlideLoader.with(binding.ivPicture).load(mData.getFirstPic()).apply(AppGlideOptions.bigOptions()).into(binding.ivPicture);
        // The duration is in seconds, and zero or less hides the label; otherwise, for example, 75
        // becomes 75000 ms for Format.duration.
        int seconds = mData.getVideo_duration();
        binding.tvDuration.setVisibility(seconds > 0 ? View.VISIBLE : View.GONE);
        binding.tvDuration.setText(seconds > 0 ? Format.duration(seconds * 1000L) : "");
    }
}
