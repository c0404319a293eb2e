/*
 * Reuses the card layout of the topic card page with its action area hidden, and binds the title,
 * summary and first picture of an ArticleBean. Views are looked up by id on each bind instead of
 * being kept in fields.
 */
package com.cyvirex.module_detail.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.cyvirex.module_detail.R;
import com.zjrb.core.common.glide.GlideLoader;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;

/**
 * An article of a topic list shown as a card (picture, title, summary), without buttons.
 */
public class SpecialDetailItemHolder extends BaseRecyclerViewHolder<ArticleBean> {

    public SpecialDetailItemHolder(ViewGroup parent) {
        super(parent, R.layout.module_detail_item_special_card);
        // Hidden once when the holder is built; nothing in this holder shows the action area
        // again.
        itemView.findViewById(R.id.card_actions).setVisibility(View.GONE);
    }

    /**
     * As on the topic card, the title falls back to doc_title when list_title is null or empty.
     */
    @Override
    public void bindView() {
        ((TextView) itemView.findViewById(R.id.card_title))
                .setText(TextUtils.isEmpty(mData.getList_title()) ? mData.getDoc_title() : mData.getList_title());
        ((TextView) itemView.findViewById(R.id.card_summary)).setText(mData.getSummary());
        ImageView pic = itemView.findViewById(R.id.card_pic);
        // The first picture is center-cropped to fill card_pic.
        GlideLoader.with(pic).load(mData.getFirstPic()).centerCrop().into(pic);
    }
}
