/*
 * Shows an article's video inside a detail page. The constructor inflates the parent holder's
 * video stub, and a tap starts list playback through DailyPlayerManager using the cover, the play
 * URL and a share bean built from the draft. bindView runs the parent binding first, then fills in
 * the duration label.
 */
package com.cyvirex.module_detail.ui.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.lib_common.bean.bizcore.UmengShareBean;
import com.core.lib_common.bean.detail.DraftDetailBean;
import com.core.lib_common.share.CUSTOM_SHARE_MEDIA;
import com.core.lib_common.utils.Format;
import com.core.lib_player.manager.DailyPlayerManager;
import com.cyvirex.module_detail.R;

/**
 * <B> 详情文章视频 </B>
 */

public class DetailVideoHolder extends SuperDetailVideoHolder {

    protected View inflatedView;
    /**
     * 时长
     */
    TextView durationView;
    public DetailVideoHolder(ViewGroup parent, DraftDetailBean draft) {
        super(parent);
        // A ViewStub can be inflated only once, so this happens here in the constructor, and every
        // later lookup uses inflatedView.
        inflatedView = mViewStubVideo.inflate();
        durationView = inflatedView.findViewById(R.id.tv_duration);
        inflatedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The draft passed to the constructor is captured; a null draft or article makes
                // taps do nothing.
                if (draft == null || draft.getArticle()==null){
                    return;
                }

                // The share bean offers only copy-link as an extra item and uses the plain
                // document title.
                UmengShareBean shareBean = UmengShareBean.getInstance().setSingle(false).setNewsCard(true).setCardUrl(draft.getArticle().getCard_url()).setArticleId("" + draft.getArticle().getId()).setImgUri(draft.getArticle().getFirstPic()).setTextContent(draft.getArticle().getSummary())
                        .setTitle(draft.getArticle().getDoc_title())
                        .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                        .setTargetUrl(draft.getArticle().getUrl())
                        .setEventName("NewsShare")
                        .setShareType("文章");
                DailyPlayerManager.Builder builder = new DailyPlayerManager.Builder(itemView.getContext())
                        .setImageUrl(mData.getVideo_cover())
                        .setPlayUrl(mData.getVideo_url())
                        .setUmengShareBean(shareBean)
                        .setPlayContainer(mVideoContainer);
                DailyPlayerManager.get().listPlay(builder);
            }
        });
    }

    @Override
    public void bindView() {
        super.bindView();
        // The parent may leave mData null, in which case the label keeps its previous state.
        if (mData == null) {
            return;
        }
        if (mData.getVideo_duration()> 0) {
            // The duration is multiplied by 1000 before formatting, so 90 becomes 90000; a value
            // of zero or less hides the label instead.
            durationView.setText(Format.duration(mData.getVideo_duration() * 1000));
            durationView.setVisibility(View.VISIBLE);
        } else {
            durationView.setVisibility(View.GONE);
        }
    }

}
