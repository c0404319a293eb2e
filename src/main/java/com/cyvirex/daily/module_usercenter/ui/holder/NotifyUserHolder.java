/*
 * Fills one notification row from a DynamicNotifyBean with reply text, content text and up to
 * three thumbnails. bindView reads the inherited mData and sets the visibility of every view in
 * both branches, so a reused holder never keeps a text or image state left by earlier data. Parts
 * with no data are hidden, while an image slot without a URL is blanked and the picture row stays
 * shown.
 */
package com.cyvirex.daily.module_usercenter.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.lib_common.bean.usercenter.DynamicNotifyBean;
import com.cyvirex.daily.module_usercenter.R;
import com.zjrb.core.common.glide.GlideLoader;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;

public class NotifyUserHolder extends BaseRecyclerViewHolder<DynamicNotifyBean> {

    @BindView(5336) TextView mTvContent;
    @BindView(5423) TextView mTvReply;
    @BindView(4779) LinearLayout mLlPics;

    @BindView(4619) ImageView mIv1;
    @BindView(4620) ImageView mIv2;
    @BindView(4621) ImageView mIv3;

    /**
     * The super call inflates the layout and creates itemView, and ButterKnife can only bind the
     * annotated fields after that.
     */
    public NotifyUserHolder(ViewGroup parent) {
        super(parent, R.layout.module_user_notify_item_text);
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void bindView() {
        // Rows of this type take no clicks, and clearing the listener here drops any listener that
        // a previous binding of this holder may have set.
        itemView.setOnClickListener(null);

        if (TextUtils.isEmpty(mData.getReply_content())) {
            mTvReply.setVisibility(View.GONE);
        } else {
            mTvReply.setVisibility(View.VISIBLE);
            mTvReply.setText(mData.getReply_content());
        }

        if (TextUtils.isEmpty(mData.getContent())) {
            mTvContent.setVisibility(View.GONE);
        } else {
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(mData.getContent());
        }

        // A null or empty list hides the whole picture row; otherwise the three slots are filled
        // one by one from urlByIndex.
        if (mData.getImage_url_list() == null || mData.getImage_url_list().isEmpty()) {
            mLlPics.setVisibility(View.GONE);
        } else {
            mLlPics.setVisibility(View.VISIBLE);
            String url1 = mData.urlByIndex(0);
            // INVISIBLE rather than GONE keeps the slot's width, so if the first URL is empty the
            // second and third thumbnails stay in their own places.
            if ( TextUtils.isEmpty(url1)) {
                mIv1.setVisibility(View.INVISIBLE);
            } else {
                mIv1.setVisibility(View.VISIBLE);
                // The same square placeholder shows while loading and on failure, and centerCrop
                // fills the slot.
                GlideLoader.with(mIv1)
                        .load(url1)
                        .placeholder(R.drawable.ph_logo_square)
                        .error(R.drawable.ph_logo_square)
                        .centerCrop()
                        .into(mIv1);
            }

            String url2 = mData.urlByIndex(1);
            if ( TextUtils.isEmpty(url2)) {
                mIv2.setVisibility(View.INVISIBLE);
            } else {
                mIv2.setVisibility(View.VISIBLE);
                GlideLoader.with(mIv2)
                        .load(url2)
                        .placeholder(R.drawable.ph_logo_square)
                        .error(R.drawable.ph_logo_square)
                        .centerCrop()
                        .into(mIv2);
            }

            String url3 = mData.urlByIndex(2);
            if ( TextUtils.isEmpty(url3)) {
                mIv3.setVisibility(View.INVISIBLE);
            } else {
                mIv3.setVisibility(View.VISIBLE);
                GlideLoader.with(mIv3)
                        .load(url3)
                        .placeholder(R.drawable.ph_logo_square)
                        .error(R.drawable.ph_logo_square)
                        .centerCrop()
                        .into(mIv3);
            }

        }
    }

}
