package com.core.lib_common.network.compatible;

import com.core.network.api.ApiTask;

/**
 * A loading view bound to a task: it hides on success and shows the failure code otherwise.
 */
public interface ILoad {
    void setAPITask(ApiTask apiTask);

    void finishLoad();

    void showFailed(int errCode);
}
