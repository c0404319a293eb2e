package com.cyvirex.daily.module_home.ui.mvp.base;

import io.reactivex.Flowable;

/**
 * Data of type T for a parameter, delivered on the main thread.
 */
public interface BaseModel<T> {

    Flowable<T> getData(String param);
}
