package com.core.lib_common.toolsbar.holder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

/**
 * A screen's top bar: inflates getLayoutId() into the activity's top bar container; getView() is
 * what onCreateTopBar returns.
 */
public abstract class TopBarViewHolder {

    protected final View view;

    public TopBarViewHolder(ViewGroup parent, Activity activity) {
        view = LayoutInflater.from(activity).inflate(getLayoutId(), parent, false);
    }

    @LayoutRes
    protected abstract int getLayoutId();

    public <T extends View> T findViewById(@IdRes int id) {
        return view.findViewById(id);
    }

    public View getView() {
        return view;
    }
}
