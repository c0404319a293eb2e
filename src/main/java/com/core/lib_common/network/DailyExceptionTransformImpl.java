/*
 * Maps a network IOException to an error code and message for the agent. DailyParseResponse also
 * sends body-read failures here, through the ApiConfig that DailyNetworkManager registers.
 */
package com.core.lib_common.network;

import androidx.annotation.NonNull;

import com.core.lib_common.R;
import com.core.lib_common.network.retrofit.config.APICode;
import com.core.network.callback.AgentCallback;
import com.core.network.option.ExceptionTransform;
import com.zjrb.core.utils.AppContextHolder;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * @describe 日报异常转换实现
 */
public class DailyExceptionTransformImpl implements ExceptionTransform {
    @Override
    public <T> void onExceptionTransform(IOException e, @NonNull AgentCallback<T> agent) {
        // Unknown host, timeout and refused connection all use the same localized network-error
        // tip and differ only in code. None of the three types extends another, so the branch
        // order does not change the result.
        if (e instanceof UnknownHostException) {
            agent.onError(APICode.code.UNKNOWN_HOST, AppContextHolder.getString(R.string.network_error_tip));
        } else if (e instanceof SocketTimeoutException) {
            agent.onError(APICode.code.TIME_OUT, AppContextHolder.getString(R.string.network_error_tip));
        } else if (e instanceof ConnectException) {
            agent.onError(APICode.code.CONNECT_EXCEPTION, AppContextHolder.getString(R.string.network_error_tip));
        } else {
            // Any other IOException falls back to UNKNOWN_ERROR with the exception's own message,
            // which may be null.
            agent.onError(APICode.code.UNKNOWN_ERROR, e.getMessage());
        }
    }
}
