/*
 * A task gives its api and the callback for its result.
 */
package com.core.network.api;

import com.core.network.callback.ApiCallback;

public interface ApiTask {
    String getApi();

    ApiCallback getCallback();
}
