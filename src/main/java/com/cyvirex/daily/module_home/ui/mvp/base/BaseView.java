package com.cyvirex.daily.module_home.ui.mvp.base;

import com.core.lib_common.network.compatible.LoadViewHolder;

/**
 * A screen driven by presenter P: progress, errors and the load view its requests use.
 */
public interface BaseView<P> {

    void setPresenter(P presenter);

    void showProgressBar();

    void hideProgressBar();

    void showError(Throwable e);

    LoadViewHolder getLoadViewHolder();
}
