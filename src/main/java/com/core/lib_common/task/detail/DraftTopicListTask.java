package com.core.lib_common.task.detail;

import com.core.lib_common.bean.detail.SubjectListBean;
import com.core.lib_common.network.compatible.APIGetTask;
import com.zjrb.core.load.LoadCallback;

/**
 * The next articles of a topic group: exe(groupId, lastSortNumber[, size]); a null sort number
 * asks for the first ones.
 */
public class DraftTopicListTask extends APIGetTask<SubjectListBean> {

    public DraftTopicListTask(LoadCallback<SubjectListBean> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/article/subject_group_list";
    }

    @Override
    public void onSetupParams(Object... params) {
        put("group_id", params[0]);
        if (params.length > 1 && params[1] != null) put("start", params[1]);
        if (params.length > 2 && params[2] != null) put("size", params[2]);
    }
}
