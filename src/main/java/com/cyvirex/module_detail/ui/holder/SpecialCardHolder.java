/*
 * Binds an ArticleBean into a topic card and hands taps on its three buttons to an OnCardListener,
 * together with the bean and, for like and favorite, the row's adapter position. The selected
 * state of like and favorite is read from the bean only in bindView. A tap changes neither the
 * bean nor the buttons itself, so what is shown changes only when the row is bound again.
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
 * A card of the topic card page: picture, title, summary and its like, favorite and share
 * buttons (handled by the page through OnCardListener).
 */
public class SpecialCardHolder extends BaseRecyclerViewHolder<ArticleBean> implements View.OnClickListener {

    private final OnCardListener listener;
    private final ImageView pic;
    private final TextView title;
    private final TextView summary;
    private final View praise;
    private final View collect;

    public SpecialCardHolder(ViewGroup parent, OnCardListener listener) {
        super(parent, R.layout.module_detail_item_special_card);
        this.listener = listener;
        pic = itemView.findViewById(R.id.card_pic);
        title = itemView.findViewById(R.id.card_title);
        summary = itemView.findViewById(R.id.card_summary);
        praise = itemView.findViewById(R.id.card_praise);
        collect = itemView.findViewById(R.id.card_collect);
        praise.setOnClickListener(this);
        collect.setOnClickListener(this);
        itemView.findViewById(R.id.card_share).setOnClickListener(this);
    }

    @Override
    public void bindView() {
        // The title falls back to doc_title when list_title is null or empty.
        title.setText(TextUtils.isEmpty(mData.getList_title()) ? mData.getDoc_title() : mData.getList_title());
        summary.setText(mData.getSummary());
        praise.setSelected(mData.isLiked());
        collect.setSelected(mData.isFollowed());
        GlideLoader.with(pic).load(mData.getFirstPic()).centerCrop().into(pic);
    }

    @Override
    public void onClick(View v) {
        // Taps before the first bind, when there is no bean, or with no listener are ignored.
        if (listener == null || mData == null) return;
        if (v.getId() == R.id.card_praise) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1), for example while the row
            // is being removed; the listener gets that value as is.
            listener.onPraise(mData, getAdapterPosition());
        } else if (v.getId() == R.id.card_collect) {
            listener.onCollect(mData, getAdapterPosition());
        } else {
            listener.onShare(mData);
        }
    }

    /** The card's buttons; position is the card's place in the list. */
    public interface OnCardListener {
        void onPraise(ArticleBean bean, int position);

        void onShare(ArticleBean bean);

        void onCollect(ArticleBean bean, int position);
    }
}
