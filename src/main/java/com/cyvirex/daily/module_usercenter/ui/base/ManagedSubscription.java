/*
 * Contract for starting a subscription with untyped arguments and later cancelling it.
 */
package com.cyvirex.daily.module_usercenter.ui.base;

/**
 * 订阅处理封装
 */
public interface ManagedSubscription {

    void subscribe(Object... params);

    void unsubscribe();

}
