/*
 * Builds a POST request that deletes one comment and expects no response body.
 */
package com.core.lib_common.task;

import com.core.lib_common.network.compatible.APIPostTask;
import com.zjrb.core.load.LoadCallback;

/**
 * 删除评论
 *
 */
public class CommentDeleteTask extends APIPostTask<Void> {

    public CommentDeleteTask(LoadCallback<Void> mCallback) {
        super(mCallback);
    }

    @Override
    public String getApi() {
        return "/api/comment/delete";
    }

    @Override
    public void onSetupParams(Object... params) {
        // params[0] is the comment id and is required.
        put("comment_id", params[0]);
    }

}
