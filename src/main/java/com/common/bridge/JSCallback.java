package com.common.bridge;

/**
 * Sends a reply bean back to the page's JavaScript callback of the given name.
 */
public interface JSCallback {

    void exeJs(Object bean, String callbackName);
}
