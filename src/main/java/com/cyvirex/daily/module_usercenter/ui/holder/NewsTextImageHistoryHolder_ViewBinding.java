/*
 * Looks up each view of NewsTextImageHistoryHolder's layout by id, stores it in the matching
 * holder field, and nulls those fields again in unbind. No click listeners are attached here, so
 * unbind has nothing to detach. The holder sets its checkbox listener itself in bindView. A
 * missing id, or a view of the wrong type, makes the constructor throw with the quoted field name
 * in the message.
 */
package com.cyvirex.daily.module_usercenter.ui.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aliya.view.ratio.RatioRelativeLayout;
import com.cyvirex.daily.module_usercenter.R;

public class NewsTextImageHistoryHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; a second unbind finds it null and throws.
     */
    private NewsTextImageHistoryHolder target;

    @UiThread
    public NewsTextImageHistoryHolder_ViewBinding(NewsTextImageHistoryHolder target, View source) {
        this.target = target;

        target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'mTvOther'", TextView.class);
        target.mIvTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mIvTag'", ImageView.class);
        // Must be a RatioRelativeLayout; the holder's hidden mode resizes this container to zero.
        target.ratioContainer = Utils.findRequiredViewAsType(source, R.id.ratio_container, "field 'ratioContainer'", RatioRelativeLayout.class);
        target.mRlOther = Utils.findRequiredViewAsType(source, R.id.rl_other, "field 'mRlOther'", RelativeLayout.class);
        target.ivAudio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
        // Looked up as required, so after binding this field is set whenever the layout contains
        // the id.
        target.tv_ad_tag = Utils.findRequiredViewAsType(source, R.id.tv_ad_tag, "field 'tv_ad_tag'", TextView.class);
        target.iconSpecial = Utils.findRequiredViewAsType(source, R.id.icon_special, "field 'iconSpecial'", ImageView.class);
        target.newsTime = Utils.findRequiredViewAsType(source, R.id.news_time, "field 'newsTime'", TextView.class);
        target.viewHistoryRb = Utils.findRequiredViewAsType(source, R.id.view_history_rb, "field 'viewHistoryRb'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsTextImageHistoryHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is nulled before the fields, so any later unbind fails at once instead of
        // clearing the holder twice.
        this.target = null;
        target.mIvPicture = null;
        target.mTvTitle = null;
        target.mTvOther = null;
        target.mIvTag = null;
        target.ratioContainer = null;
        target.mRlOther = null;
        target.ivAudio = null;
        target.tv_ad_tag = null;
        target.iconSpecial = null;
        target.newsTime = null;
        target.viewHistoryRb = null;
    }
}
