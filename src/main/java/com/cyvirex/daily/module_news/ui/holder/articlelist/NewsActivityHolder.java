/*
 * Shows an activity or topic item with a large picture, a title, a state badge, a date range and,
 * for activities, a participant count. bindView chooses the badge text, and a background drawable
 * level read from integer resources, according to doc type and status. It then fills the dates
 * from either the topic fields or the activity fields. The time view's selected flag shows read
 * history and is set to true on tap, after the base click handler runs.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntegerRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.glide.AppGlideOptions;
import com.core.lib_common.db.dao.ReadNewsDaoHelper;
import com.core.lib_common.utils.Format;
import com.core.lib_common.utils.TypeFaceUtils;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.R2;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.SuperNewsHolder;
import com.zjrb.core.common.glide.GlideLoader;

public class NewsActivityHolder extends SuperNewsHolder {

    @BindView(R2.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    @BindView(R2.id.tv_hot)
    TextView mTvOther;
    @BindView(R2.id.tv_activity_state)
    TextView mTvActivityState;
    @BindView(R2.id.tv_enrol_num)
    TextView mTvEnrolNum;

    public NewsActivityHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_news_activity);
        ButterKnife.bind(this, itemView);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void bindView() {
        // With no item bound, the method returns early, and every view keeps what the previous
        // item set.
        if (mData == null) return;
        GlideLoader.with(mIvPicture).load(mData.urlByIndex(0)).apply(AppGlideOptions.bigOptions()).into(mIvPicture);
        String stateString = "";
        int state = 0;
        // doc type 7 with announced results shows the name-list state; doc type 6 uses the topic status
        if (mData.getDoc_type() == 7 && mData.isActivity_announced()) {
            state = resolveLevel(R.integer.level_activity_nameList);
            stateString = "名单公布";
        } else {
            // Doc type 6 reads the topic status, and every other type reads the activity status. A
            // value outside 0 to 2 matches no case, so the text stays empty and the state stays 0.
            // For example, status 3 hides the badge.
            int activity_state = mData.getDoc_type() == 6 ? mData.getTopic_status() : mData.getActivity_status();
            switch (activity_state) {
                case 0:
                    state = resolveLevel(R.integer.level_activity_preview);
                    stateString = "未开始";
                    break;
                case 1:
                    state = resolveLevel(R.integer.level_activity_doing);
                    stateString = "进行中";
                    break;
                case 2:
                    state = resolveLevel(R.integer.level_activity_done);
                    stateString = "已结束";
                    break;
            }
        }
        if (TextUtils.isEmpty(stateString)) {
            mTvActivityState.setVisibility(View.GONE);
        } else {
            mTvActivityState.setVisibility(View.VISIBLE);
            mTvActivityState.setText(stateString);
        }
        Drawable background = mTvActivityState.getBackground();
        // A state of 0 means nothing matched, and the background then keeps the level from an
        // earlier bind. A level resource whose value is 0 would likewise never be applied.
        if (background != null && state != 0) {
            background.setLevel(state);
        }
        bindTitle(mTvTitle);
        mTvTime.setSelected(ReadNewsDaoHelper.alreadyRead(mData.getId()));
        if (mData.getDoc_type() == 6) {
            mTvTime.setText(String.format("%s-%s", Format.activityDate(mData.getTopic_start()), Format.activityDate(mData.getTopic_end())));
            mTvEnrolNum.setVisibility(View.GONE);
        } else {
            mTvTime.setText(String.format("%s-%s", Format.activityDate(mData.getActivity_start()), Format.activityDate(mData.getActivity_end())));
            int activity_register_count = mData.getActivity_register_count();
            // The count text is set even while the view is hidden, so a count of 0 gives a hidden
            // "0人参与" label. The number font is applied afterwards.
            mTvEnrolNum.setVisibility(activity_register_count > 0 ? View.VISIBLE : View.GONE);
            mTvEnrolNum.setText(String.valueOf(activity_register_count) + "人参与");
            TypeFaceUtils.changeNumberFont(mTvEnrolNum);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        mTvTime.setSelected(true);
    }

    /**
     * Reads from resources the drawable level for one badge state, so the numbers live in integer
     * resources rather than in this class.
     */
    private int resolveLevel(@IntegerRes int levelResId) {
        return itemView.getContext().getResources().getInteger(levelResId);
    }

}
