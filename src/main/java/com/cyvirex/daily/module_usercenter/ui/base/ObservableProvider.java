package com.cyvirex.daily.module_usercenter.ui.base;

import io.reactivex.Flowable;

public interface ObservableProvider<T> {
    /**
     * fetch is keyed by a String and returns a Flowable.
     */
    Flowable fetch(String key);
}
