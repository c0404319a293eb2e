/*
 * Wraps an OkHttp Call as the library's ApiCall under this class name.
 */
package com.core.lib_common.network.compatible;

import com.core.network.api.ApiCall;

import okhttp3.Call;

public class APICall extends ApiCall {
    public APICall(Call call) {
        super(call);
    }
}
