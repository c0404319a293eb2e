/*
 * Shows a video column item with a thumbnail, a title and a duration label. The label is visible
 * only when the item has a positive duration. The one-argument constructor uses the column-video
 * layout, and the two-argument one accepts any layout whose views carry the same ids.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.glide.AppGlideOptions;
import com.core.lib_common.utils.Format;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.R2;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.SuperNewsHolder;
import com.zjrb.core.common.glide.GlideLoader;

public class ColumnVideoHolder extends SuperNewsHolder {

    /**
     * Because the field is Nullable, ButterKnife leaves it null when the supplied layout has no
     * tag view instead of failing at bind time.
     */
    @Nullable
    @BindView(R2.id.iv_tag)
    ImageView mIvTag;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R2.id.tv_listTag)
    TextView tv_listTag;
    @BindView(R2.id.tv_video_Time)
    TextView tv_video_Time;

    public ColumnVideoHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
        ButterKnife.bind(this, itemView);
    }

    public ColumnVideoHolder(ViewGroup parent) {
        this(parent, R.layout.module_news_item_column_video);
    }

    @Override
    public void bindView() {
        GlideLoader.with(mIvPicture).load(mData.urlByIndex(0)).apply(AppGlideOptions.smallOptions()).into(mIvPicture);
        bindTitle(mTvTitle);
        // A zero or negative duration hides the label, and a positive one makes it visible again
        // on a reused holder.
        if (mData.getVideo_duration()<=0){
            tv_video_Time.setVisibility(View.GONE);
        }else{
            tv_video_Time.setVisibility(View.VISIBLE);
            // The stored duration is multiplied by 1000 before formatting, so 90 is passed as
            // 90000.
            tv_video_Time.setText(Format.duration(mData.getVideo_duration()*1000));
        }


    }

}
