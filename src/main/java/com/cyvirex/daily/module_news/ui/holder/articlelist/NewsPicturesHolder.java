/*
 * Article row showing the title, the publish date and one, three or four pictures. The constructor
 * picks the layout from count and takes the title, date text and image views from the matching
 * view binding. bindView then fills them from mData, and picture i of the row gets the article's
 * url at index i.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.core.glide.AppGlideOptions;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.databinding.ModuleNewsItemNewsFourPictureBinding;
import com.cyvirex.daily.module_news.databinding.ModuleNewsItemNewsLargeImageBinding;
import com.cyvirex.daily.module_news.databinding.ModuleNewsItemNewsMultiPictureBinding;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.SuperNewsHolder;
import com.zjrb.core.common.glide.GlideLoader;

/**
 * News row with pictures under the title: one large picture, three or four small ones (the
 * article's first pictures in order).
 */
public class NewsPicturesHolder extends SuperNewsHolder {

    private final TextView title;
    private final TextView other;
    /**
     * The constructor fixes its length at 1, 3 or 4, and that length drives both the image options
     * and the load loop in bindView.
     */
    private final ImageView[] pictures;

    /**
     * count is 1 (large picture), 3 or 4.
     */
    public NewsPicturesHolder(ViewGroup parent, int count) {
        // Any count other than 1 or 3, for example 2 or 5, falls through to the four-picture
        // layout, and the if chain below must pick the same binding for the same count.
        super(parent, count == 1 ? R.layout.module_news_item_news_large_image
                : count == 3 ? R.layout.module_news_item_news_multi_picture : R.layout.module_news_item_news_four_picture);
        if (count == 1) {
            ModuleNewsItemNewsLargeImageBinding b = ModuleNewsItemNewsLargeImageBinding.bind(itemView);
            title = b.tvTitle;
            other = b.tvOther;
            pictures = new ImageView[]{b.ivPicture};
        } else if (count == 3) {
            ModuleNewsItemNewsMultiPictureBinding b = ModuleNewsItemNewsMultiPictureBinding.bind(itemView);
            title = b.tvTitle;
            other = b.tvOther;
            pictures = new ImageView[]{b.iv1, b.iv2, b.iv3};
        } else {
            ModuleNewsItemNewsFourPictureBinding b = ModuleNewsItemNewsFourPictureBinding.bind(itemView);
            title = b.tvTitle;
            other = b.tvOther;
            pictures = new ImageView[]{b.iv1, b.iv2, b.iv3, b.iv4};
        }
    }

    @Override
    public void bindView() {
        bindTitle(title);
        other.setText(mData.getPublishDate());
        // A single picture gets the big image options, while three or four pictures get the small
        // ones.
        RequestOptions options = pictures.length == 1 ? AppGlideOptions.bigOptions() : AppGlideOptions.smallOptions();
        for (int i = 0; i < pictures.length; i++) {
            GlideLoader.with(pictures[i]).load(mData.urlByIndex(i)).apply(options).into(pictures[i]);
        }
    }
}
