package com.core.lib_common.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.core.lib_common.network.compatible.LoadViewHolder;
import com.zjrb.core.base.BaseFragment;

/**
 * Fragment base of the app's pages (the fragment side of DailyActivity).
 */
public class DailyFragment extends BaseFragment {

    /**
     * A loading page over the view (in its parent) while its data loads.
     */
    public LoadViewHolder replaceLoad(View view) {
        return new LoadViewHolder(view, (ViewGroup) getView());
    }
}
