package com.cyvirex.daily.module_home.ui.mvp.base;

/**
 * subscribe(params) starts loading the view's data; unsubscribe stops what is still running.
 */
public interface BasePresenter {

    void subscribe(Object... params);

    void unsubscribe();
}
