/*
 * Binds a special-topic item with one large image in one of two title modes. With showDotTitle the
 * title goes into tv_title_type2 behind a small dot image, and the footer views for the like count
 * and list tag are hidden. Otherwise the plain title view shows the title, selected when the
 * article was already read, and the footer is filled.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist.recommend;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.glide.AppGlideOptions;
import com.core.lib_common.db.dao.ReadNewsDaoHelper;
import com.core.lib_common.span.VerticalImageSpan;
import com.core.lib_common.utils.TypeFaceUtils;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.R2;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.SuperNewsHolder;
import com.zjrb.core.common.glide.GlideLoader;
import com.zjrb.core.utils.AppContextHolder;

/**
 * 专题-大图
 */
public class RecommendSpecialLargeImageHolder extends SuperNewsHolder {
    @BindView(R2.id.tv_listTag)
    TextView tv_listTag;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_title_type2)
    TextView tv_title_type2;
    @BindView(R2.id.iv_picture)
    ImageView ivPicture;
    @BindView(R2.id.tv_other)
    TextView tvOther;

    public RecommendSpecialLargeImageHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_recommend_item_special_large_image);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindView() {
        // With no data nothing is rebound, so the views keep the previous item's content.
        if (mData == null) {
            return;
        }

        if (showDotTitle) {
            tv_title_type2.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
            tv_title_type2.setVisibility(View.VISIBLE);
            Drawable drawable = itemView.getResources().getDrawable(R.drawable.module_news_item_dot);
            // The span covers only the first of the two leading spaces, turning it into a 4 dp
            // square dot; the second space sits between dot and title.
            String str = "  " + mData.getList_title();
            SpannableString spannableString = new SpannableString(str);
            drawable.setBounds(0, 0, AppContextHolder.dp2px(4.0F), AppContextHolder.dp2px(4.0F));
            spannableString.setSpan(new VerticalImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_title_type2.setText(spannableString);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tv_title_type2.setVisibility(View.GONE);
            tvTitle.setText(mData.getList_title());
            // The selected state follows whether this article id is recorded as read.
            tvTitle.setSelected(ReadNewsDaoHelper.alreadyRead(mData.getId()));
        }

        GlideLoader.with(ivPicture)
                .load(mData.urlByIndex(0))
                .apply(AppGlideOptions.bigOptions())
                .into(ivPicture);

        if (!showDotTitle) {
            String likeCountStr = mData.getLike_count_general();
            tvOther.setText(likeCountStr);
            tvOther.setVisibility(TextUtils.isEmpty(likeCountStr) && TextUtils.isEmpty(mData.getList_tag()) ? View.GONE : View.VISIBLE);
            TypeFaceUtils.changeNumberFont(tvOther);
            // A listTagStyle of zero hides the tag; any other value lets bindListTag fill it.
            if (listTagStyle != 0) {
                tv_listTag.setVisibility(View.VISIBLE);
                bindListTag(tv_listTag, mData);
            } else {
                tv_listTag.setVisibility(View.GONE);
            }
        } else {
            tv_listTag.setVisibility(View.GONE);
            tvOther.setVisibility(View.GONE);
        }
        // Runs after both branches, so a tag or footer shown above is still hidden when its text
        // came out empty.
        if (TextUtils.isEmpty(tv_listTag.getText().toString()))
            tv_listTag.setVisibility(View.GONE);
        if (TextUtils.isEmpty(tvOther.getText().toString()))
            tvOther.setVisibility(View.GONE);
    }
}
