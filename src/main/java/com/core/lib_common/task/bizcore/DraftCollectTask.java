/*
 * Posts to favorite/collect with the article id and the action value from the first two exe
 * arguments, both required; the URL is added only when a non-null third argument exists, and the
 * reply carries no body.
 */
package com.core.lib_common.task.bizcore;

import com.core.lib_common.network.compatible.APIPostTask;
import com.core.network.callback.ApiCallback;

/**
 * Favorites or unfavorites an article: exe(id, collect, url). Error 50013: already favorited.
 */
public class DraftCollectTask extends APIPostTask<Void> {

    public DraftCollectTask(ApiCallback<Void> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/favorite/collect";
    }

    @Override
    public void onSetupParams(Object... params) {
        put("id", params[0]);
        put("action", params[1]);
        if (params.length > 2 && params[2] != null) put("url", params[2]);
    }
}
