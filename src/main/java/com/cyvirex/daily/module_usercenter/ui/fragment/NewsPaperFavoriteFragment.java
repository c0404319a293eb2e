/*
 * Lists the user's favorite paper items with the same view and loading flow as the article
 * favorites. onViewCreated binds views, attaches a PagingLoader and runs loadPapers(true), and
 * pull-to-refresh runs loadPapers(false). Each successful PaperFavoriteResponse goes to
 * showPapers, which builds the adapter on the first load of a view and refreshes it after that. A
 * tap opens the item's URL with a from_news_paper extra and sends a click event. onDestroyView
 * cancels load-more and drops the adapter, so a recreated view gets a new one.
 */
package com.cyvirex.daily.module_usercenter.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.daily.news.analytics.Analytics;

import com.core.lib_common.bean.usercenter.PaperFavoriteResponse;
import com.core.lib_common.network.compatible.APIExpandCallBack;
import com.core.lib_common.task.usercenter.PaperFavoriteTask;
import com.core.lib_common.ui.fragment.DailyFragment;
import com.core.lib_common.utils.nav.Nav;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.ui.adapter.PaperFavoriteAdapter;
import com.zjrb.core.recycleView.EmptyPageHolder;
import com.zjrb.core.recycleView.PagingLoader;
import com.zjrb.core.ui.divider.ListSpaceDivider;

import com.zjrb.core.recycleView.listener.OnItemClickListener;

public class NewsPaperFavoriteFragment extends DailyFragment implements OnItemClickListener, PagingLoader.OnRefreshListener {
    /**
     * Filled by ButterKnife.bind in onViewCreated and null before that.
     */
    @BindView(5052)
    RecyclerView mRecycler;

    private PagingLoader refreshLayout;
    private PaperFavoriteAdapter paperAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_favorite, container, false);
    }

    /**
     * Dropping the adapter makes the next successful load build one for the new RecyclerView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (paperAdapter != null) paperAdapter.cancelLoadMore();
        paperAdapter = null;
    }

    private void showPapers(PaperFavoriteResponse data) {
        // The first success for a view sets up the refresh header, empty page and click listener;
        // later successes only refresh the data and redraw.
        if (paperAdapter == null) {
            paperAdapter = new PaperFavoriteAdapter(data, mRecycler);
            paperAdapter.setHeaderRefresh(refreshLayout.getItemView());
            paperAdapter.setEmptyView(new EmptyPageHolder(mRecycler, EmptyPageHolder.Builder
                            .create()
                            .content("收藏感兴趣的新闻，专题\n保存在这里便于查看")
                            .resId(R.mipmap.zjnews_mine_no_collection_icon)
            ).getItemView());
            paperAdapter.setOnItemClickListener(this);
            mRecycler.setAdapter(paperAdapter);
        } else {
            paperAdapter.refresh(data);
            paperAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载收藏数据
     *
     * @param load 是否显示load
     */
    private void loadPapers(boolean load) {
        // true shows a loading holder over the list with no shortest time; false, used for
        // refresh, shows no holder and uses a shortest time of 1000 ms.
        new PaperFavoriteTask(new APIExpandCallBack<PaperFavoriteResponse>() {
            @Override
            public void onAfter() {
                // Guarded because refreshLayout is set only in onViewCreated.
                if (null != refreshLayout) refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(PaperFavoriteResponse data) {
                showPapers(data);
            }
        }).setShortestTime(load ? 0L : 1000L).bindLoadViewHolder(load ? replaceLoad(mRecycler) : null).setTag(this).exe();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.addItemDecoration(new ListSpaceDivider(0.5, R.color._eeeeee, 14.0F, true, true));
        refreshLayout = new PagingLoader(mRecycler);
        refreshLayout.setOnRefreshListener(this);
        loadPapers(true);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        loadPapers(false);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The extras bundle marks the navigation as coming from this list with the from_news_paper
        // flag set to true.
        Bundle bu = new Bundle();
        bu.putBoolean("from_news_paper", true);
        Nav.with(view.getContext())
                .setExtras(bu)
                .to(paperAdapter.getData(position).getUrl());
        // Sends the same URL that was opened as the link, with object type C01.
        Analytics.create(view.getContext(), "200007", "收藏列表页", false)
                .eventDetail("收藏读报列表点击")
                .linkUrl(paperAdapter.getData(position).getUrl())
                .objectTypeCode("C01")
                .build().send();

    }
}
