/*
 * Wraps two callback-based API tasks in Flowables for the subscription page. Each Flowable starts
 * its request only when subscribed and emits the single result followed by completion. A cancelled
 * request becomes a bare completion and an error becomes an exception, and every callback first
 * checks that the downstream has not cancelled. subscribeAction posts a column's subscribe flag,
 * and fetchFirstPage gets the first page.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.articlelist.SubscriptionResponse;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.lib_common.network.compatible.APIPostTask;
import com.core.network.callback.ApiCallback;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public class SubscriptionModelImpl implements SubscriptionContract.SubscriptionModel {

    @Override
    public Flowable<String> subscribeAction(final int type, final int depId, final boolean do_subscribe) {
        // Flowable.create defers the request until subscription, so each subscriber sends a new
        // POST; BUFFER holds the single item until it is requested.
        return Flowable.create(new FlowableOnSubscribe<String>() {

            @Override
            public void subscribe(final FlowableEmitter<String> emitter) throws Exception {
                new APIPostTask<Void>(new ApiCallback<Void>() {
                    @Override
                    public void onSuccess(Void dep0) {
                        // isCancelled becomes true once the downstream disposes, for example after
                        // SubscriptionPresenterImpl.unsubscribe clears its disposables, and the
                        // result is then dropped. The empty string only signals success.
                        if (!emitter.isCancelled()) {
                            emitter.onNext("");
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onCancel() {
                        // A cancelled request ends the stream with no item, so the presenter's
                        // success consumer never runs for it.
                        if (!emitter.isCancelled()) {
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(String s, int errCode) {
                        if (!emitter.isCancelled()) {
                            // type is not sent to the server; it travels only inside this
                            // exception, along with the server message and code.
                            emitter.onError(new SubscribeException(type, s, errCode));
                        }
                    }
                }) {
                    @Override
                    public void onSetupParams(Object... params) {
                        // Positions follow exe(depId, do_subscribe), so params[0] is the column id
                        // and params[1] the flag.
                        put("column_id", params[0]);
                        put("do_subscribe", params[1]);
                    }

                    @Override
                    public String getApi() {
                        return "/api/column/subscribe_action";
                    }
                }.exe(depId, do_subscribe);
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public Flowable<SubscriptionResponse> fetchFirstPage() {
        // Follows the same pattern as subscribeAction, but the item is the parsed
        // SubscriptionResponse and errors become SailException.
        return Flowable.create(new FlowableOnSubscribe<SubscriptionResponse>() {

            @Override
            public void subscribe(final FlowableEmitter<SubscriptionResponse> emitter) throws Exception {
                new APIGetTask<SubscriptionResponse>(new ApiCallback<SubscriptionResponse>() {
                    @Override
                    public void onSuccess(SubscriptionResponse dep) {
                        if (!emitter.isCancelled()) {
                            emitter.onNext(dep);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (!emitter.isCancelled()) {
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(String s, int errCode) {
                        if (!emitter.isCancelled()) {
                            emitter.onError(new SailException(s, errCode));
                        }
                    }
                }) {
                    @Override
                    public String getApi() {
                        return "/api/subscription/first_page";
                    }

                    @Override
                    public void onSetupParams(Object... params) {
                        // fetchFirstPage takes no arguments, so each request sends the fixed value
                        // passed to exe.
                        put("type", params[0]);
                    }
                }.exe(2);
            }
        }, BackpressureStrategy.BUFFER);
    }
}
