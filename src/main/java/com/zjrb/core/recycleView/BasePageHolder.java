package com.zjrb.core.recycleView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

/**
 * A fixed part of a page (a list's header or footer) inflated from its layout.
 */
public class BasePageHolder {

    protected final View itemView;

    public BasePageHolder(ViewGroup parent, @LayoutRes int layout) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    public View getItemView() {
        return itemView;
    }

    public <T extends View> T findViewById(@IdRes int id) {
        return itemView.findViewById(id);
    }
}
