/*
 * Assigns the ColumnVideoHolder fields from the views in source: tag icon, title, picture, list
 * tag and video time. unbind resets them to null. Every lookup except the tag icon is required and
 * throws, naming the field, when the id is absent.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_news.R;

/**
 * Connects the views of the ColumnVideoHolder layout to its fields (what ButterKnife.bind finds).
 */
public class ColumnVideoHolder_ViewBinding implements Unbinder {
    private ColumnVideoHolder holder;

    @UiThread
    public ColumnVideoHolder_ViewBinding(ColumnVideoHolder holder, View source) {
        this.holder = holder;
        // mIvTag is optional: a layout without iv_tag leaves the field null instead of throwing,
        // so holder code must allow for a null tag view.
        holder.mIvTag = Utils.findOptionalViewAsType(source, R.id.iv_tag, "field 'mIvTag'", ImageView.class);
        holder.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        holder.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
        holder.tv_listTag = Utils.findRequiredViewAsType(source, R.id.tv_listTag, "field 'tv_listTag'", TextView.class);
        holder.tv_video_Time = Utils.findRequiredViewAsType(source, R.id.tv_video_Time, "field 'tv_video_Time'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ColumnVideoHolder holder = this.holder;
        // unbind works once; calling it again throws IllegalStateException.
        if (holder == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.holder = null;

        holder.mIvTag = null;
        holder.mTvTitle = null;
        holder.mIvPicture = null;
        holder.tv_listTag = null;
        holder.tv_video_Time = null;
    }
}
