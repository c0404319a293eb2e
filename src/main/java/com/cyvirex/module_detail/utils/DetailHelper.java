package com.cyvirex.module_detail.utils;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.detail.SubjectListBean;
import com.core.lib_common.broadcast.VerticalVideoLoadMoreReceiver;
import com.core.lib_common.network.compatible.APIExpandCallBack;
import com.core.lib_common.task.detail.DraftTopicListTask;
import com.core.lib_common.utils.PageDataManager;
import com.core.network.api.ApiCall;
import com.zjrb.core.utils.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the next videos of a topic group for the vertical video page opened from the topic
 * (asked with VerticalVideoLoadMoreReceiver.LOADMORE): the articles after sort number start
 * (0: from the first) go to PageDataManager, then LOADED is sent (extra has_more).
 */
public class DetailHelper {

    private static DetailHelper sInstance;

    private final String groupId;
    private long start;
    private ApiCall call;

    private DetailHelper(String groupId, long start) {
        this.groupId = groupId;
        this.start = start;
    }

    /** The helper of the group, replacing the one before. */
    public static DetailHelper create(String groupId, long start) {
        if (sInstance != null) sInstance.release();
        sInstance = new DetailHelper(groupId, start);
        return sInstance;
    }

    public static DetailHelper getInstance() {
        return sInstance;
    }

    public void show() {
        call = new DraftTopicListTask(new APIExpandCallBack<SubjectListBean>() {
            @Override
            public void onSuccess(SubjectListBean data) {
                List<ArticleBean> videos = new ArrayList<>();
                if (data.getArticle_list() != null) {
                    for (ArticleBean a : data.getArticle_list()) {
                        start = a.getSort_number();
                        if (a.shouldJumpToVerticalPage()) videos.add(a);
                    }
                }
                PageDataManager.getInstance().setVerticalVideoList(videos);
                Intent intent = new Intent(VerticalVideoLoadMoreReceiver.LOADED);
                intent.putExtra("has_more", data.isHas_more());
                LocalBroadcastManager.getInstance(AppContextHolder.getContext()).sendBroadcast(intent);
            }
        }).setTag(this).exe(groupId, start > 0 ? start : null, 10);
    }

    public void release() {
        if (call != null) call.cancel();
        if (sInstance == this) sInstance = null;
    }
}
