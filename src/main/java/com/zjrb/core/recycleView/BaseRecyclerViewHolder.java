package com.zjrb.core.recycleView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List row holding one item in mData; setData draws it through bindView.
 */
public abstract class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    public T mData;

    /**
     * Inflates the layout against the parent (not attached), so itemView has layout params.
     */
    public BaseRecyclerViewHolder(ViewGroup parent, @LayoutRes int layoutRes) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        bindView();
    }

    public abstract void bindView();

    /**
     * The adapter calls these when the row comes on screen and when it leaves it.
     */
    public void onViewAttachedToWindow() {
    }

    public void onViewDetachedFromWindow() {
    }
}
