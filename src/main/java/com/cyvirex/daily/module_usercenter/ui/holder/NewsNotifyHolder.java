/*
 * Shows one notification row and opens a linked page when its picture is tapped. bindView inspects
 * mData, which may be a PushMessageBean or a DynamicNotifyBean. From it, bindView fills the time,
 * type label, text and picture, and stores a jump URL. onViewClicked is wired to the picture and
 * navigates to that URL. The URL is the only state carried from binding to clicking, so both bean
 * branches set it again on every bind and null it when there is nothing to open.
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
import butterknife.OnClick;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.usercenter.DynamicNotifyBean;
import com.core.lib_common.bean.usercenter.PushMessageBean;
import com.core.lib_common.utils.BizUtils;
import com.core.lib_common.utils.nav.Nav;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.R2;
import com.zjrb.core.common.glide.GlideLoader;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;

import java.util.List;

/**
 * 消息通知
 */
public class NewsNotifyHolder extends BaseRecyclerViewHolder {
    @BindView(R2.id.rl_img)
    ViewGroup rl_img;
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    @BindView(R2.id.tv_type)
    TextView mTvType;
    @BindView(R2.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R2.id.tv_content)
    TextView mTvContent;
    @BindView(R2.id.layout_type)
    LinearLayout mLayoutType;
    /**
     * Written by bindView and read by onViewClicked; null or empty means a tap on the picture does
     * nothing.
     */
    private String jumpUrl;

    public NewsNotifyHolder(ViewGroup parent) {
        super(parent, R.layout.module_user_item_news_notify);
        // Fills the annotated fields from the inflated item and attaches the picture's click
        // handler.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindView() {
        // The row itself is made non-clickable; only the picture keeps a click handler.
        itemView.setClickable(false);
        if (mData instanceof PushMessageBean) {
            PushMessageBean bean = (PushMessageBean) mData;
            // Push messages show the time and type header; the dynamic branch hides it.
            mLayoutType.setVisibility(View.VISIBLE);
            mTvTime.setText(BizUtils.formatHour(bean.getCreated_at()));
            // Types 1, 2 and 3 set the hot, event and announcement labels; any other value sets no
            // text.
            switch (bean.getType()) {
                case 1://热点推送
                    mTvType.setText("热点推送");
                    break;
                case 2://活动推送
                    mTvType.setText("活动推送");
                    break;
                case 3://公告推送
                    mTvType.setText("公告推送");
                    break;
            }
            // Null or empty content hides the text view rather than leaving a blank line.
            if (TextUtils.isEmpty(bean.getContent())) {
                mTvContent.setVisibility(View.GONE);
            } else {
                mTvContent.setVisibility(View.VISIBLE);
                mTvContent.setText(bean.getContent());
            }

            // Only the first attached article is used, for both the picture and the link. A null
            // list, an empty list or a null first entry hides the picture and clears the link.
            List<ArticleBean> pageList = bean.getArticle_messages();
            if (pageList != null && !pageList.isEmpty() && pageList.get(0) != null) {
                ArticleBean articleBean = pageList.get(0);
                jumpUrl = articleBean.getUrl();
                String imgUrl = articleBean.urlByIndex(0);
                // An empty picture URL hides only the picture; jumpUrl still holds the article's
                // URL.
                if (TextUtils.isEmpty(imgUrl)) {
                    mIvPicture.setVisibility(View.GONE);
                } else {
                    mIvPicture.setVisibility(View.VISIBLE);
                    // The same small placeholder is shown while loading and when loading fails.
                    GlideLoader.with(mIvPicture).load(imgUrl).centerCrop().placeholder(R.drawable.ph_logo_small_3_1)
                            .error(R.drawable.ph_logo_small_3_1)
                            .into(mIvPicture);
                }
            } else {
                mIvPicture.setVisibility(View.GONE);
                jumpUrl = null;
            }
        } else if (mData instanceof DynamicNotifyBean) {
            DynamicNotifyBean bean = (DynamicNotifyBean) mData;
            mLayoutType.setVisibility(View.GONE);
            if (TextUtils.isEmpty(bean.getContent())) {
                mTvContent.setVisibility(View.GONE);
            } else {
                mTvContent.setVisibility(View.VISIBLE);
                mTvContent.setText(bean.getContent());
            }
            // Here the image URL decides both the image container's visibility and whether a link
            // is stored. The link itself comes from the bean's urlByIndex(0), not from the image
            // URL.
            String pic = bean.getImage_url();
            if (TextUtils.isEmpty(pic)) {
                // Hides the whole image container, whereas the push branch hides only the picture
                // view.
                rl_img.setVisibility(View.GONE);
                jumpUrl = null;
            } else {
                rl_img.setVisibility(View.VISIBLE);
                GlideLoader.with(mIvPicture).load(pic).centerCrop().placeholder(R.drawable.ph_logo_small_3_1)
                        .into(mIvPicture);
                jumpUrl = bean.urlByIndex(0);
            }
        }
    }

    @OnClick(R2.id.iv_picture)
    public void onViewClicked() {
        // Navigates only when the last bind stored a non-empty link.
        if (!TextUtils.isEmpty(jumpUrl)) {
            Nav.with(itemView.getContext()).to(jumpUrl);
        }
    }
}
