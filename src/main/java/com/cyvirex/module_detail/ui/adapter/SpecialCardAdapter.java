/*
 * Adapter that shows a list of ArticleBean items in a RecyclerView, building every row as a
 * SpecialCardHolder that gets the listener passed to the constructor.
 */
package com.cyvirex.module_detail.ui.adapter;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.cyvirex.module_detail.ui.holder.SpecialCardHolder;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;
import com.zjrb.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.List;

public class SpecialCardAdapter extends BaseRecyclerAdapter<ArticleBean> {

    private SpecialCardHolder.OnCardListener holderListener;
    /**
     * One slot per article in the list given to the constructor, every slot null at first; the
     * array is sized only once, from that initial list.
     */
    public Bitmap[] bitmaps;

    public SpecialCardAdapter(List<ArticleBean> dataList, SpecialCardHolder.OnCardListener holderListener) {
        super(dataList);
        initBitmaps(dataList);
        this.holderListener = holderListener;
    }

    private void initBitmaps(List<ArticleBean> dataList) {
        bitmaps = new Bitmap[dataList.size()];
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpecialCardHolder(parent, holderListener);
    }
}
