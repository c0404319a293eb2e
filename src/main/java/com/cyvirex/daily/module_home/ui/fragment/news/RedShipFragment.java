/*
 * Shows one channel's article list in a RecyclerView, with a focus banner, a category header,
 * pull-to-refresh and an empty page, and keeps each item's subscribe state in step with local
 * broadcasts. newInstance packs the channel into arguments, and readArguments reads them back in
 * onCreateView. onViewCreated then starts a first load, while onRefresh starts later ones; both
 * reach renderList through loadList's callback. renderList builds the adapter and its headers on
 * the first result and afterwards only swaps their data. The receiver lives from onAttach to
 * onDetach, and the first created view is cached and handed back when the view is created again.
 */
package com.cyvirex.daily.module_home.ui.fragment.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.daily.news.analytics.Analytics;
import cn.daily.news.analytics.ObjectType;

import com.core.lib_common.bean.articlelist.DataRedShipListBean;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.callback.IActionRefresh;
import com.core.lib_common.db.bean.NavData;
import com.core.lib_common.load.OnRefreshListener;
import com.core.lib_common.load.RefreshHeader;
import com.core.lib_common.network.compatible.APIExpandCallBack;
import com.core.lib_common.task.articlelist.RedShipListTask;
import com.core.lib_common.ui.fragment.DailyFragment;
import com.core.lib_common.utils.nav.Nav;
import com.cyvirex.daily.module_home.R;
import com.cyvirex.daily.module_home.R2;
import com.cyvirex.daily.module_home.ui.adapter.RedShipAdapter;
import com.cyvirex.daily.module_home.ui.adapter.holder.HeaderRedBoatBanner;
import com.cyvirex.daily.module_news.ui.widget.RedShipTopCategoryView;
import com.zjrb.core.recycleView.EmptyPageHolder;
import com.zjrb.core.ui.divider.ListSpaceDivider;

import com.zjrb.core.recycleView.listener.OnItemClickListener;

public class RedShipFragment extends DailyFragment implements OnRefreshListener, OnItemClickListener, IActionRefresh {

    /**
     * Action the receiver filters on; a broadcast with it carries EXTRA_ID as a long and
     * EXTRA_SUBSCRIBE as a boolean.
     */
    public static final String ACTION_SUBSCRIBE_SUCCESS = "subscribe_success";
    public static final String EXTRA_SUBSCRIBE = "subscribe";
    public static final String EXTRA_ID = "id";
    /**
     * Boolean extra that defaults to false when absent, so only senders that set it to true are
     * skipped.
     */
    public static final String EXTRA_FROM_REDBOAT_FRAGMENT = "from_redboat_fragment";
    /**
     * Bound by ButterKnife in onCreateView, so it is null until a view has been inflated.
     */
    @BindView(R2.id.recycler)
    RecyclerView mRecycler;
    /**
     * Stays null until the first successful load, and several methods use that null as a sign that
     * the list is not set up yet.
     */
    RedShipAdapter adapter;

    private String channelName;
    private String channelId;

    private BroadcastReceiver subscribeReceiver;
    private String channelType;
    private HeaderRedBoatBanner bannerHeader;
    RedShipTopCategoryView topCategoryView;
    private RefreshHeader refreshHeader;
    /**
     * Holds the first view from onViewCreated so that onCreateView can return it again instead of
     * inflating a new layout.
     */
    private View cachedView;

