/*
 * Single-method callback that hands one result of type T to the receiver.
 */
package com.cyvirex.daily.module_usercenter.ui.base;

/**
 * 简单的回调
 *
 */
public interface ResultCallback<T> {
    void deliver(T result);
}
