/*
 * Supplies column data without a server. loadData emits one list of generated columns after a
 * delay, and getTask returns no task, so ColumnPresenterImpl.subscribe makes no request with this
 * model.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.bizcore.ColumnResponse;
import com.core.lib_common.network.compatible.APIBaseTask;
import com.core.network.compatible.APICallBack;

import org.reactivestreams.Publisher;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class MockColumnModel extends BaseDataSource implements ColumnContract.ColumnModel<List<ColumnResponse.DataBean.ColumnBean>> {

    // Builds 30 random columns as test data
    @Override
    public Flowable<List<ColumnResponse.DataBean.ColumnBean>> loadData(String sort) {
        // The list is built only once the 400 ms timer fires, so each subscriber receives exactly
        // one list after that delay.
        return Flowable.timer(400, TimeUnit.MILLISECONDS)
                .flatMap(new Function<Long, Publisher<List<ColumnResponse.DataBean.ColumnBean>>>() {
                    @Override
                    public Publisher<List<ColumnResponse.DataBean.ColumnBean>> apply(@NonNull Long aLong) throws Exception {
                        Random random = new Random();
                        List<ColumnResponse.DataBean.ColumnBean> deps = new ArrayList<>();
                        for (int i = 0; i < 30; i++) {
                            ColumnResponse.DataBean.ColumnBean d = new ColumnResponse.DataBean.ColumnBean();
                            // Counts fall in 0 to 999 because nextInt(1000) excludes 1000; names
                            // get the same kind of suffix, so two names can repeat.
                            d.article_count = random.nextInt(1000);
                            d.subscribe_count = random.nextInt(1000);
                            d.name = "文化中国" + random.nextInt(1000);
                            // Random flags give a mix of subscribed and unsubscribed columns.
                            d.subscribed = random.nextBoolean();
                            deps.add(d);
                        }
                        return Flowable.just(deps);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.computation());
    }

    @Override
    public APIBaseTask getTask(APICallBack<ColumnResponse.DataBean> cb) {
        return null;
    }
}
