/*
 * Shows the results of a comment filter as one paged list of plain date strings, each followed by
 * the comments from that day's group. The constructor reads a comment pattern from stored
 * resources, attaches a load-more footer and fills the list through refresh. Paging uses the
 * timestamp of the last group received as the cursor, kept in lastTimestamp and rebuilt from each
 * response. onLoadMore builds its range from the args bundle, and date rows are shown as overlay
 * rows.
 */
package com.cyvirex.daily.module_usercenter.ui.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.core.lib_common.bean.bizcore.ResourceBiz;
import com.core.lib_common.bean.usercenter.DataDynamicCommentList;
import com.core.lib_common.network.compatible.APICallManager;
import com.core.lib_common.task.usercenter.UserDynamicCommentFilterTask;
import com.core.lib_common.utils.BizUtils;
import com.core.utils.SPHelper;
import com.cyvirex.daily.module_usercenter.ui.holder.CommentHolder;
import com.zjrb.core.load.LoadCallback;
import com.zjrb.core.load.PagingLoader;
import com.zjrb.core.recycleView.BaseRecyclerViewHolder;
import com.zjrb.core.recycleView.FooterLoadMore;
import com.zjrb.core.recycleView.LoadMoreStatus;
import com.zjrb.core.recycleView.OverlayViewHolder;
import com.zjrb.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Describe: 评论筛选结果页列表
 */

public class DynamicFilterAdapter extends BaseRecyclerAdapter implements PagingLoader<DataDynamicCommentList> {

    public static final int TYPE_DATE = 100;
    private final String hashTagPattern = "#[\\u4e00-\\u9fa5A-Za-z0-9_]{1,100}$*#";
    Pattern commentPattern;

    private FooterLoadMore<DataDynamicCommentList> footerLoadMore;
    private OverlayViewHolder overlayHolder;
    private Long lastTimestamp;
    private Bundle args;

    public DynamicFilterAdapter(ViewGroup parent, DataDynamicCommentList data, Bundle args) {
        super(null);
        this.args = args;
        // A pattern is compiled only when the stored resources exist and carry a non-empty
        // comment_pattern; otherwise commentPattern stays null and every CommentHolder is built
        // with null.
        ResourceBiz bizRes = (ResourceBiz) SPHelper.getObject("initialization_resources");
        if (bizRes != null && !TextUtils.isEmpty(bizRes.comment_pattern)) {
            commentPattern = Pattern.compile(bizRes.comment_pattern);
        }
        footerLoadMore = new FooterLoadMore<>(parent, this);
        setFooterLoadMore(footerLoadMore.itemView);
        // refresh must run after the footer is created, because it sets the footer's state.
        refresh(data);
    }

    /**
     * Concatenates the comments of every group in order, each day's after a date row unless exits
     * or an earlier group already has that row. Returns null, not an empty list, when there is no
     * data.
     */
    private List flattenComments(DataDynamicCommentList dataList, List exits) {
        List<Object> retList = null;
        if (dataList != null && dataList.getComment_list() != null) {
            retList = new ArrayList<>();
            for (DataDynamicCommentList.CommentGroup group : dataList.getComment_list()) {
                String date = BizUtils.formatDate(group.getTimestamp());
                // The formatted date is both the row and the key used to find duplicates. When
                // loading more, the rows already shown are passed in, so a page whose first group
                // falls on the last day already shown adds its comments under the existing header.
                // For example, page one ends with day D and page two begins with day D: no second
                // D row is added.
                if (!retList.contains(date) && (exits == null || !exits.contains(date))) retList.add(date);
                if (group.getComment_list() != null) {
                    retList.addAll(group.getComment_list());
                }
            }
        }
        return retList;
    }

    /**
     * Sets the paging cursor to the timestamp of the last group in the response. It becomes null
     * when the response or its group list is null or empty.
     */
    private void updateLastTimestamp(DataDynamicCommentList dataList) {
        lastTimestamp = null;
        if (dataList != null && dataList.getComment_list() != null) {
            List<DataDynamicCommentList.CommentGroup> groups = dataList.getComment_list();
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
        return super.getAbsItemViewType(position);
    }

    @Override
    public void onLoadMoreSuccess(DataDynamicCommentList data, LoadMoreStatus status) {
        // Flattening against the current rows keeps a day's header from being repeated across
        // pages.
        List raw = flattenComments(data, getData());
        addData(raw, true);
        updateLastTimestamp(data);
        // A page that yields nothing, including a null response, marks the footer as having no
        // more data.
        if (isListEmpty(raw)) {
            status.setState(FooterLoadMore.NO_MORE);
        }
    }

    public void refresh(DataDynamicCommentList data) {
        // Load-more tasks are tagged with this adapter, so cancelling first stops a page requested
        // for the old list from being appended to the new one.
        cancelLoadMore();
        updateLastTimestamp(data);
        List raw = flattenComments(data, null);
        setData(raw);
        // State 2 is set when the new list is null or empty, and 0 when it has rows.
        footerLoadMore.setState(isListEmpty(raw) ? 2 : 0);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_DATE) {
            // Date rows reuse the date holder defined in DynamicCommentAdapter.
            return new DynamicCommentAdapter.DateViewHolder(parent);
        }
        return new CommentHolder(parent, commentPattern);
    }

    @Override
    public OverlayViewHolder onCreateOverlayViewHolder(ViewGroup parent, int viewType) {
        // The overlay holder is created once and then reused, so the view type on the first call
        // decides its holder class.
        if (overlayHolder == null) {
            overlayHolder = (OverlayViewHolder) onAbsCreateViewHolder(parent, viewType);
        }
        return overlayHolder;
    }

    @Override
    public void onLoadMore(LoadCallback<DataDynamicCommentList> callback) {
        // args must be non-null here. Type 0, which is also the default, sends the start and end
        // values from the bundle. Any other type sends month as the start and leaves end at 0.
        // Bundle.getLong gives 0 for a missing key. lastTimestamp is null for the first page after
        // a refresh with no groups.
        int type = args.getInt("type",0);
        Long start = null;
        Long end = 0L;
        if (type == 0) {
            start = args.getLong("start");
            end = args.getLong("end");
        } else {
            start = args.getLong("month");
        }
        new UserDynamicCommentFilterTask(callback).setTag(this)
                .exe(start, Boolean.FALSE, end, lastTimestamp);
    }

    private boolean isListEmpty(List list) {
        return list == null || list.size() == 0;
    }

    public void cancelLoadMore() {
        APICallManager.get().cancel(this);
    }

    @Override
    public boolean isOverlayViewType(int viewType) {
        return viewType == TYPE_DATE;
    }
}
