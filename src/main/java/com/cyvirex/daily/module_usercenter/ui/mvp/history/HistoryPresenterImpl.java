/*
 * Fetches reading history from /api/account/read_history and hands it to the view. subscribe sends
 * the timestamp given, groups the returned reads by their date string and passes the map to
 * onHistoryLoaded. On error it passes null instead. loadHistory asks again at the current time and
 * shows only the rest of the reply, which is the hot article list. showLocalList shows a list the
 * page already holds. All requests carry this presenter as their tag, so unsubscribe cancels
 * whichever are running.
 */
package com.cyvirex.daily.module_usercenter.ui.mvp.history;

import com.core.lib_common.network.compatible.APICallManager;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.lib_common.network.compatible.LoadViewHolder;
import com.core.network.compatible.APICallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads from the server, which keeps the articles each caller opened: subscribe(ms) hands the
 * page the reads up to that time by day; loadHistory answers a day without reads with the hot
 * articles of the same reply.
 */
public class HistoryPresenterImpl implements HistoryContract.Presenter {

    private final HistoryContract.View2 view;

    public HistoryPresenterImpl(HistoryContract.View2 view) {
        this.view = view;
        // Registers with the view before any request, so the view must be ready to accept its
        // presenter during this constructor.
        view.setPresenter(this);
    }

    @Override
    public void subscribe(Object... params) {
        view.showProgressBar();
        task(new APICallBack<HistoryResponse.DataBean>() {
            @Override
            public void onSuccess(HistoryResponse.DataBean data) {
                view.hideProgressBar();
                HashMap<String, List<HistoryResponse.DataBean.LocalListBean>> byDay = new HashMap<>();
                if (data != null && data.local_list != null) {
                    for (HistoryResponse.DataBean.LocalListBean read : data.local_list) {
                        // Groups by the date string in arrival order. Reads dated A, A and B give
                        // A with two entries and B with one.
                        List<HistoryResponse.DataBean.LocalListBean> day = byDay.get(read.date);
                        if (day == null) byDay.put(read.date, day = new ArrayList<>());
                        day.add(read);
                    }
                }
                // When there are no reads this is an empty map, not null. Null is reserved for the
                // error path.
                view.onHistoryLoaded(byDay);
            }

            @Override
            public void onError(String msg, int code) {
                super.onError(msg, code);
                view.hideProgressBar();
                view.showError(msg);
                // Null tells the page that loading failed, as opposed to a period with no reads.
                view.onHistoryLoaded(null);
            }
        }).exe(params[0]);
    }

    @Override
    public void loadHistory(LoadViewHolder holder) {
        task(new APICallBack<HistoryResponse.DataBean>() {
            @Override
            public void onSuccess(HistoryResponse.DataBean data) {
                if (data == null) return;
                // The reads are discarded so that the page shows only the hot articles of the
                // reply.
                data.local_list = null;
                view.showHistoryData(data);
            }
        }).bindLoadViewHolder(holder).exe(System.currentTimeMillis());
    }

    @Override
    public void showLocalList(List<HistoryResponse.DataBean.LocalListBean> localList) {
        // A new DataBean with article_list left null, so the view shows only the given reads.
        HistoryResponse.DataBean data = new HistoryResponse.DataBean();
        data.local_list = localList;
        view.showHistoryData(data);
    }

    @Override
    public void unsubscribe() {
        // Cancels every request whose tag is this presenter. The tag is set in task().
        APICallManager.get().cancel(this);
    }

    private APIGetTask<HistoryResponse.DataBean> task(APICallBack<HistoryResponse.DataBean> callback) {
        APIGetTask<HistoryResponse.DataBean> task = new APIGetTask<HistoryResponse.DataBean>(callback) {
            @Override
            public String getApi() {
                return "/api/account/read_history";
            }

            @Override
            public void onSetupParams(Object... params) {
                put("timestamp", params[0]);
            }
        };
        // The tag is what lets unsubscribe find and cancel this request.
        task.setTag(this);
        return task;
    }
}
