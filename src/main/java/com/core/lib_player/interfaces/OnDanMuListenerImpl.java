/*
 * Fetches comments for one article again and again and passes them to the player manager as
 * bullet-comment entries. Each request goes through CommentListTask, which delivers its result on
 * a new AsyncSubject; the next page starts from the sort number of the last comment received. All
 * scheduling runs on one Handler: a one-off load two seconds after construction,
 * loadCommentRunnable, which posts itself again every 30 seconds, and onSupplyDanMu, which fetches
 * the next page at once when more pages exist. A load is skipped while the player is absent or not
 * set to play, and stopLoad clears the Handler and disposes the current subscription.
 */
package com.core.lib_player.interfaces;

import android.content.Context;
import android.os.Handler;

import com.core.lib_common.bean.comment.CommentBean;
import com.core.lib_common.bean.comment.CommentResponse;
import com.core.lib_common.bean.player.CommentParam;
import com.core.lib_common.bean.player.TaskTag;
import com.core.lib_common.task.CommentListTask;
import com.core.lib_player.danmu.model.DanmakuEntity;
import com.core.lib_player.manager.DailyPlayerManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.AsyncSubject;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class OnDanMuListenerImpl implements OnDanMuEventListener {
    /**
     * Delay in milliseconds between polls, 30 seconds, used whenever there is no further page or a
     * request failed.
     */
    public static final int DELAY_TIME = 30000;
    Context context;
    /**
     * Bound to the Looper of the thread that builds this object, so every load and every callback
     * below is scheduled on that thread.
     */
    Handler handler = new Handler();
    private CommentParam commentParam;
    private AsyncSubject<CommentResponse> mHotCommentSubject;
    private Disposable mDisposable;

    /**
     * Latest response: its has_more flag decides whether onSupplyDanMu fetches at once, and its
     * last comment sets the start of the next request.
     */
    CommentResponse mCommentResponse;

    /**
     * Posts itself again after each run, so once posted it repeats every 30 s until removed; the
     * callbacks cancel it before posting it again, which keeps only one copy pending.
     */
    private Runnable loadCommentRunnable = new Runnable() {
        @Override
        public void run() {
            loadComment();
            handler.postDelayed(this, DELAY_TIME);
        }
    };

    private Runnable supplyDanmuRunnable = new Runnable() {
        @Override
        public void run() {
            onSupplyDanMu();
        }
    };

    public OnDanMuListenerImpl(DailyPlayerManager.Builder builder) {
        this.context = builder.getContext();
        commentParam = new CommentParam();
        commentParam.setChannel_article_id(builder.getArticleId());
        commentParam.setUrl_scheme(builder.getSchemeUrl());

        //延迟指定时间后再加载
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadComment();
            }
        }, 2000);
    }

    @Override
    public void onSupplyDanMu() {
        // With more pages, cancel the pending timer and fetch now; with no response yet or on the
        // last page, wait a full 30 s from this moment.
        if (mCommentResponse != null && mCommentResponse.isHas_more()) {
            handler.removeCallbacks(loadCommentRunnable);
            loadComment();
        } else {
            handler.removeCallbacks(loadCommentRunnable);
            handler.postDelayed(loadCommentRunnable, DELAY_TIME);
        }
    }

    //把获取到的弹幕加入到数组中
    private void handleData(CommentResponse response, TaskTag tag) {
        List<CommentBean> comments = response.getComments();
        ArrayList<DanmakuEntity> list = new ArrayList<>();
        for (int i = 0; i < comments.size(); i++) {
            CommentBean bean = comments.get(i);
            DanmakuEntity entity = new DanmakuEntity();
            // Position is the index within this page, so it starts again at 0 for each page.
            entity.setPosition(i);
            entity.setText(bean.getContent());
            entity.setType(0);
            entity.setTag(tag);
            list.add(entity);
        }
        DailyPlayerManager.get().addDanmuList(list);
    }

    private void loadComment() {
        // A skipped load schedules nothing here; polling only keeps going if loadCommentRunnable
        // made the call and posts itself again.
        if (DailyPlayerManager.get().getPlayer() == null || !DailyPlayerManager.get().getPlayer().getPlayWhenReady()) {
            return;
        } else {
            if (mCommentResponse != null) {
                int s = mCommentResponse.getComments().size();
                if (s > 0) {
                    // For example, a last sort_number of 1520 makes the next start "1520"; if the
                    // last page was empty, start keeps its previous value.
                    commentParam.setStart(mCommentResponse.getComments().get(s - 1).getSort_number() + "");
                }
            }
            commentParam.setTime(System.currentTimeMillis());

            // A new subject per request; an AsyncSubject emits only its final value, and only once
            // the task completes it.
            mHotCommentSubject = AsyncSubject.create();
            mDisposable = mHotCommentSubject.subscribe(new Consumer<CommentResponse>() {
                @Override
                public void accept(CommentResponse commentResponse) throws Exception {
                    // A null response is handled like an error: retry after the full delay.
                    if (commentResponse == null) {
                        handler.removeCallbacks(loadCommentRunnable);
                        handler.postDelayed(loadCommentRunnable, DELAY_TIME);
                        return;
                    }

                    mCommentResponse = commentResponse;
                    handleData(commentResponse, new TaskTag(commentParam.getStart(), commentParam.getTime()));
                    // With more pages, no timer is set here; the next page waits for
                    // onSupplyDanMu.
                    if (!mCommentResponse.isHas_more()) {
                        handler.removeCallbacks(loadCommentRunnable);
                        handler.postDelayed(loadCommentRunnable, DELAY_TIME);
                    }

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Any failure retries after the full delay rather than at once.
                    handler.removeCallbacks(loadCommentRunnable);
                    handler.postDelayed(loadCommentRunnable, DELAY_TIME);
                }
            });
            CommentListTask commentListTask = new CommentListTask(new CommentListTask.CallBack(mHotCommentSubject));
            commentListTask.setTag(OnDanMuListenerImpl.this).setShortestTime(1000).exe(commentParam.getChannel_article_id());
        }
    }


    public void startLoad() {
        // Runs a load on the Handler's thread right away and starts the 30-second cycle.
        handler.post(loadCommentRunnable);
    }

    public void stopLoad() {
        // Cancels pending loads, including the initial 2-second load, and ignores the result of a
        // request already in flight.
        handler.removeCallbacksAndMessages(null);
        // Still null if stopLoad runs before any load has subscribed.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
