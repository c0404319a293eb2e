package com.core.network.api;

/**
 * A view that shows the state of a task: started, then one of success, cancel or error.
 */
public interface ApiLoadingPage {
    void setApiTask(ApiTask apiTask);

    void onStart();

    void onSuccess(Object data);

    void onCancel();

    void onError(String message, int errorCode);
}
