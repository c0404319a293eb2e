/*
 * Connects NewsNotifyHolder's view fields to the views of its item layout, routes picture clicks
 * to onViewClicked, and clears all of this again in unbind. The picture view is kept in a field
 * only so its listener can be removed later. unbind nulls the target on its first call, so calling
 * it a second time throws.
 */
package com.cyvirex.daily.module_usercenter.ui.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_usercenter.R;

public class NewsNotifyHolder_ViewBinding implements Unbinder {
    private NewsNotifyHolder target;
    private View viewPicture;

    @UiThread
    public NewsNotifyHolder_ViewBinding(final NewsNotifyHolder target, View source) {
        this.target = target;
        View view;
        // Looked up as a ViewGroup, so any container type used in the layout satisfies the cast.
        target.rl_img = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rl_img'", ViewGroup.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture' and method 'onViewClicked'");
        target.mIvPicture = Utils.castView(view, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
        viewPicture = view;
        // Debounced, so a rapid double tap on the picture triggers a single navigation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mLayoutType = Utils.findRequiredViewAsType(source, R.id.layout_type, "field 'mLayoutType'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsNotifyHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rl_img = null;
        target.mTvTime = null;
        target.mTvType = null;
        target.mIvPicture = null;
        target.mTvContent = null;
        target.mLayoutType = null;

        // Detaching the listener drops the anonymous class's reference to the target holder.
        viewPicture.setOnClickListener(null);
        viewPicture = null;
    }
}
