/*
 * A RecyclerView adapter whose positions list the heads first, then the data items. heads is
 * rebuilt on every call, from the refresh header's view if one is set followed by the added header
 * views, so its size shifts every item position. Each head gets its own negative view type, so
 * onCreateViewHolder can return that exact view. Every item uses type 0 and a padded TextView. The
 * flags and ids set here are only stored, for subclasses to use.
 */
package com.cyvirex.daily.module_home.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.articlelist.EmptySail;
import com.core.lib_common.load.RefreshHeader;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.PlayVideoHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of the selection / rank / matrix page: the refresh header and the header views first,
 * then one text row per item (rowText; EmptySail reads "暂无内容"); a tap on a row goes to
 * onRowClick. Only the adapter shown is active.
 */
public abstract class HebeiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemPlayListener {
        void onPlayVideoClick(View view, int position, PlayVideoHolder holder, boolean isClickSpread);
    }

    /**
     * A raw list that may mix item types; a non-null list from the caller is used as is, not
     * copied.
     */
    protected final List data;
    private final List<View> headers = new ArrayList<>();
    private RefreshHeader refreshHeader;
    /**
     * Only stored and read back here; nothing in this class sets it.
     */
    private boolean headerAdded;
    protected boolean active;
    protected boolean rankEnabled;
    protected String channelId;
    protected String rootContainer;
    protected OnItemPlayListener onItemPlayListener;

    public HebeiAdapter(List data) {
        // Null becomes an empty list, so size and get always work.
        this.data = data == null ? new ArrayList() : data;
    }

    public List getData() {
        return data;
    }

    public int getDataSize() {
        return data.size();
    }

    public void addHeaderView(View view) {
        headers.add(view);
        // A new head shifts every item down a position, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    public RefreshHeader getRefreshHeader() {
        return refreshHeader;
    }

    public void setRefreshHeader(RefreshHeader refreshHeader) {
        this.refreshHeader = refreshHeader;
        notifyDataSetChanged();
    }

    public boolean isHeaderAdded() {
        return headerAdded;
    }

    public void setHeaderAdded(boolean headerAdded) {
        this.headerAdded = headerAdded;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setRankEnabled(boolean rankEnabled) {
        this.rankEnabled = rankEnabled;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /** The page's name for analytics. */
    public void setRootContainer(String rootContainer) {
        this.rootContainer = rootContainer;
    }

    public void setOnItemPlayListener(OnItemPlayListener listener) {
        onItemPlayListener = listener;
    }

    /** The text of an item's row. */
    protected abstract CharSequence rowText(Object item);

    protected void onRowClick(View view, Object item, int index) {
    }

    private List<View> heads() {
        List<View> list = new ArrayList<>();
        // The refresh header, when set, is always position 0, ahead of the added headers.
        if (refreshHeader != null) list.add(refreshHeader.getItemView());
        list.addAll(headers);
        return list;
    }

    /**
     * Example: a refresh header, two header views and five items give eight positions.
     */
    @Override
    public int getItemCount() {
        return heads().size() + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // a header view is its own type: -1 for the first, -2 for the next...
        return position < heads().size() ? -1 - position : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType < 0) {
            // Maps the type back to a head index (type -3 gives index 2) and returns that same
            // View object, not a copy.
            view = heads().get(-1 - viewType);
        } else {
            TextView text = new TextView(parent.getContext());
            int pad = (int) (14 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            view = text;
        }
        // Views without RecyclerView layout params get full width and wrapped height; a head that
        // already has them keeps its own.
        if (!(view.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Heads are shown as they are, with nothing to bind.
        if (holder.getItemViewType() < 0) return;
        // Example: with three heads, position 3 is data item 0.
        final int index = position - heads().size();
        final Object item = data.get(index);
        ((TextView) holder.itemView).setText(item instanceof EmptySail ? "暂无内容" : rowText(item));
        // index and item are captured at bind time, so the click reports the item this row was
        // bound to.
        holder.itemView.setOnClickListener(v -> onRowClick(v, item, index));
    }
}
