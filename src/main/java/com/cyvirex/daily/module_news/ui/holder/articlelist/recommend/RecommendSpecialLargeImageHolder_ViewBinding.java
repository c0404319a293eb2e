/*
 * Binds five views of a RecommendSpecialLargeImageHolder row to its fields: the list tag, two
 * title texts, the picture and another text. unbind nulls them, and it runs once, because a second
 * call finds the holder reference gone and throws.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_news.R;

/**
 * Connects the views of the RecommendSpecialLargeImageHolder layout to its fields (what ButterKnife.bind finds).
 */
public class RecommendSpecialLargeImageHolder_ViewBinding implements Unbinder {
    private RecommendSpecialLargeImageHolder holder;

    @UiThread
    public RecommendSpecialLargeImageHolder_ViewBinding(RecommendSpecialLargeImageHolder holder, View source) {
        this.holder = holder;
        holder.tv_listTag = Utils.findRequiredViewAsType(source, R.id.tv_listTag, "field 'tv_listTag'", TextView.class);
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tv_title_type2 is a second title view bound alongside tvTitle, and both must exist in
        // the layout.
        holder.tv_title_type2 = Utils.findRequiredViewAsType(source, R.id.tv_title_type2, "field 'tv_title_type2'", TextView.class);
        holder.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
        holder.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendSpecialLargeImageHolder holder = this.holder;
        if (holder == null) { throw new IllegalStateException("Bindings already cleared."); }
        // The reference is cleared before the fields so that a repeated unbind trips the null
        // check rather than touching the holder again.
        this.holder = null;

        holder.tv_listTag = null;
        holder.tvTitle = null;
        holder.tv_title_type2 = null;
        holder.ivPicture = null;
        holder.tvOther = null;
    }
}
