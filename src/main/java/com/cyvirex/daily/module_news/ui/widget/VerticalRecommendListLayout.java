/*
 * Builds a vertical, non-scrolling list by creating one adapter holder per data item and adding
 * its view directly to this LinearLayout, with any caller-supplied extra views placed above the
 * items. setData rebuilds the holder and extra-view lists and then calls refreshViews, which
 * re-adds every child in order with dividers between items. The click-listener and video-holder
 * methods work on the holders kept from the most recent setData.
 */
package com.cyvirex.daily.module_news.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zjrb.core.recycleView.listener.OnItemClickListener;

import com.cyvirex.daily.module_news.ui.holder.articlelist.base.PlayVideoHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.SuperNewsHolder;
import com.cyvirex.daily.module_news.ui.widget.divider.DashDivider;
import com.cyvirex.daily.module_news.ui.widget.divider.SolidDivider;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;
import com.zjrb.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class VerticalRecommendListLayout extends LinearLayout {
    private List<View> extraViews = new ArrayList<>();
    private List<BaseRecyclerViewHolder> holders = new ArrayList<>();
    private boolean dashDivide =false;
    public VerticalRecommendListLayout(Context context) {
        super(context);
    }

    public VerticalRecommendListLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalRecommendListLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only affects dividers created by later refreshViews calls; existing children keep their
     * style until the list is rebuilt.
     */
    public void setDashDivide(boolean dashDivide) {
        this.dashDivide = dashDivide;
    }

    /**
     * Each call builds a new divider with this layout as parent and returns its view, dashed or
     * solid according to dashDivide.
     */
    private View getItemDevider(){
        return dashDivide ? new DashDivider(this).itemView:new SolidDivider(this).itemView;
    }

    /**
     * Children are cleared first and then re-added: extra views, then each holder's itemView, with
     * a divider only between neighbouring items, so three holders get two dividers.
     */
    public void refreshViews(){
        removeAllViews();
        for (View view : extraViews) {
            detachFromParent(view);
            addView(view);
        }
        for (int i = 0; i < holders.size(); i++) {
            detachFromParent(holders.get(i).itemView);
            addView(holders.get(i).itemView);
            if(i!=holders.size()-1){
                detachFromParent(getItemDevider());
                addView(getItemDevider());
            }
        }
    }

    /**
     * A view can have only one parent, so it is removed from its current ViewGroup before addView,
     * which would otherwise throw.
     */
    public void detachFromParent(View view){
        if(view!=null&& view.getParent() instanceof ViewGroup){
            ((ViewGroup)view.getParent()).removeView(view);
        }
    }

    /**
     * Previous holders and extra views are dropped, so a second call replaces the list rather than
     * appending to it.
     */
    public void setData(BaseRecyclerAdapter adapter,View... views){
        holders.clear();
        extraViews.clear();
        if(extraViews!=null){
            for (int i = 0; i < views.length ; i++) {
                extraViews.add(views[i]);
            }
        }
        for (int i = 0; i <adapter.getDataSize() ; i++) {
            // Each holder is created with this layout as parent and the adapter's view type for
            // that index; SuperNewsHolder also gets its position before data is bound.
            BaseRecyclerViewHolder holder = (BaseRecyclerViewHolder) adapter.createViewHolder(this,adapter.getItemViewType(i));
            if(holder instanceof SuperNewsHolder){
                ((SuperNewsHolder)holder).setPosition(i);
            }
            holder.setData(adapter.getData(i));
            holders.add(holder);
        }
        refreshViews();
    }

    /**
     * Only the first holder is checked; returns null when the list is empty or that holder is not
     * a PlayVideoHolder.
     */
    public PlayVideoHolder getVideoHolder(){
        if(holders.size()==0){
            return null;
        }else{
            return holders.get(0) instanceof PlayVideoHolder ? (PlayVideoHolder)holders.get(0): null;
        }
    }

    /**
     * Applies to the holders present now, so it must be called after setData; the index passed
     * back is the item's adapter position.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        for (int i = 0; i <holders.size() ; i++) {
            final int index = i;
            holders.get(i).itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v,index);
                }
            });
        }
    }
}
