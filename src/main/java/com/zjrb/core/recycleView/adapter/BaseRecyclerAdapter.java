package com.zjrb.core.recycleView.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zjrb.core.recycleView.BaseRecyclerViewHolder;
import com.zjrb.core.recycleView.OverlayViewHolder;
import com.zjrb.core.recycleView.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter with fixed rows around the data: the pull-to-refresh header, header views, then
 * the data (or the empty view when there is none), then the load-more footer. Positions given to
 * subclasses and to the click listener are data indexes.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_REFRESH = -1, TYPE_EMPTY = -2, TYPE_FOOTER = -3, TYPE_HEADER = -100;

    public List<T> datas;
    private final List<View> headerViews = new ArrayList<>();
    private View refreshView, emptyView, footerView;
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(List<T> data) {
        datas = data != null ? data : new ArrayList<T>();
    }

    public abstract BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * View type of the data row at position; types must be 0 or more.
     */
    public int getAbsItemViewType(int position) {
        return 0;
    }

    /**
     * True for the view type of section rows that OverlayItemDecoration pins over the list's top.
     */
    public boolean isOverlayViewType(int viewType) {
        return false;
    }

    /**
     * The pinned copy of a section row (a type isOverlayViewType accepts).
     */
    public OverlayViewHolder onCreateOverlayViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public List<T> getData() {
        return datas;
    }

    public T getData(int position) {
        return datas.get(position);
    }

    public int getDataSize() {
        return datas.size();
    }

    public void setData(List<T> data) {
        datas = data != null ? data : new ArrayList<T>();
    }

    public void addData(List<T> data, boolean notify) {
        if (data == null) return;
        datas.addAll(data);
        if (notify) notifyDataSetChanged();
    }

    public void setHeaderRefresh(View view) {
        refreshView = view;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
    }

    public void setEmptyView(View view) {
        emptyView = view;
    }

    public void setFooterLoadMore(View view) {
        footerView = view;
    }

    /**
     * Rows before the first data row.
     */
    public int getHeaderCount() {
        return (refreshView != null ? 1 : 0) + headerViews.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private boolean showEmpty() {
        return emptyView != null && datas.isEmpty();
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + (showEmpty() ? 1 : datas.size())
                + (footerView != null && !datas.isEmpty() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int p = position - (refreshView != null ? 1 : 0);
        if (p < 0) return TYPE_REFRESH;
        if (p < headerViews.size()) return TYPE_HEADER - p;
        p -= headerViews.size();
        if (showEmpty()) return TYPE_EMPTY;
        return p < datas.size() ? getAbsItemViewType(p) : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View fixed = viewType == TYPE_REFRESH ? refreshView : viewType == TYPE_EMPTY ? emptyView
                : viewType == TYPE_FOOTER ? footerView
                : viewType <= TYPE_HEADER ? headerViews.get(TYPE_HEADER - viewType) : null;
        if (fixed == null) return onAbsCreateViewHolder(parent, viewType);
        // A fixed row built again (after a data change) must leave its old parent first.
        if (fixed.getParent() instanceof ViewGroup) {
            ((ViewGroup) fixed.getParent()).removeView(fixed);
        }
        return new RecyclerView.ViewHolder(fixed) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof BaseRecyclerViewHolder)) return;
        final BaseRecyclerViewHolder row = (BaseRecyclerViewHolder) holder;
        // Set before the data, so a row that handles its own taps in bindView replaces it.
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = row.getAdapterPosition() - getHeaderCount();
                if (index >= 0 && index < datas.size()) onItemClick(v, row, index);
            }
        });
        row.setData(datas.get(position - getHeaderCount()));
    }

    /**
     * A row was tapped: the row itself handles it first (a read mark...), then the listener.
     */
    protected void onItemClick(View view, BaseRecyclerViewHolder row, int index) {
        if (row instanceof OnItemClickListener) {
            ((OnItemClickListener) row).onItemClick(view, index);
        }
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, index);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof BaseRecyclerViewHolder) {
            ((BaseRecyclerViewHolder) holder).onViewAttachedToWindow();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof BaseRecyclerViewHolder) {
            ((BaseRecyclerViewHolder) holder).onViewDetachedFromWindow();
        }
    }
}
