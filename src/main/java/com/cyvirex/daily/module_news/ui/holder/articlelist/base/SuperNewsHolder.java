package com.cyvirex.daily.module_news.ui.holder.articlelist.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.db.dao.ReadNewsDaoHelper;
import com.zjrb.core.recycleView.listener.OnItemClickListener;

/**
 * News list row. Its title shows the read mark (selected state) of articles already opened; a tap
 * on the row marks the article read.
 */
public abstract class SuperNewsHolder extends ArticleVisibleHolder implements OnItemClickListener {

    /**
     * Title drawn after a dot, without the like count and list tag.
     */
    protected boolean showDotTitle;
    /**
     * 0 shows no list tag.
     */
    protected int listTagStyle;
    /**
     * Index of the row in its list.
     */
    protected int position;
    private TextView titleView;

    public SuperNewsHolder(ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    protected void bindTitle(TextView title) {
        titleView = title;
        title.setText(mData.getList_title());
        title.setSelected(ReadNewsDaoHelper.alreadyRead(mData.getId()));
    }

    protected void bindListTag(TextView tag, ArticleBean article) {
        tag.setText(article.getList_tag());
    }

    @Override
    public void onItemClick(View view, int position) {
        ReadNewsDaoHelper.addAlreadyRead(mData.getId());
        if (titleView != null) titleView.setSelected(true);
    }
}
