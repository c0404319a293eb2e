/*
 * Asks the server for the latest app version and shows the reply in an update dialog. checkUpdate
 * wraps createTask in an RxJava Observable. createTask sends one CheckUpdateTask whose callback
 * turns a usable reply into onNext plus onComplete, and any other outcome into onError, which
 * checkUpdate shows as a toast. Each request carries a tag, so cancelTask can cancel it through
 * APICallManager.
 */
package com.core.lib_common.update;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import cn.daily.news.update.UpdateDialog;

import com.core.lib_common.network.compatible.APICallManager;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.network.compatible.APICallBack;
import com.core.utils.toast.ZBToast;
import com.zjrb.core.load.LoadCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.functions.Consumer;

/**
 * Description:从服务器获取数据
 */
public class CheckUpdateTask extends APIGetTask<UpdateResponse> {
    /**
     * Tag that checkUpdate gives its requests; cancelTask() cancels by this same value.
     */
    private static final String TAG = "check_update";

    public static void checkUpdate(AppCompatActivity activity) {
        checkUpdate(activity, null);
    }

    /**
     * A null or empty tip is replaced by a fixed message before it reaches the dialog. Failures
     * reach the second Consumer and are toasted, so both server errors and replies without a
     * latest version show the same fixed network message.
     */
    public static void checkUpdate(final AppCompatActivity activity, final String tip) {
        Observable.create(new ObservableOnSubscribe<UpdateResponse>() {
            @Override
            public void subscribe(ObservableEmitter<UpdateResponse> emitter) throws Exception {
                createTask(emitter, TAG);
            }
        }).subscribe(new Consumer<UpdateResponse>() {
            @Override
            public void accept(UpdateResponse updateResponse) throws Exception {
                UpdateDialog.showUpdate(activity, updateResponse.latest, TextUtils.isEmpty(tip) ? "当前已经是最新版本!" : tip);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ZBToast.showShort(activity, throwable.getMessage());
            }
        });
    }

    /**
     * Each emit is skipped once the subscriber has disposed, so a reply that arrives after
     * disposal is dropped.
     */
    public static void createTask(final ObservableEmitter<UpdateResponse> emitter, Object tag) {
        new CheckUpdateTask(new APICallBack<UpdateResponse>() {
            @Override
            public void onError(String msg, int code) {
                if (!emitter.isDisposed()) {
                    emitter.onError(new Throwable("网络不给力,请稍后再试!"));
                }
            }

            @Override
            public void onSuccess(UpdateResponse data) {
                if (!emitter.isDisposed()) {
                    // A reply whose latest is null counts as a failure, so subscribers never
                    // receive one.
                    if (data != null && data.latest != null) {
                        emitter.onNext(data);
                        emitter.onComplete();
                    } else {
                        emitter.onError(new Throwable("网络不给力,请稍后再试!"));
                    }
                }
            }
        }).setTag(tag).exe();
    }

    public static void cancelTask(Object tag) {
        APICallManager.get().cancel(tag);
    }

    public static void cancelTask() {
        APICallManager.get().cancel(TAG);
    }

    public CheckUpdateTask(LoadCallback<UpdateResponse> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/app_version/detail";
    }

    @Override
    public void onSetupParams(Object... params) {
    }

}
