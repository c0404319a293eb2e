/*
 * Builds a GET request for a slide list of videos from a single VerticalVideoParam, adding only
 * the fields that hold usable values.
 */
package com.core.lib_common.task.player;

import android.text.TextUtils;

import com.core.lib_common.bean.player.VerticalVideoBean;
import com.core.lib_common.bean.player.VerticalVideoParam;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.network.callback.ApiCallback;

/**
 * 竖版视频列表
 */
public class VerticalVideoListTask extends APIGetTask<VerticalVideoBean> {

    public VerticalVideoListTask(ApiCallback<VerticalVideoBean> dataCallback) {
        super(dataCallback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Any other first argument, including a null or an object of another type, leaves the
        // request with no parameters.
        if (params != null && params.length > 0 && params[0] != null && params[0] instanceof VerticalVideoParam) {
            //参数对象
            VerticalVideoParam videoParam = (VerticalVideoParam) params[0];
            // Zero counts as a valid start, so start=0 is sent; only negative values are left out.
            if (videoParam.getStart() >= 0) {
                //取文章数据的起始位置
                put("start", videoParam.getStart());
            }
            // TextUtils.isEmpty treats both null and "" as missing, so those ids are never sent.
            if (!TextUtils.isEmpty(videoParam.getId())) {
                //取文章ID
                put("id", videoParam.getId());
            }
            if (!TextUtils.isEmpty(videoParam.getChannelId())) {
                //频道ID
                put("channel_id", videoParam.getChannelId());
            }
            if (!TextUtils.isEmpty(videoParam.getExcludeIds())) {
                //排除历史文章ID
                put("exclude_ids", videoParam.getExcludeIds());
            }
            // Unlike start, a list count of zero is left out; only positive counts are sent.
            if (videoParam.getListCount() > 0) {
                //取文章数据数量
                put("list_count", videoParam.getListCount());
            }
        }
    }

    @Override
    public String getApi() {
        return "/api/article/video_slide_list";
    }
}
