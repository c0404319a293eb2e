/*
 * Picks each row's type by the item's class. register appends a class and its inflater at the same
 * index, and getItemViewType returns the index of the first class the item is an instance of. Row
 * creation and binding then look up the inflater by that index. Registration order therefore
 * decides which inflater wins when classes overlap.
 */
package com.core.base.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list whose rows are made by the inflater registered for each item's class (the first
 * registered class the item is an instance of).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List items = new ArrayList<>();
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<ViewHolderInflater> inflaters = new ArrayList<>();

    /** An inflater for every item. */
    public void register(ViewHolderInflater<?, ?> inflater) {
        // Object matches every item, so any class registered after this one is never reached.
        register(Object.class, (ViewHolderInflater) inflater);
    }

    // classes and inflaters stay parallel: index i in both lists is view type i.
    public <T> void register(Class<T> clazz, ViewHolderInflater<T, ?> inflater) {
        inflater.adapter = this;
        classes.add(clazz);
        inflaters.add(inflater);
    }

    public List getItems() {
        return items;
    }

    public void setItems(List items) {
        // Only swaps the list reference and sends no change notification, so the shown rows update
        // only after a separate notify call.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < classes.size(); i++) {
            if (classes.get(i).isInstance(items.get(position))) return i;
        }
        // An item no registered class matches, for example a String when only Integer is
        // registered, fails here instead of producing a blank row.
        throw new IllegalStateException("no inflater for " + items.get(position).getClass());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflaters.get(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Uses the holder's stored view type instead of matching the item again, so binding goes
        // to the inflater that created the holder.
        inflaters.get(holder.getItemViewType()).onBindViewHolder(holder, items.get(position));
    }
}
