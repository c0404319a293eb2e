package com.core.base.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes and binds the rows of one item type of a MultiTypeAdapter.
 */
public abstract class ViewHolderInflater<T, VH extends RecyclerView.ViewHolder> {
    MultiTypeAdapter adapter;

    /** The adapter this inflater is registered with. */
    public MultiTypeAdapter getAdapter() {
        return adapter;
    }

    public abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, T item);
}
