/*
 * Binds six views of a NewsActivityHolder row to its fields from the inflated row: picture, title,
 * time, another text, activity state and enrolment count. unbind nulls them all and works once,
 * because it clears the holder reference first and a repeat call then throws.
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
 * Connects the views of the NewsActivityHolder layout to its fields (what ButterKnife.bind finds).
 */
public class NewsActivityHolder_ViewBinding implements Unbinder {
    private NewsActivityHolder holder;

    @UiThread
    public NewsActivityHolder_ViewBinding(NewsActivityHolder holder, View source) {
        this.holder = holder;
        holder.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
        holder.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        holder.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        // The mTvOther field takes the view with id tv_hot, so here the field name and the layout
        // id differ.
        holder.mTvOther = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'mTvOther'", TextView.class);
        holder.mTvActivityState = Utils.findRequiredViewAsType(source, R.id.tv_activity_state, "field 'mTvActivityState'", TextView.class);
        holder.mTvEnrolNum = Utils.findRequiredViewAsType(source, R.id.tv_enrol_num, "field 'mTvEnrolNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsActivityHolder holder = this.holder;
        if (holder == null) { throw new IllegalStateException("Bindings already cleared."); }
        // Dropping the reference before the fields lets a second unbind fail at the null check
        // above instead of clearing twice.
        this.holder = null;

        holder.mIvPicture = null;
        holder.mTvTitle = null;
        holder.mTvTime = null;
        holder.mTvOther = null;
        holder.mTvActivityState = null;
        holder.mTvEnrolNum = null;
    }
}
