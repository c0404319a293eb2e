package com.core.lib_common.utils;

import com.core.lib_common.bean.bizcore.ResourceBiz;
import com.core.utils.SPHelper;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

/**
 * The app resources (/api/app/init) as last stored under "initialization_resources".
 */
public class InitializeResources {

    /**
     * Emits the stored resources once, read on the IO thread; an empty ResourceBiz when none are
     * stored yet.
     */
    public Flowable<ResourceBiz> onResourceChange() {
        return Flowable.fromCallable(() -> SPHelper.getObject("initialization_resources", new ResourceBiz()))
                .subscribeOn(Schedulers.io());
    }
}
