/*
 * Binds the views of a RecommendNewsTextListHolder row to its fields: a container, a title, two
 * LinearLayout containers, two MarqueeTextSwitcher views and two point views. unbind nulls all
 * eight fields and can run only once, since it drops the holder reference first and a second call
 * throws.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist.recommend;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.ui.widget.ControlLengthTextView;
import com.cyvirex.daily.module_news.ui.widget.MarqueeTextSwitcher;

/**
 * Connects the views of the RecommendNewsTextListHolder layout to its fields (what ButterKnife.bind finds).
 */
public class RecommendNewsTextListHolder_ViewBinding implements Unbinder {
    private RecommendNewsTextListHolder holder;

    @UiThread
    public RecommendNewsTextListHolder_ViewBinding(RecommendNewsTextListHolder holder, View source) {
        this.holder = holder;
        // container, point0 and point1 use findRequiredView without a type, so they stay plain
        // View fields and accept any view class.
        holder.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", ControlLengthTextView.class);
        // Fields llFirst and llSecond take the ids fl_container_first and fl_container_second, and
        // those views must be LinearLayouts in the layout or binding fails.
        holder.llFirst = Utils.findRequiredViewAsType(source, R.id.fl_container_first, "field 'llFirst'", LinearLayout.class);
        holder.llSecond = Utils.findRequiredViewAsType(source, R.id.fl_container_second, "field 'llSecond'", LinearLayout.class);
        holder.firstTextSwitcher = Utils.findRequiredViewAsType(source, R.id.firstTextSwitcher, "field 'firstTextSwitcher'", MarqueeTextSwitcher.class);
        holder.secondTextSwitcher = Utils.findRequiredViewAsType(source, R.id.secondTextSwitcher, "field 'secondTextSwitcher'", MarqueeTextSwitcher.class);
        holder.point0 = Utils.findRequiredView(source, R.id.point0, "field 'point0'");
        holder.point1 = Utils.findRequiredView(source, R.id.point1, "field 'point1'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendNewsTextListHolder holder = this.holder;
        // Thrown when an earlier unbind has already cleared the bindings.
        if (holder == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.holder = null;

        holder.container = null;
        holder.tvTitle = null;
        holder.llFirst = null;
        holder.llSecond = null;
        holder.firstTextSwitcher = null;
        holder.secondTextSwitcher = null;
        holder.point0 = null;
        holder.point1 = null;
    }
}
