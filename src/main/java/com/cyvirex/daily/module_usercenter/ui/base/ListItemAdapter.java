/*
 * Base list adapter that inflates one layout per row and reuses recycled rows through a holder
 * stored in the view tag. Subclasses choose the layout and fill the row. getView calls getLayoutId
 * only when it has to inflate a new row, and it calls bindItem for every row it returns.
 */
package com.cyvirex.daily.module_usercenter.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表项封装
 */
public abstract class ListItemAdapter<T> extends BaseAdapter {
    private List<T> items;

    public ListItemAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder itemViewHolder;
        if (convertView == null) {
            // Only fresh rows consult getLayoutId. A recycled convertView keeps whatever layout it
            // was first inflated with, because the else branch reuses it directly.
            int layoutId = getLayoutId(position);
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            itemViewHolder = new ItemViewHolder(convertView);
            // Stored as the tag so the else branch can recover the same holder when this view
            // comes back as convertView.
            convertView.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) convertView.getTag();
        }

        bindItem(position, itemViewHolder);
        return convertView;
    }

    public abstract void bindItem(int position, ItemViewHolder holder);

    public abstract int getLayoutId(int position);

    public static class ItemViewHolder {
        public View itemView;

        public ItemViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
