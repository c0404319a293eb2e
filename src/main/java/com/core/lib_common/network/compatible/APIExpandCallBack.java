/*
 * LoadingExpandCallBack base with empty before, after, cancel and error hooks, so subclasses
 * override only what they need.
 */
package com.core.lib_common.network.compatible;

/**
 * @describe 扩展
 */
public abstract class APIExpandCallBack<T> implements LoadingExpandCallBack<T> {


    @Override
    public void onBefore() {

    }

    @Override
    public void onAfter() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(String error, int errorCode) {

    }

}
