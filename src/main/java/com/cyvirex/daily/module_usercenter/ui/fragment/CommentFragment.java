/*
 * Shows the user's comments in a RecyclerView with pull-to-refresh and a search button.
 * onViewCreated binds the views, sets up the list and refresh header, and then runs the first
 * load. Each refresh runs the same task again. Results flow into showComments, which builds the
 * adapter on the first result and afterwards swaps new data into the existing one. The search
 * button opens an in-app filter page and sends an analytics event.
 */
package com.cyvirex.daily.module_usercenter.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.daily.news.analytics.Analytics;

import com.core.lib_common.bean.usercenter.DataDynamicCommentList;
import com.core.lib_common.network.compatible.APIExpandCallBack;
import com.core.lib_common.task.usercenter.UserDynamicCommentListTask;
import com.core.lib_common.ui.fragment.DailyFragment;
import com.core.lib_common.utils.nav.Nav;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.ui.adapter.DynamicCommentAdapter;
import com.cyvirex.daily.module_usercenter.ui.widget.CommentDivider;
import com.zjrb.core.recycleView.EmptyPageHolder;
import com.zjrb.core.recycleView.HeaderRefresh;
import com.zjrb.core.ui.divider.OverlayItemDecoration;

/**
 * 我的评论
 *
 */
public class CommentFragment extends DailyFragment implements HeaderRefresh.OnRefreshListener {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.seerch)
    TextView seerch;
    private DynamicCommentAdapter adapter;

    private HeaderRefresh refreshHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_user_comment_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
        loadComments(true);
    }

    private void initView() {
        seerch.setVisibility(View.VISIBLE);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.addItemDecoration(new CommentDivider(0.5f, 14, R.color._eeeeee, true));
        mRecycler.addItemDecoration(new OverlayItemDecoration());

        refreshHelper = new HeaderRefresh(mRecycler);
        refreshHelper.setOnRefreshListener(this);

    }

    /**
     * The first call creates the adapter with the refresh header and an empty-page view attached.
     * Later calls reuse it and only replace its data. Because onDestroyView nulls the field, a
     * recreated view gets a new adapter bound to the new RecyclerView.
     */
    private void showComments(DataDynamicCommentList data) {
        if (adapter == null) {
            adapter = new DynamicCommentAdapter(mRecycler, data);
            adapter.setHeaderRefresh(refreshHelper.getItemView());
            adapter.setEmptyView(new EmptyPageHolder(mRecycler, EmptyPageHolder.Builder.create().content("目前没有任何评论").resId(R.mipmap.zjnews_mine_no_comment_icon)).getItemView());
            mRecycler.setAdapter(adapter);
        } else {
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * showLoad true (first load) places a loading view over the list and passes 0 as the shortest
     * time. false (pull-to-refresh) passes no loading view and 1000 as the shortest time, relying
     * on the header indicator instead.
     */
    private void loadComments(boolean showLoad) {
        new UserDynamicCommentListTask(new APIExpandCallBack<DataDynamicCommentList>() {
            @Override
            public void onSuccess(DataDynamicCommentList data) {
                showComments(data);
            }

            @Override
            public void onAfter() {
                // Stops the header refresh indicator when the task reports it has finished. The
                // null check guards against the helper not existing yet.
                if (refreshHelper != null) refreshHelper.setRefreshing(false);
            }
        }).setTag(this)
                .setShortestTime(showLoad ? 0 : 1000)
                .bindLoadViewHolder(showLoad ? replaceLoad(mRecycler) : null)
                .exe();

    }

    @Override
    public void onRefresh() {
        loadComments(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any pending load-more before dropping the adapter, so a later load builds a
        // fresh one for the new view.
        if (adapter != null) adapter.cancelLoadMore();
        adapter = null;
    }

    @OnClick(R.id.seerch)
    public void onViewClicked(View view) {
        Uri.Builder builder = new Uri.Builder();
        // Builds the target URI from the scheme and host string resources plus the fixed filter
        // path, then navigates to it.
        builder.authority(getString(R.string.data_host))
                .scheme(getString(R.string.data_scheme))
                .path("/module/user/filter");
        Nav.with(this).to(builder.build().toString());

        // Sent after navigation has been started. It records the tap on the search button.
        Analytics.builder(getContext(), "700045", "AppTabClick", false)
                .pageType("我的动态页")
                .name("点击我的动态查询按钮")
                .pageType("我的动态页")
                .clickTabName("动态查询")
                .build()
                .send();
    }
}
