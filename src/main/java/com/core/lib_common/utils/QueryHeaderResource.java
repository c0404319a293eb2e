package com.core.lib_common.utils;

import com.core.lib_common.bean.init.HeaderResource;

import io.reactivex.Flowable;

/**
 * Gives the header resource that the app resources are unpacked into. The server sends no hot
 * words, so its hot_word_list stays empty.
 */
public class QueryHeaderResource {

    public Flowable<HeaderResource> query() {
        return Flowable.fromCallable(HeaderResource::new);
    }
}
