package com.core.lib_common.task.bizcore;

import com.core.base.bean.AccountBean;
import com.core.base.bean.SessionBean;
import com.core.lib_common.UserBiz;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.network.BaseTask;
import com.core.network.callback.ApiCallback;
import com.core.utils.network.APIManager;

/**
 * Gets a new session from the server when the current one is no longer valid.
 */
public class ApiInit {

    /**
     * Stores the new session (and the account the server names for it), then sends the task
     * again. If no session comes, the task's callback gets the error or the cancel.
     */
    public static void createSession(final BaseTask task) {
        new APIGetTask<InitData>(new ApiCallback<InitData>() {
            @Override
            public void onSuccess(InitData data) {
                if (data == null || data.session == null) {
                    onError(null, 0);
                    return;
                }
                UserBiz.get().setSession(data.session);
                if (data.account != null) {
                    UserBiz.get().setAccount(data.account);
                }
                task.retryExe();
            }

            @Override
            public void onError(String errMsg, int errCode) {
                if (task.getCallback() != null) task.getCallback().onError(errMsg, errCode);
            }

            @Override
            public void onCancel() {
                if (task.getCallback() != null) task.getCallback().onCancel();
            }
        }) {
            @Override
            public String getApi() {
                return APIManager.endpoint.API_INIT;
            }

            @Override
            public void onSetupParams(Object... params) {
            }
        }.exe();
    }

    static class InitData {
        SessionBean session;
        AccountBean account;
    }
}
