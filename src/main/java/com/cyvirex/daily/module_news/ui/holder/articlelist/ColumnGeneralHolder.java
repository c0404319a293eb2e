/*
 * Shows a column list item as a thumbnail and a title. The constructor inflates the column-general
 * layout and binds its views with ButterKnife. bindView loads the item's first image URL with
 * small Glide options and hands the title view to the base class's bindTitle.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.glide.AppGlideOptions;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.R2;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.SuperNewsHolder;
import com.zjrb.core.common.glide.GlideLoader;

public class ColumnGeneralHolder extends SuperNewsHolder {

    @BindView(R2.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R2.id.iv_tag)
    ImageView mIvTag;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    public ColumnGeneralHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_column_general);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindView() {
        GlideLoader.with(mIvPicture).load(mData.urlByIndex(0)).apply(AppGlideOptions.smallOptions()).into(mIvPicture);
        bindTitle(mTvTitle);
    }

}
