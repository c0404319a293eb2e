/*
 * Fills the ColumnLiveHolder fields with their views from source: picture, tag, title, state text,
 * live type icon, live-state container and list tag. unbind nulls them again. All of these lookups
 * are required and throw, naming the field, when an id is missing or has the wrong type.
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
 * Connects the views of the ColumnLiveHolder layout to its fields (what ButterKnife.bind finds).
 */
public class ColumnLiveHolder_ViewBinding implements Unbinder {
    private ColumnLiveHolder holder;

    @UiThread
    public ColumnLiveHolder_ViewBinding(ColumnLiveHolder holder, View source) {
        this.holder = holder;
        holder.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
        holder.mIvTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mIvTag'", ImageView.class);
        holder.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        holder.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
        holder.mIvLiveType = Utils.findRequiredViewAsType(source, R.id.iv_live_type, "field 'mIvLiveType'", ImageView.class);
        // ll_liveState is fetched as a plain View, so a view of any class with this id fits.
        holder.ll_liveState = Utils.findRequiredView(source, R.id.ll_liveState, "field 'll_liveState'");
        holder.tv_listTag = Utils.findRequiredViewAsType(source, R.id.tv_listTag, "field 'tv_listTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ColumnLiveHolder holder = this.holder;
        // A second unbind finds the holder already cleared and throws.
        if (holder == null) { throw new IllegalStateException("Bindings already cleared."); }
        // Cleared first, so the binding cannot be used again.
        this.holder = null;

        holder.mIvPicture = null;
        holder.mIvTag = null;
        holder.mTvTitle = null;
        holder.mTvState = null;
        holder.mIvLiveType = null;
        holder.ll_liveState = null;
        holder.tv_listTag = null;
    }
}
