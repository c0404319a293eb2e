/*
 * Lists collected articles as news rows with a load-more footer. The constructor copies the first
 * page's collection_list into the rows. When the footer asks for more, onLoadMore either asks the
 * presenter set through setPresenter for the next page, which then comes back through addMoreData,
 * or, with no presenter, runs UserCollectListTask, whose result reaches onLoadMoreSuccess. refresh
 * swaps in a new first page and reopens the footer.
 */
package com.cyvirex.daily.module_usercenter.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.usercenter.DataCollectList;
import com.core.lib_common.task.usercenter.UserCollectListTask;
import com.cyvirex.daily.module_news.ui.adapter.NewsBaseAdapter;
import com.cyvirex.daily.module_usercenter.ui.mvp.collect.CollectContract;
import com.zjrb.core.load.LoadCallback;
import com.zjrb.core.load.PagingLoader;
import com.zjrb.core.recycleView.FooterLoadMore;
import com.zjrb.core.recycleView.LoadMoreStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Favorites as news rows, with a load-more footer: the next page comes from the presenter (handed
 * back through addMoreData), or without one from the list task, after the rows shown.
 */
public class CollectListAdapter extends NewsBaseAdapter implements PagingLoader<DataCollectList> {

    /**
     * Built on the RecyclerView with this adapter as its loader; its state is set only by
     * addMoreData, refresh and cancelLoadMore.
     */
    private final FooterLoadMore<DataCollectList> footer;
    /**
     * Passed unchanged to UserCollectListTask on each load-more without a presenter.
     */
    private final boolean subDynamic;
    private CollectContract.CollectPresenter presenter;

    public CollectListAdapter(DataCollectList data, RecyclerView recycler, boolean subDynamic) {
        super(rows(data));
        this.subDynamic = subDynamic;
        footer = new FooterLoadMore<>(recycler, this);
        setFooterLoadMore(footer.itemView);
    }

    /**
     * A null page or a null list gives an empty list, so callers never get null, and the rows are
     * a new list the adapter owns.
     */
    static List<ArticleBean> rows(DataCollectList data) {
        List<ArticleBean> rows = new ArrayList<>();
        if (data != null && data.getCollection_list() != null) rows.addAll(data.getCollection_list());
        return rows;
    }

    @Override
    public ArticleBean getData(int position) {
        return (ArticleBean) super.getData(position);
    }

    public void setPresenter(CollectContract.CollectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoadMore(LoadCallback<DataCollectList> callback) {
        // With a presenter the callback passed in is not used, so the page has to come back
        // through addMoreData.
        if (presenter != null) {
            presenter.loadNextPage();
        } else {
            // Passes getDataSize(), the number of rows shown so far (for example 20 when 20 rows
            // are on screen).
            new UserCollectListTask(callback, subDynamic).setTag(this).exe(getDataSize());
        }
    }

    @Override
    public void onLoadMoreSuccess(DataCollectList page, LoadMoreStatus loadMore) {
        addMoreData(page);
    }

    /** A next page: its rows go after the others; an empty page ends the list. */
    public void addMoreData(DataCollectList page) {
        List<ArticleBean> more = rows(page);
        // An empty page sets NO_MORE and ends paging; any non-empty page, even a short one, keeps
        // MORE.
        footer.setState(more.isEmpty() ? FooterLoadMore.NO_MORE : FooterLoadMore.MORE);
        addData(more, true);
    }

    /** The list from its first page again. */
    public void refresh(DataCollectList data) {
        // Resets the footer to MORE as well, so a list that had reached NO_MORE can page again
        // after a reload.
        setData(rows(data));
        footer.setState(FooterLoadMore.MORE);
    }

    /**
     * Same as refresh.
     */
    public void updateData(DataCollectList data) {
        refresh(data);
    }

    public void cancelLoadMore() {
        // Only a footer in LOADING is reset; a NO_MORE footer stays ended. No request is cancelled
        // here.
        if (footer.getState() == FooterLoadMore.LOADING) footer.setState(FooterLoadMore.MORE);
    }
}
