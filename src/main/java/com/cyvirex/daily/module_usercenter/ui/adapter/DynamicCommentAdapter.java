/*
 * Shows the reader's comments grouped by day. The row list is mixed: each String is a formatted
 * date header, and every other item is a comment drawn by CommentHolder. Date rows are the overlay
 * type, so a single shared DateViewHolder draws the pinned header. setData builds the first page.
 * Each load-more passes lastTimestamp, the timestamp of the last group read, to
 * UserDynamicCommentListTask, then appends the rows and skips dates already shown. The comment
 * pattern is compiled once from the cached initialization resources.
 */
package com.cyvirex.daily.module_usercenter.ui.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.lib_common.bean.bizcore.ResourceBiz;
import com.core.lib_common.bean.usercenter.DataDynamicCommentList;
import com.core.lib_common.network.compatible.APICallManager;
import com.core.lib_common.task.usercenter.UserDynamicCommentListTask;
import com.core.lib_common.utils.BizUtils;
import com.core.utils.SPHelper;
import com.cyvirex.daily.module_usercenter.R;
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
 * 我的评论: a date row (pinned while its day shows) before each day's comments; the footer loads
 * the days before the last one shown.
 */
public class DynamicCommentAdapter extends BaseRecyclerAdapter implements PagingLoader<DataDynamicCommentList> {
    /**
     * View type of date rows; comment rows use 0.
     */
    private static final int TYPE_DATE = 100;

    private final FooterLoadMore<DataDynamicCommentList> footerLoadMore;
    /**
     * Stays null when the cached resources hold no pattern, and CommentHolder then receives null.
     */
    private Pattern commentPattern;
    /**
     * Created on the first overlay request and reused for every later one.
     */
    private OverlayViewHolder overlayHolder;
    /**
     * Boxed so it can be null. Each rows() call resets it first, so a null or empty page leaves it
     * null and the next load-more passes null.
     */
    private Long lastTimestamp;

    public DynamicCommentAdapter(ViewGroup parent, DataDynamicCommentList data) {
        super(null);
        // The resources are read from SPHelper storage under this key and may be absent.
        ResourceBiz bizRes = (ResourceBiz) SPHelper.getObject("initialization_resources");
        if (bizRes != null && !TextUtils.isEmpty(bizRes.comment_pattern)) {
            commentPattern = Pattern.compile(bizRes.comment_pattern);
        }
        footerLoadMore = new FooterLoadMore<>(parent, this);
        setFooterLoadMore(footerLoadMore.itemView);
        // Goes through this class's setData overload, so the first page is rowed and the footer
        // state set the same way as on a reload.
        setData(data);
    }

    /** The rows of a first page; a later load-more continues after it. */
    public void setData(DataDynamicCommentList data) {
        // Cancels any load-more still tagged with this adapter first, so an older page cannot be
        // appended after the new first page.
        cancelLoadMore();
        // No existing rows are passed, so every day in the page gets its header.
        List rows = rows(data, null);
        setData(rows);
        // An empty first page sets NO_MORE, so the footer does not start loading from a null
        // cursor.
        footerLoadMore.setState(rows.isEmpty() ? FooterLoadMore.NO_MORE : FooterLoadMore.MORE);
    }

    /** A date row per day not shown yet, then its comments; moves the paging cursor. */
    private List rows(DataDynamicCommentList data, List exist) {
        List rows = new ArrayList();
        lastTimestamp = null;
        if (data == null || data.getComment_list() == null) return rows;
        for (DataDynamicCommentList.CommentGroup group : data.getComment_list()) {
            String date = BizUtils.formatDate(group.getTimestamp());
            // A header is added only if the same date string is in neither this page nor the shown
            // rows. For example, when the shown list ends with day D and the next page starts with
            // another group for D, those comments continue under the existing D header.
            if (!rows.contains(date) && (exist == null || !exist.contains(date))) rows.add(date);
            if (group.getComment_list() != null) rows.addAll(group.getComment_list());
            // After the loop this holds the timestamp of the page's last group, which is the
            // cursor for the next load.
            lastTimestamp = group.getTimestamp();
        }
        return rows;
    }

    @Override
    public int getAbsItemViewType(int position) {
        // Any String item is a date row; everything else is a comment row.
        return getData(position) instanceof String ? TYPE_DATE : 0;
    }

    @Override
    public boolean isOverlayViewType(int viewType) {
        return viewType == TYPE_DATE;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_DATE ? new DateViewHolder(parent) : new CommentHolder(parent, commentPattern);
    }

    @Override
    public OverlayViewHolder onCreateOverlayViewHolder(ViewGroup parent, int viewType) {
        if (overlayHolder == null) overlayHolder = new DateViewHolder(parent);
        return overlayHolder;
    }

    @Override
    public void onLoadMore(LoadCallback<DataDynamicCommentList> callback) {
        // Paging goes by time, not offset: the cursor is the timestamp last recorded by rows().
        new UserDynamicCommentListTask(callback).setTag(this).exe(lastTimestamp);
    }

    @Override
    public void onLoadMoreSuccess(DataDynamicCommentList data, LoadMoreStatus status) {
        // Passes the current rows as exist, so a day already headed is not headed twice.
        List rows = rows(data, getData());
        addData(rows, true);
        // Only an empty page ends paging; a non-empty one leaves the status as the loader set it.
        if (rows.isEmpty()) status.setState(FooterLoadMore.NO_MORE);
    }

    public void cancelLoadMore() {
        // Cancels every call tagged with this adapter through APICallManager; the load-more tasks
        // are tagged this way.
        APICallManager.get().cancel(this);
    }

    /**
     * Binds a date string into tv_time. It serves both as a list row and as the pinned overlay
     * header.
     */
    static class DateViewHolder extends OverlayViewHolder<String> {

        DateViewHolder(ViewGroup parent) {
            super(parent, R.layout.module_user_item_dymaic_notify_date);
        }

        @Override
        public void bindView() {
            ((TextView) itemView.findViewById(R.id.tv_time)).setText(mData);
        }
    }
}
