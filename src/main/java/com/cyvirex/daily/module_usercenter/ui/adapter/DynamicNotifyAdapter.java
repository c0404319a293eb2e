/*
 * Shows comment notices as a paged list of date strings, each followed by the notices in that
 * day's group. Rows are turned into holders by type: a date string, a notice with no reply
 * content, or any other notice. The constructor attaches a load-more footer and then calls
 * refresh, which cancels pending loads, resets the paging cursor and replaces the rows. Each
 * onLoadMore sends lastTimestamp, the timestamp of the last group received, and onLoadMoreSuccess
 * appends the next page without repeating date headers already shown.
 */
package com.cyvirex.daily.module_usercenter.ui.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.lib_common.bean.usercenter.DataDynamicNotifyList;
import com.core.lib_common.bean.usercenter.DynamicNotifyBean;
import com.core.lib_common.network.compatible.APICallManager;
import com.core.lib_common.task.usercenter.UserDynamicNotifyListTask;
import com.core.lib_common.utils.BizUtils;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.R2;
import com.cyvirex.daily.module_usercenter.ui.holder.NewsNotifyHolder;
import com.cyvirex.daily.module_usercenter.ui.holder.NotifyUserHolder;
import com.zjrb.core.load.LoadCallback;
import com.zjrb.core.load.PagingLoader;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;
import com.zjrb.core.recycleView.FooterLoadMore;
import com.zjrb.core.recycleView.LoadMoreStatus;
import com.zjrb.core.recycleView.OverlayViewHolder;
import com.zjrb.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 动态评论提醒
 */

public class DynamicNotifyAdapter extends BaseRecyclerAdapter implements PagingLoader<DataDynamicNotifyList> {
    private static final int TYPE_DATE = 100;
    private static final int TYPE_NEWS = 101;

    private FooterLoadMore footerLoadMore;
    private OverlayViewHolder overlayHolder;
    private Long lastTimestamp;

    public DynamicNotifyAdapter(ViewGroup parent, DataDynamicNotifyList data) {
        super(null);
        footerLoadMore = new FooterLoadMore<>(parent, this);
        setFooterLoadMore(footerLoadMore.itemView);
        refresh(data);
    }

    /**
     * Returns null when there is no notice list. Otherwise each group adds its formatted date,
     * unless this page or the existing rows in exist already contain it, then its notices. For
     * example, with groups dated D, D, E and exist holding D, the result is the notices of both D
     * groups, then E, then E's notices.
     */
    private List flattenNotices(DataDynamicNotifyList dataList, List exist) {
        List retList = null;
        if (dataList != null && dataList.getNotice_list() != null) {
            retList = new ArrayList();
            for (DataDynamicNotifyList.NotifyGroup group : dataList.getNotice_list()) {
                String formatDate = BizUtils.formatDate(group.getTimestamp());
                if (!retList.contains(formatDate)) {
                    if (exist == null || !exist.contains(formatDate)) {
                        retList.add(formatDate);
                    }
                }
                if (group.getNotice_list() != null) {
                    retList.addAll(group.getNotice_list());
                }
            }
        }
        return retList;
    }

    /**
     * A null or empty response clears the cursor to null.
     */
    private void updateLastTimestamp(DataDynamicNotifyList dataList) {
        lastTimestamp = null;
        if (dataList != null && dataList.getNotice_list() != null) {
            List<DataDynamicNotifyList.NotifyGroup> groups = dataList.getNotice_list();
            if (!groups.isEmpty()) {
                lastTimestamp = groups.get(groups.size() - 1).getTimestamp();
            }
        }
    }

    @Override
    public int getAbsItemViewType(int position) {
        Object data = getData(position);
        if (data instanceof String) {
            return TYPE_DATE;
        }
        // A notice whose reply content is null or empty gets the news holder. A notice with a
        // reply, and any other row, falls through to the base type and so gets NotifyUserHolder.
        if (data instanceof DynamicNotifyBean) {
            if (TextUtils.isEmpty(((DynamicNotifyBean) data).getReply_content())) {
                return TYPE_NEWS;
            }
        }
        return super.getAbsItemViewType(position);
    }

    @Override
    public void onLoadMoreSuccess(DataDynamicNotifyList data, LoadMoreStatus status) {
        // The current rows are passed in so a day that continues from the previous page gets no
        // second header.
        List raw = flattenNotices(data, getData());
        addData(raw, true);
        updateLastTimestamp(data);
        // A page that flattens to nothing, including a null response, sets the footer to no more
        // data.
        if (isListEmpty(raw)) {
            status.setState(FooterLoadMore.NO_MORE);
        }
    }

    public void refresh(DataDynamicNotifyList data) {
        // Cancels any load-more tagged with this adapter first, so a late page is not appended to
        // the new data.
        cancelLoadMore();
        updateLastTimestamp(data);
        List raw = flattenNotices(data, null);
        setData(raw);
        // State 2 is set for a null or empty result, and 0 otherwise.
        footerLoadMore.setState(isListEmpty(raw) ? 2 : 0);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_DATE) {
            return new DateViewHolder(parent);
        } else if (viewType == TYPE_NEWS) {
            return new NewsNotifyHolder(parent);
        }
        return new NotifyUserHolder(parent);
    }

    @Override
    public OverlayViewHolder onCreateOverlayViewHolder(ViewGroup parent, int viewType) {
        // Built only on the first call and then returned for every call, whatever viewType is.
        if (overlayHolder == null) {
            overlayHolder = (OverlayViewHolder) onAbsCreateViewHolder(parent, viewType);
        }
        return overlayHolder;
    }

    @Override
    public boolean isOverlayViewType(int viewType) {
        return viewType == TYPE_DATE;
    }

    @Override
    public void onLoadMore(LoadCallback<DataDynamicNotifyList> callback) {
        // The task is tagged with this adapter so that cancelLoadMore can cancel it.
        new UserDynamicNotifyListTask(callback)
                .setTag(this)
                .exe(lastTimestamp);
    }

    /**
     * Date header row, also used as the overlay holder. It shows the date string held as its data.
     */
    static class DateViewHolder extends OverlayViewHolder<String> {
        @BindView(R2.id.tv_time)
        TextView mTvTime;

        public DateViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.module_user_item_dymaic_notify_date);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView() {
            // Clears any click listener left from an earlier bind, so a date header does nothing
            // when tapped.
            itemView.setOnClickListener(null);
            mTvTime.setText(mData);
        }
    }

    private boolean isListEmpty(List list) {
        return list == null || list.size() == 0;
    }

    public void cancelLoadMore() {
        APICallManager.get().cancel(this);
    }
}
