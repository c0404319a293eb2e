/*
 * Looks up the row's picture, tag and title views by id in source and stores them in the holder's
 * fields, then clears those fields on unbind. Each lookup is required, so a missing id or a view
 * of the wrong type throws with the field named in the message.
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
 * Connects the views of the ColumnGeneralHolder layout to its fields (what ButterKnife.bind finds).
 */
public class ColumnGeneralHolder_ViewBinding implements Unbinder {
    private ColumnGeneralHolder holder;

    @UiThread
    public ColumnGeneralHolder_ViewBinding(ColumnGeneralHolder holder, View source) {
        // The holder is kept so that unbind can clear the same fields later.
        this.holder = holder;
        holder.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
        holder.mIvTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mIvTag'", ImageView.class);
        holder.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ColumnGeneralHolder holder = this.holder;
        // unbind may run only once per binding; a second call throws.
        if (holder == null) { throw new IllegalStateException("Bindings already cleared."); }
        // Dropping the reference before the fields are cleared makes any later unbind fail at
        // once.
        this.holder = null;

        holder.mIvPicture = null;
        holder.mIvTag = null;
        holder.mTvTitle = null;
    }
}
