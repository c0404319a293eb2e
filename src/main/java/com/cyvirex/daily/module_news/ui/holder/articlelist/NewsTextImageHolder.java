package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.core.glide.AppGlideOptions;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.databinding.ModuleNewsItemNewsGeneralBinding;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.SuperNewsHolder;
import com.zjrb.core.common.glide.GlideLoader;

/**
 * General news row: title, date and source, and the first picture on the right (none for
 * list_style 1, the text row, or when the article has no picture).
 */
public class NewsTextImageHolder extends SuperNewsHolder {

    private final ModuleNewsItemNewsGeneralBinding binding;

    public NewsTextImageHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_news_general);
        binding = ModuleNewsItemNewsGeneralBinding.bind(itemView);
    }

    @Override
    public void bindView() {
        bindTitle(binding.tvTitle);
        binding.newsTime.setText(mData.getPublishDate());
        binding.tvOther.setText(mData.getSource());
        String pic = mData.getFirstPic();
        boolean showPic = mData.getList_style() != 1 && !TextUtils.isEmpty(pic);
        binding.rlPic.setVisibility(showPic ? View.VISIBLE : View.GONE);
        if (showPic) {
            GlideLoader.with(binding.ivPicture).load(pic).apply(AppGlideOptions.smallOptions()).into(binding.ivPicture);
        }
    }
}
