/*
 * Builds a POST request to an absolute URL that adds a comment, authenticated by the account token
 * and the stored site id, and returns a CommentSubmitScore.
 */
package com.core.lib_common.task;

import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.comment.CommentSubmitScore;
import com.core.lib_common.network.compatible.APIExpandCallBack;
import com.core.lib_common.network.compatible.APIPostTask;
import com.core.utils.SPHelper;

/**
 * 评论提交
 *
 */
public class CommentSubmitTask extends APIPostTask<CommentSubmitScore> {

    @Override
    public String getApi() {
        return "https://comments.example/cms/Appmember/addComment";
    }

    @Override
    public void onSetupParams(Object... params) {
        // Needs at least three params: index 0 is the article id, index 1 is sent as both title
        // and content, and index 2 is the parent id.
        put("token", UserBiz.get().getAccount().getToken());
        put("siteID", SPHelper.getString("APP_SITE_ID", ""));
        put("articleID", params[0]);
        put("title", params[1]);
        put("content", params[1]);
        put("parentID", params[2]);
    }

    public CommentSubmitTask(APIExpandCallBack<CommentSubmitScore> mCallback) {
        super(mCallback);
    }

}
