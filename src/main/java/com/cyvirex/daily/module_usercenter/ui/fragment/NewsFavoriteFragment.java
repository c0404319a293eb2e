/*
 * onViewCreated binds the views, attaches a PagingLoader to the list and starts a load that shows
 * a loading placeholder. Pull-to-refresh calls onRefresh, which reloads without the placeholder
 * and with a shortest time of 1000 ms. Each successful response passes through clearHiddenTitles
 * and then showCollections, and onAfter clears the refreshing state. Item clicks open the article,
 * and clicks on ArticleBean items also send a click event. onDestroyView cancels the adapter's
 * load-more and drops it, so the next view builds a new adapter.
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
import cn.daily.news.analytics.ObjectType;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.usercenter.DataCollectList;
import com.core.lib_common.network.compatible.APIExpandCallBack;
import com.core.lib_common.task.usercenter.UserCollectListTask;
import com.core.lib_common.ui.fragment.DailyFragment;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.PlayVideoHolder;
import com.cyvirex.daily.module_news.utils.ArticleNavigator;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.ui.adapter.CollectListAdapter;
import com.zjrb.core.recycleView.EmptyPageHolder;
import com.zjrb.core.recycleView.PagingLoader;
import com.zjrb.core.ui.divider.ListSpaceDivider;

import com.zjrb.core.recycleView.listener.OnItemClickListener;

import java.util.List;

import com.core.lib_common.callback.ScrollAwareCallback;

/**
 * Lists the user's favorite articles with pull-to-refresh. The adapter is created on the first
 * successful load of each view and reused after that.
 */
public class NewsFavoriteFragment extends DailyFragment implements OnItemClickListener, PagingLoader.OnRefreshListener, ScrollAwareCallback {
    /**
     * Filled by ButterKnife.bind in onViewCreated and null before that.
     */
    @BindView(5052)
    RecyclerView mRecycler;

    /**
     * Created per view in onViewCreated; its item view becomes the adapter's refresh header.
     */
    private PagingLoader refreshLayout;
    private CollectListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_favorite, container, false);
    }

    /**
     * Cancels pending load-more before dropping the adapter. That way the next showCollections
     * builds an adapter for the new RecyclerView instead of refreshing one tied to the old view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) adapter.cancelLoadMore();
        adapter = null;
    }

    private void showCollections(DataCollectList data) {
        // Resets the hidden-title flags before the adapter sees the data, on both the first load
        // and refreshes.
        clearHiddenTitles(data);

        // The first success for a view builds the adapter with its refresh header, empty page and
        // click listener, then attaches it. Later successes swap the data into the existing
        // adapter and redraw the whole list.
        if (adapter == null) {
            adapter = new CollectListAdapter(data, mRecycler, false);
            adapter.setHeaderRefresh(refreshLayout.getItemView());
            adapter.setEmptyView(new EmptyPageHolder(mRecycler, EmptyPageHolder.Builder
                            .create()
                            .content("收藏感兴趣的新闻，专题\n保存在这里便于查看")
                            .resId(R.mipmap.zjnews_mine_no_collection_icon)
            ).getItemView());
            adapter.setOnItemClickListener(this);
            mRecycler.setAdapter(adapter);
        } else {
            adapter.refresh(data);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载收藏数据
     */
    private void loadCollections(boolean load) {
        // load true is the first load: a loading holder replaces the list and there is no shortest
        // time. load false is pull-to-refresh: there is no holder and the shortest time is 1000
        // ms.
        new UserCollectListTask(new APIExpandCallBack<DataCollectList>() {
            @Override
            public void onAfter() {
                // refreshLayout exists only after onViewCreated, hence the null check.
                if (null != refreshLayout) refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(DataCollectList data) {
                showCollections(data);
            }
        }, false)
                .setShortestTime(load ? 0L : 1000L)
                .bindLoadViewHolder(load ? replaceLoad(mRecycler) : null)
                .setTag(this)
                .exe();
    }

    /**
     * 清空头 与收藏列表中 被去除标题的状态
     */
    private void clearHiddenTitles(DataCollectList data) {
        // Scans both elements and the collection list. Only the value 1 is reset to 0, other
        // values are left as they are, and null data or null lists are skipped.
        if (data != null && data.elements != null) {
            for (ArticleBean bean : data.elements) {
                if (bean.getList_title_hiddened() == 1) {
                    bean.setList_title_hiddened(0);
                }
            }
        }

        if (data != null && data.getCollection_list() != null) {
            for (ArticleBean bean : data.getCollection_list()) {
                if (bean.getList_title_hiddened() == 1) {
                    bean.setList_title_hiddened(0);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.addItemDecoration(new ListSpaceDivider(0.5, R.color._eeeeee, 14.0F, true, true));
        refreshLayout = new PagingLoader(mRecycler);
        refreshLayout.setOnRefreshListener(this);
        // Starts the first load only after the list, divider and refresh loader are in place.
        loadCollections(true);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Refresh reuses the load path without the placeholder, so the list stays visible while it
        // reloads.
        loadCollections(false);

    }

    @Override
    public void onItemClick(View view, int position) {
        //跳转文章详情
        ArticleNavigator.openDetail(this, adapter.getData(position));

        // Items of other types are still opened above but send no analytics event.
        Object object = adapter.getData(position);
        if (object instanceof ArticleBean) {
            ArticleBean articleBean = (ArticleBean) object;
            new Analytics.AnalyticsBuilder(getContext(), "200007", "AppContentClick", false)
                    .objectId(articleBean.doc_category == 2? articleBean.guid : articleBean.getMlf_id())
                    .objectName(articleBean.getList_title())
                    .newsId(articleBean.getId())
                    .eventDetail("收藏新闻列表点击")
                    .pageType("收藏列表页")
                    .selfObjectId(articleBean.doc_category == 2? articleBean.guid : articleBean.getMlf_id())
                    .selfNewsId(articleBean.getId())
                    .selfObjectName(articleBean.getList_title())
                    .objectType(ObjectType.C01)
                    .contentUrl(articleBean.getUrl())
                    .linkUrl(articleBean.getUrl())
                    .build().send();
        }
    }

    @Override
    public void onVideoItemClick(View view, int position, PlayVideoHolder holder, boolean isImage) {
        // Video holders report a position that counts header rows. Subtracting the header count
        // gives the data position onItemClick expects; for example, position 3 with one header
        // becomes 2.
        onItemClick(view, position - adapter.getHeaderCount());
    }
}
