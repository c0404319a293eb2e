/*
 * Builds a POST request that likes a comment and expects no response body.
 */
package com.core.lib_common.task;

import com.core.lib_common.network.compatible.APIPostTask;
import com.zjrb.core.load.LoadCallback;

/**
 * 点赞
 *
 */
public class CommentPraiseTask extends APIPostTask<Void> {

    public CommentPraiseTask(LoadCallback<Void> mCallback) {
        super(mCallback);
    }

    @Override
    public String getApi() {
        return "/api/comment/like";
    }

    @Override
    public void onSetupParams(Object... params) {
        // params[0] is the comment id and is required.
        put("comment_id", params[0]);
    }

}
