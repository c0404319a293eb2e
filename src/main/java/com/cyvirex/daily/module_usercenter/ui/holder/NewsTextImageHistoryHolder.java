/*
 * Renders one entry of the viewing-history list: picture, title with tag, audio button, live
 * label, topic marker, publish time and a selection checkbox. It extends an audio-aware list
 * holder and overrides that parent's title-binding and audio-view hooks. Constructor flags shape
 * what bindView does: shortTitle limits the title lines, special swaps in the topic picture and
 * marker, imageType 1 prefers the article picture, and hidden skips binding and shrinks the
 * picture area to zero. setShowHistoryCheck must be called before bindView for it to take effect.
 * Ticking the checkbox writes the choice into the bean and posts an event.
 */
package com.cyvirex.daily.module_usercenter.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliya.view.ratio.RatioRelativeLayout;
import com.bumptech.glide.request.RequestOptions;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.obj.ViewHistorySelObj;
import com.core.lib_player.audio.AudioPlayer;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.SuperAudioHolder;
import com.cyvirex.daily.module_news.utils.ArticleNavigator;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.R2;
import com.zjrb.core.base.BaseFragment;
import com.zjrb.core.common.glide.GlideLoader;

import org.greenrobot.eventbus.EventBus;

public class NewsTextImageHistoryHolder extends SuperAudioHolder {
    @BindView(R2.id.iv_picture)
    ImageView mIvPicture;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_other)
    TextView mTvOther;
    @BindView(R2.id.iv_tag)
    ImageView mIvTag;
    @BindView(R2.id.ratio_container)
    RatioRelativeLayout ratioContainer;
    @BindView(R2.id.rl_other)
    RelativeLayout mRlOther;

    @BindView(R2.id.iv_audio)
    ImageView ivAudio;
    @BindView(R2.id.tv_ad_tag)
    TextView tv_ad_tag;
    @BindView(R2.id.icon_special)
    ImageView iconSpecial;
    @BindView(R2.id.news_time)
    TextView newsTime;
    @BindView(R2.id.view_history_rb)
    CheckBox viewHistoryRb;
    /**
     * true caps the title at 2 lines, false at 3. false also makes bindView call refreshPlayState.
     */
    private boolean shortTitle;
    /***
     * 是否显示“专题”标识
     */
    private boolean special = false;
    /***
     * 新闻列表是否采用文章中的图片 true=使用ArticleBean.getArticle_pic()
     */
    private boolean useArticlePic = false;
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshPlayState();
        }
    };
    /**
     * When true, bindView returns immediately. Only the four-argument constructor sets it.
     */
    private boolean hidden = false;
    /**
     * Whether the parent view sits inside a fragment that ArticleNavigator reports as a news
     * fragment.
     */
    private boolean inNewsFragment;

    public NewsTextImageHistoryHolder(ViewGroup parent) {
        super(parent, R.layout.view_news_item_news_history);
        ButterKnife.bind(this, itemView);
        inNewsFragment = isInNewsFragment(parent);
    }

    public NewsTextImageHistoryHolder(ViewGroup parent, boolean shortTitle) {
        super(parent, R.layout.view_news_item_news_history);
        ButterKnife.bind(this, itemView);
        this.shortTitle = shortTitle;
        inNewsFragment = isInNewsFragment(parent);
    }

    public NewsTextImageHistoryHolder(ViewGroup parent, boolean shortTitle, boolean special) {
        super(parent, R.layout.view_news_item_news_history);
        ButterKnife.bind(this, itemView);
        this.shortTitle = shortTitle;
        this.special = special;
        inNewsFragment = isInNewsFragment(parent);
    }

    /**
     * @param hidden true 时不绑定数据，并将图片容器尺寸设为 0
     */
    public NewsTextImageHistoryHolder(ViewGroup parent, boolean shortTitle, boolean special, boolean hidden) {
        super(parent, R.layout.view_news_item_news_history);
        ButterKnife.bind(this, itemView);
        this.shortTitle = shortTitle;
        this.special = special;
        this.hidden = hidden;

        // Zeroing the width and height collapses the picture container, so hidden rows reserve no
        // image space.
        if (hidden) {
            ViewGroup.LayoutParams lp = ratioContainer.getLayoutParams();
            lp.height = 0;
            lp.width = 0;
            ratioContainer.setLayoutParams(lp);
        }
    }

    /**
     * Finds the fragment hosting the view; a view with no attached fragment counts as not being in
     * a news fragment.
     */
    private boolean isInNewsFragment(View view) {
        Fragment f = BaseFragment.findAttachFragmentByView(view);
        if (f == null) return false;
        return ArticleNavigator.isNewsFragment(f);

    }

    public NewsTextImageHistoryHolder(ViewGroup parent, boolean shortTitle, int imageType) {
        super(parent, R.layout.view_news_item_news_history);
        ButterKnife.bind(this, itemView);
        this.shortTitle = shortTitle;
        this.special = special;
        // Only imageType 1 turns on useArticlePic; any other value keeps the list picture.
        this.useArticlePic = imageType == 1;
        inNewsFragment = isInNewsFragment(parent);
    }

    @Override
    public void bindTitle(TextView tv) {
        // The parent binds the title according to the picture mode; for topic entries the title
        // view is then forced visible.
        super.bindTitleByPicMode(tv, useArticlePic);
        if (special) {
            mTvTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindTitleWithTag(TextView tvTitle, @Nullable ImageView ivTag) {
        super.bindTitleWithTagByPicMode(tvTitle, ivTag, useArticlePic);
        if (special) {
            mTvTitle.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void bindView() {
        // With a null bean or a hidden row, the views keep whatever they last showed.
        if (mData == null || hidden) {
            return;
        }
        // 音频播放按钮
        ivAudio.setVisibility(isAudioEnabled() ? View.VISIBLE : View.GONE);
        // The row counts as playing when the player's current item is the same object, or has the
        // same non-empty id. The button is selected only while playback is actually running.
        if (isAudioEnabled()) {
            // 获取正在播放的音频
            ArticleBean playingArticle = AudioPlayer.get().getAudioDataByIndex(AudioPlayer.get().getWindowIndex());
            // 对象不同时再按 id 判断是否为同一篇
            boolean selecte = playingArticle == mData || (playingArticle != null && mData != null && TextUtils.equals(playingArticle.getId(), mData.getId()) && !TextUtils.isEmpty(playingArticle.getId()));
            ivAudio.setSelected(selecte && AudioPlayer.get().isPlay());
        }
        // Topic entries take the first subject picture and others take urlByIndex(0). With
        // useArticlePic, the article picture replaces either one unless the subject display type
        // is 1. For example, useArticlePic with display type 2 loads getArticle_pic().
        String pic = special ? mData.getFirstSubjectPic() : mData.urlByIndex(0);
        if (useArticlePic && mData.getSubject_display_type() != 1) {
            pic = mData.getArticle_pic();
        }
        GlideLoader.with(mIvPicture).load(pic).apply(new RequestOptions().centerCrop().placeholder(com.cyvirex.daily.module_news.R.drawable.ph_logo_small).error(com.cyvirex.daily.module_news.R.drawable.ph_logo_small).centerCrop()).into(mIvPicture);
        if (shortTitle) {
            mTvTitle.setMaxLines(2);
        } else {
            mTvTitle.setMaxLines(3);
        }
        // The tag is hidden first so the check below can see whether bindTitleWithTag showed a tag
        // of its own. Only if it did not does an entry with attach_video 1 get the small play
        // icon.
        mIvTag.setVisibility(View.GONE);
        bindTitleWithTag(mTvTitle, mIvTag);
        if (mData.getAttach_video() == 1 && mIvTag.getVisibility() == View.GONE) {
            mIvTag.setVisibility(View.VISIBLE);
            mIvTag.setImageResource(com.cyvirex.daily.module_news.R.mipmap.zjnews_video_small_play_button);
        }

        if (!shortTitle) {
            refreshPlayState();
        }

        // 广告标签
        if (mData.getDoc_type() == 8 && tv_ad_tag != null) {
            // Doc type 8 shows a live-status label: status 0 is replay, 1 is live and 2 is
            // preview, each with its own background.
            tv_ad_tag.setVisibility(View.VISIBLE);
            if (mData.getLive_status() == 0) {//0回放
                tv_ad_tag.setText("回放");
                tv_ad_tag.setBackgroundResource(com.cyvirex.daily.module_news.R.drawable.module_news_list_live_small_pic_playback_tag);
            } else if (mData.getLive_status() == 1) {//1直播中
                tv_ad_tag.setText("  直播中");
                tv_ad_tag.setBackgroundResource(com.cyvirex.daily.module_news.R.drawable.module_news_list_live_small_pic_living_tag);
            } else if (mData.getLive_status() == 2) {//2预告
                tv_ad_tag.setText("预告");
                tv_ad_tag.setBackgroundResource(com.cyvirex.daily.module_news.R.drawable.module_news_list_live_small_pic_preview_tag);
            }
        } else {
            if (tv_ad_tag != null) {
                tv_ad_tag.setVisibility(View.GONE);
            }
        }
//      专题
        iconSpecial.setVisibility(special ? View.VISIBLE : View.GONE);
//      发布时间
        newsTime.setText(TextUtils.isEmpty(mData.getPublishDate()) ? "" : mData.getPublishDate());

        // Visibility follows whatever showHistoryCheck held when this bind ran.
        if (showHistoryCheck){
            viewHistoryRb.setVisibility(View.VISIBLE);
        }else {
            viewHistoryRb.setVisibility(View.GONE);
        }
        viewHistoryRb.setChecked(mData.isCheck());
        // The listener reads the holder's current mData, so a tick updates whichever bean is bound
        // now. It then posts a ViewHistorySelObj so subscribers learn the selection changed.
        viewHistoryRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
             mData.setCheck(b);
             EventBus.getDefault().post(new ViewHistorySelObj());
            }
        });
    }

    private void refreshPlayState() {
    }

    /**
     * Read only in bindView, so changing it does not update a row already on screen until the next
     * bind.
     */
    private boolean showHistoryCheck;

    public void setShowHistoryCheck(boolean showCheck){
        showHistoryCheck = showCheck;
    }

    @Override
    public ImageView getAudioView() {
        return ivAudio;
    }

    /**
     * Null-checked because the binding's unbind sets ivAudio to null.
     */
    @Override
    public void setAudioSelected(boolean isSelect) {
        if (ivAudio != null) {
            ivAudio.setSelected(isSelect);
        }
    }

}
