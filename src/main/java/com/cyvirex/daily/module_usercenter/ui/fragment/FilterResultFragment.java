/*
 * Shows the user's comments filtered either by a date range or by a single month. newInstance
 * packs the filter type, start, end and month into the arguments Bundle. onViewCreated binds the
 * views, then initView reads those arguments into fields and sets the header, and loadData runs a
 * UserDynamicCommentFilterTask whose success callback passes the result to updateList. initView
 * must run before loadData, because loadData reads the filterType, startDate and endDate fields
 * and the arguments that initView stores. The adapter is built on the first result, reused for
 * later ones, and dropped in onDestroyView.
 */
package com.cyvirex.daily.module_usercenter.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.lib_common.bean.usercenter.DataDynamicCommentList;
import com.core.lib_common.network.compatible.APIExpandCallBack;
import com.core.lib_common.task.usercenter.UserDynamicCommentFilterTask;
import com.core.lib_common.ui.fragment.DailyFragment;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.R2;
import com.cyvirex.daily.module_usercenter.ui.adapter.DynamicFilterAdapter;
import com.cyvirex.daily.module_usercenter.ui.widget.CommentDivider;
import com.zjrb.core.recycleView.EmptyPageHolder;
import com.zjrb.core.recycleView.PagingLoader;
import com.zjrb.core.ui.divider.OverlayItemDecoration;

import java.text.SimpleDateFormat;

public class FilterResultFragment extends DailyFragment implements PagingLoader.OnRefreshListener {

    /**
     * Taken from the "type" argument: 0 filters by the start/end range and 1 by the "month"
     * argument. Any other value leaves the title unset, and loadData sends it like a month query.
     */
    private int filterType = 0;
    /**
     * Range bounds in epoch milliseconds, which initView reorders so that startDate is never after
     * endDate.
     */
    private long startDate, endDate;
    /**
     * Kept as a field because loadData reads "month" from it again when it builds each request.
     */
    Bundle arguments;
    @BindView(5052)
    RecyclerView mRecycler;
    @BindView(R2.id.dateTitle)
    TextView dateTitle;
    @BindView(R2.id.descriprion)
    TextView descriprion;


    private PagingLoader refreshLayout;
    private DynamicFilterAdapter adapter;


    private void initView() {
        arguments = getArguments();

        filterType = arguments.getInt("type");
        startDate = arguments.getLong("start");
        endDate = arguments.getLong("end");
        //判断开始日期 结束日期
        if(startDate > endDate) {
            // Swaps by re-reading the arguments instead of using a temporary. For example, start
            // 2000 and end 1000 become start 1000 and end 2000, so the title and the request both
            // run from the earlier date to the later one.
            startDate = arguments.getLong("end");
            endDate = arguments.getLong("start");
        }

        if (filterType == 0) {
            dateTitle.setText(formatDate(startDate) + "-" + formatDate(endDate));
        } else if (filterType == 1) {
            dateTitle.setText(formatMonth(arguments.getLong("month")));
        }

        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.addItemDecoration(new CommentDivider(0.5f, R.color._dddddd_343434, true));
        mRecycler.addItemDecoration(new OverlayItemDecoration());

    }

    /**
     * The first call creates the adapter with the fragment arguments and an empty-page view. Later
     * calls replace its data and redraw the whole list. Because onDestroyView nulls the adapter, a
     * recreated view gets a new one.
     */
    private void updateList(DataDynamicCommentList data) {
        if (adapter == null) {
            adapter = new DynamicFilterAdapter(mRecycler, data, getArguments());
            adapter.setEmptyView(new EmptyPageHolder(mRecycler, EmptyPageHolder.Builder.create().content("未找到任何评论！")).getItemView());
            mRecycler.setAdapter(adapter);
        } else {
            adapter.refresh(data);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * All four values are stored whatever the type is; loadData later picks which ones to send
     * based on filterType.
     */
    public static Fragment newInstance(int filterType, long startDate, long endDate, long month) {

        Fragment fragment = new FilterResultFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", filterType);
        bundle.putLong("start", startDate);
        bundle.putLong("end", endDate);
        bundle.putLong("month", month);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String formatDate(long time) {

        // Builds a new formatter on each call, using the default locale and time zone. The pattern
        // prints year, month and day without leading zeros, so month 3 prints as 3, not 03.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年M月d日");
        return dateFormat.format(time);
    }

    private String formatMonth(long time) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年M月");
        return dateFormat.format(time);
    }




    /**
     * With showLoading true (the first load), a load view replaces the recycler and there is no
     * minimum duration. With false, no load view is shown and the task is asked to take at least
     * 1000 ms. Range mode sends start and end; any other mode sends the month and 0.
     */
    private void loadData(boolean showLoading) {
        new UserDynamicCommentFilterTask(new APIExpandCallBack<DataDynamicCommentList>() {
            @Override
            public void onSuccess(DataDynamicCommentList data) {
                updateList(data);
                // The count text is always written on the first load, even when it is zero. A
                // later load that returns zero items leaves the previous count in place.
                if(showLoading || data.getSize() != 0) {
                    descriprion.setText("发出评论" + data.getSize() + "条");
                }
            }

            @Override public void onAfter() {
                // Stops the refresh indicator once the request has finished, but only if a refresh
                // layout exists.
                if (refreshLayout != null) refreshLayout.setRefreshing(false);
            }
        }).setTag(this).setShortestTime(showLoading ? 0 : 1000).bindLoadViewHolder(showLoading ? replaceLoad(mRecycler) : null).exe(filterType == 0 ? startDate : arguments.getLong("month")
                , showLoading, filterType == 0 ? endDate : 0);

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_user_filter_result_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before initView runs, because initView dereferences dateTitle and
        // mRecycler straight away.
        ButterKnife.bind(this, view);
        initView();
        loadData(true);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any pending load-more. Nulling the adapter makes the next updateList build a new
        // adapter for the next view.
        if (adapter != null) adapter.cancelLoadMore();
        adapter = null;
    }
}