    /**
     * 渲染列表信息
     */
    private void renderList(DataRedShipListBean data) {
        // The first result sets up the layout manager, divider, adapter and headers; later results
        // take the else branch so headers are not added twice.
        if (adapter == null) {
            mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecycler.addItemDecoration(new ListSpaceDivider(0.5d,
                    R.color._dddddd_343434, true));
            adapter = new RedShipAdapter(data, mRecycler);
            mRecycler.setAdapter(adapter);
            // The banner takes the channel name and id from the arguments, while the category view
            // below takes them from data.channel in the response.
            bannerHeader = new HeaderRedBoatBanner(mRecycler, channelName, channelId);
            if (null == topCategoryView) {
                topCategoryView = new RedShipTopCategoryView(getContext(), data.channel.getName(), data.channel.getId());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                topCategoryView.setLayoutParams(params);
            }
            // A null or empty focus list is passed on as null, in both this branch and the update
            // branch.
            if (data.getFocus_list() != null && data.getFocus_list().size() > 0) {
                bannerHeader.setFocusList(data.getFocus_list());
            } else {
                bannerHeader.setFocusList(null);
            }
            // The order of the two addHeaderView calls puts the banner above the category view.
            adapter.addHeaderView(bannerHeader.getItemView());
            topCategoryView.setData(data);
            adapter.addHeaderView(topCategoryView);
            // Kept in a field so that loadList's onAfter can stop the spinner and setCanRefresh
            // can toggle pulling.
            refreshHeader = new RefreshHeader(mRecycler, this);
            adapter.setHeaderRefresh(refreshHeader.getItemView());
            adapter.setEmptyView(new EmptyPageHolder(mRecycler,
                    EmptyPageHolder.Builder.create().content("暂无数据")).itemView);
            adapter.setOnItemClickListener(this);
        } else {
            if (data.getFocus_list() != null && data.getFocus_list().size() > 0) {
                bannerHeader.setFocusList(data.getFocus_list());
            } else {
                bannerHeader.setFocusList(null);
            }
            topCategoryView.refreshData(data);
            // Later loads replace the adapter's data and redraw the whole list.
            adapter.updateData(data);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The NavData's nav_parameter becomes the channel id; the keys must match the ones
     * readArguments reads.
     */
    public static Fragment newInstance(NavData navData) {
        Fragment fragment = new RedShipFragment();
        Bundle argsData = new Bundle();

        argsData.putString("channel_id", navData.getNav_parameter());
        argsData.putString("channel_name", navData.getName());
        argsData.putString("channel_type", navData.getNav_type());
        fragment.setArguments(argsData);

        return fragment;
    }

    /**
     * 获取上个页面传递过来的参数
     */
    private void readArguments() {
        Bundle argsData = getArguments();
        if (argsData != null) {
            channelName = argsData.getString("channel_name");
            channelId = argsData.getString("channel_id");
            // Only the type falls back to an empty string, while a missing name or id stays null.
            channelType = argsData.getString("channel_type", "");
        }
    }

    private void loadList(boolean isFirstLoad) {
        // A first load shows the load view over the list with no shortest time and keeps errors
        // from super.onError; a refresh has no load view, lasts at least 1000 ms, and reports
        // errors through super.onError.
        new RedShipListTask(new APIExpandCallBack<DataRedShipListBean>() {
            @Override
            public void onSuccess(DataRedShipListBean result) {
                RedShipFragment.this.renderList(result);
            }

            @Override
            public void onAfter() {
                // refreshHeader is null until the first render, so a refresh ending earlier has no
                // spinner to stop.
                if (!isFirstLoad && null != refreshHeader) {
                    refreshHeader.setRefreshing(false);
                }
            }

            @Override
            public void onError(String msg, int code) {
                if (!isFirstLoad) {
                    super.onError(msg, code);
                }
            }
        }).setTag(this).setShortestTime(isFirstLoad ? 0 : 1000).bindLoadViewHolder(isFirstLoad ? replaceLoad(mRecycler) : null).exe();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The null check means only one receiver is registered; onDetach unregisters it and clears
        // the field so the next attach can register again.
        if (subscribeReceiver == null) {
            subscribeReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (ACTION_SUBSCRIBE_SUCCESS.equals(action)) {
                        // A missing id reads as 0 and a missing state as unsubscribed.
                        long id = intent.getLongExtra(EXTRA_ID, 0);
                        boolean isSubscribe = intent.getBooleanExtra(EXTRA_SUBSCRIBE, false);
                        boolean isRedBoatFragment = intent.getBooleanExtra(EXTRA_FROM_REDBOAT_FRAGMENT, false);
                        if (isRedBoatFragment) { // 本页面发出的广播不处理
                            return;
                        }
                        // A broadcast that arrives before the first load is dropped, since there
                        // is no list to update.
                        if (adapter == null) {
                            return;
                        }
                        // 根据广播数据修改对应的订阅状态
                        adapter.updateSubscribeState(id, isSubscribe);
                        adapter.notifyDataSetChanged();
                    }
                }
            };
            // Registered with LocalBroadcastManager, so it only gets broadcasts sent the same way
            // inside the app.
            LocalBroadcastManager.getInstance(getContext())
                    .registerReceiver(subscribeReceiver, new IntentFilter(ACTION_SUBSCRIBE_SUCCESS));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 获取传参
        readArguments();
        // A reused view must first leave its old parent, because Android lets a view have only one
        // parent and throws if it is added while it still has one.
        if (cachedView != null) {
            ViewParent parent = cachedView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(cachedView);
            }

            return cachedView;
        }

        View view = inflater.inflate(R.layout.module_news_fragment_redboat, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is kept, so the next renderList takes the update branch rather than
        // rebuilding the headers.
        if (adapter != null) adapter.cancelLoadMore();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (subscribeReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(subscribeReceiver);
            subscribeReceiver = null;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions that do not hold an ArticleBean are ignored; only articles send the click
        // event and open their URL.
        if (adapter.getData(position) instanceof ArticleBean) {
            ArticleBean newsBean = (ArticleBean) adapter.getData(position);
            //埋点
            Analytics.create(getContext(), "200007", "AppContentClick", false).setEventDetail("新闻列表点击")
                    .setPageType("之江号详情页").setObjectType(ObjectType.C01).setObjectName(newsBean.getList_title())
                    .setObjectID(String.valueOf(newsBean.guid)).setClassifyID(String.valueOf(newsBean.guid))
                    .setSelfObjectID(String.valueOf(newsBean.getId()))
                    .setSelfNewsID(String.valueOf(newsBean.getId())).setNewsTitle(newsBean.getDoc_title())
                    .setColumnID(newsBean.getColumn_id())
                    .setColumnName(newsBean.getColumn_name()).setPageType("之江号详情页").setObjectTypeCode("C01")
                    .setUrl(newsBean.getUrl()).build()
                    .send();
            // Opens the article by its URL after the analytics event has been sent.
            Nav.with(this)
                    .toPath(newsBean.getUrl());
        }
    }

    @Override
    public void onRefresh() {
        // A pending load-more is cancelled before the full reload, so the two do not overlap.
        if (adapter != null) adapter.cancelLoadMore();
        loadList(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the first view is kept, and every onViewCreated, including one with the cached
        // view, starts a load with first-load behaviour.
        if (cachedView == null) {
            cachedView = view;
        }
        loadList(true);
    }

    @Override
    public void setCanRefresh(boolean enable) {
        // Calls made before the first render are ignored, because no refresh header exists yet.
        if (null != refreshHeader) {
            refreshHeader.setCanRefresh(enable);
        }
    }
}
