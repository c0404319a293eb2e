package com.cyvirex.daily.module_home.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.callback.ChannelOfferInterface;

import java.util.List;

/**
 * A list of videos or lives: rowType 2 shows every article as a live row, other values as a
 * video row.
 */
public class VideoAdapter extends NewsAdapter {

    private final int rowType;

    public VideoAdapter(List data, RecyclerView recycler, ChannelOfferInterface offer, int rowType) {
        super(data, recycler, offer.getMChannelId(), false, offer);
        this.rowType = rowType;
    }

    @Override
    public int getAbsItemViewType(int position) {
        if (((ArticleBean) getData(position)).getRecommend_widget() != null) return TYPE_RECOMMEND;
        if (((ArticleBean) getData(position)).getHot_video_article_list() != null) return TYPE_HOT_VIDEO;
        return rowType == 2 ? TYPE_LIVE : TYPE_VIDEO;
    }
}
