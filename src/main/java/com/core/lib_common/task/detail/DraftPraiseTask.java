package com.core.lib_common.task.detail;

import com.core.lib_common.network.compatible.APIPostTask;
import com.zjrb.core.load.LoadCallback;

/**
 * Likes an article: exe(id, action, url). Error 50013 means it was liked already.
 */
public class DraftPraiseTask extends APIPostTask<Void> {

    public DraftPraiseTask(LoadCallback<Void> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/favorite/like";
    }

    @Override
    public void onSetupParams(Object... params) {
        put("id", params[0]);
        put("action", params[1]);
        put("url", params[2]);
    }
}
