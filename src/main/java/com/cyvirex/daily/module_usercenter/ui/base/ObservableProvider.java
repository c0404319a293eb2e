package com.cyvirex.daily.module_usercenter.ui.base;

import io.reactivex.j_2;

public interface ObservableProvider<T> {
    /**
     * fetch is keyed by a String and returns a j_2.
     */
    j_2 fetch(String key);
}
