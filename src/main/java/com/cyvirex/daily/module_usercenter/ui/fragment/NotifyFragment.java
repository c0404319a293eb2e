/*
 * Shows the user's notifications in a pull-to-refresh list. onViewCreated binds the views, runs
 * initView to set up the layout, decorations and PagingLoader, then calls loadNotifies(true).
 * Pull-to-refresh calls loadNotifies(false). Each success goes to showNotifies, which builds the
 * adapter with a refresh header and empty page on the first load of a view and refreshes it
 * afterwards. onDestroyView cancels load-more and drops the adapter so a recreated view builds its
 * own.
 */
package com.cyvirex.daily.module_usercenter.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.lib_common.bean.usercenter.DataDynamicNotifyList;
import com.core.lib_common.network.compatible.APIExpandCallBack;
import com.core.lib_common.task.usercenter.UserDynamicNotifyListTask;
import com.core.lib_common.ui.fragment.DailyFragment;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.ui.adapter.DynamicNotifyAdapter;
import com.zjrb.core.recycleView.EmptyPageHolder;
import com.zjrb.core.recycleView.PagingLoader;
import com.zjrb.core.ui.divider.ListSpaceDivider;
import com.zjrb.core.ui.divider.OverlayItemDecoration;

public class NotifyFragment extends DailyFragment implements PagingLoader.OnRefreshListener{
    /**
     * Filled by ButterKnife.bind in onViewCreated; initView relies on it, so it must run after
     * binding.
     */
    @BindView(5052)
    RecyclerView mRecycler;

    DynamicNotifyAdapter notifyAdapter;

    private PagingLoader refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_user_comment_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels load-more before the adapter is dropped; the next successful load then creates a
        // new one.
        if (notifyAdapter != null) notifyAdapter.cancelLoadMore();
        notifyAdapter = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
        loadNotifies(true);
    }

    private void initView() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds two decorations: the spacing divider and an overlay decoration.
        mRecycler.addItemDecoration(new ListSpaceDivider(10.0D, R.color._ffffff, true));
        mRecycler.addItemDecoration(new OverlayItemDecoration());
        refreshLayout = new PagingLoader( mRecycler);
        refreshLayout.setOnRefreshListener(this);
    }

    private void showNotifies(DataDynamicNotifyList data) {
        // The adapter gets no item click listener, unlike the favorites lists.
        if (notifyAdapter == null) {
            notifyAdapter = new DynamicNotifyAdapter(mRecycler, data);
            notifyAdapter.setHeaderRefresh(refreshLayout.getItemView());
            notifyAdapter.setEmptyView(new EmptyPageHolder(mRecycler, EmptyPageHolder.Builder
                            .create()
                            .content("目前没有任何通知")
                            .resId(R.mipmap.zjnews_mine_no_advice_icon)
            ).getItemView());
            mRecycler.setAdapter(notifyAdapter);
        } else {
            notifyAdapter.refresh(data);
            notifyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载通知数据
     */
    private void loadNotifies(boolean load) {
        // load true shows a loading holder with no shortest time; false, used for refresh, skips
        // the holder and uses a shortest time of 1000 ms.
        new UserDynamicNotifyListTask(new APIExpandCallBack<DataDynamicNotifyList>() {
            @Override
            public void onAfter() {
                // Guarded because refreshLayout is created in initView.
                if (null != refreshLayout) refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(DataDynamicNotifyList data) {
                showNotifies(data);
            }
        }).setTag(this).setShortestTime(load ? 0L : 1000L).bindLoadViewHolder(load ? replaceLoad(mRecycler) : null).exe();
    }

    @Override
    public void onRefresh() {
        // Refresh keeps the current list visible because no loading holder replaces it.
        loadNotifies(false);
    }
}
