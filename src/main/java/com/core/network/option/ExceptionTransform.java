package com.core.network.option;

import androidx.annotation.NonNull;

import com.core.network.callback.AgentCallback;

import java.io.IOException;

/**
 * Maps a transport IOException to an error for the agent.
 */
public interface ExceptionTransform {
    <T> void onExceptionTransform(IOException e, @NonNull AgentCallback<T> agent);
}
