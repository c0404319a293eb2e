/*
 * Shows a live-stream column item with a thumbnail, a title and a state badge. The badge's text
 * and background drawable follow the item's live status. Views are bound once in the constructor,
 * and bindView refills them for whichever item is bound.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.View;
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

public class ColumnLiveHolder extends SuperNewsHolder {

    @BindView(R2.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R2.id.iv_tag)
    ImageView mIvTag;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_state)
    TextView mTvState;
    @BindView(R2.id.iv_live_type)
    ImageView mIvLiveType;
    @BindView(R2.id.ll_liveState)
    View ll_liveState;
    @BindView(R2.id.tv_listTag)
    TextView tv_listTag;

    public ColumnLiveHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_column_live);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindView() {
        GlideLoader.with(mIvPicture).load(mData.urlByIndex(0)).apply(AppGlideOptions.smallOptions()).into(mIvPicture);
        bindTitle(mTvTitle);
        // Status 0 shows the playback badge and 1 shows the live-now badge. Any other value, such
        // as 2 or -1, falls through to the preview badge, so the text and background are always
        // replaced and never left over from a reused holder.
        if (mData.getLive_status()==0) {
            mTvState.setText("回放");
            mTvState.setBackgroundResource(R.drawable.module_news_list_live_small_pic_playback_tag);
        } else if (mData.getLive_status()==1) {
            mTvState.setText("  直播中");
            mTvState.setBackgroundResource(R.drawable.module_news_list_live_small_pic_living_tag);
        } else {
            mTvState.setText("预告");
            mTvState.setBackgroundResource(R.drawable.module_news_list_live_small_pic_preview_tag);
        }
    }

}
