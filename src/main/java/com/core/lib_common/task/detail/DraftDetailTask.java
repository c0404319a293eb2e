/*
 * Loads an article's detail by GET; the id is required, while from_channel and channel_key are
 * added only when the second and third arguments exist and are non-null, so exe(id, null, key)
 * sends channel_key without from_channel.
 */
package com.core.lib_common.task.detail;

import com.core.lib_common.bean.detail.DraftDetailBean;
import com.core.lib_common.network.compatible.APIGetTask;
import com.zjrb.core.load.LoadCallback;

/**
 * An article by id: exe(id[, from_channel[, channel key]]). Error 10010: the article is gone.
 */
public class DraftDetailTask extends APIGetTask<DraftDetailBean> {

    public DraftDetailTask(LoadCallback<DraftDetailBean> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/article/detail";
    }

    @Override
    public void onSetupParams(Object... params) {
        put("id", params[0]);
        if (params.length > 1 && params[1] != null) put("from_channel", params[1]);
        if (params.length > 2 && params[2] != null) put("channel_key", params[2]);
    }
}
