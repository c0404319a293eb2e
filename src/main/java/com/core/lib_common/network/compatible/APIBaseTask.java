/*
 * Adapts the library's BaseTask to a fluent API: each setter calls through to BaseTask and returns
 * this typed as APIBaseTask, so call chains keep that type. An ILoad view holder is wrapped as an
 * ApiLoadingPage so that loading outcomes reach it.
 */
package com.core.lib_common.network.compatible;

import com.core.network.BaseTask;
import com.core.network.api.ApiLoadingPage;
import com.core.network.api.ApiTask;
import com.core.network.api.ApiType;
import com.core.network.cache.CachePolicy;
import com.core.network.callback.ApiCallback;

public abstract class APIBaseTask<T> extends BaseTask {

    @Override
    public APIBaseTask setTag(Object tag) {
        super.setTag(tag);
        return this;
    }

    @Override
    public APIBaseTask setLoadingPage(ApiLoadingPage loadingPage) {
        super.setLoadingPage(loadingPage);
        return this;
    }

    public APIBaseTask(ApiCallback<T> callback, ApiType apiType) {
        super(callback, apiType);
    }

    /**
     * A null holder leaves any loading page already set untouched.
     */
    public APIBaseTask bindLoadViewHolder(ILoad load) {
        if (load == null)
            return this;
        super.setLoadingPage(new WrapperLoadingPage(load));
        return this;
    }

    public APIBaseTask cachePolicy(String policy) {
        super.setCachePolicy(new CachePolicy(policy));
        return this;
    }

    @Override
    protected boolean onInterruptExe(Object... transfer) {
        return super.onInterruptExe(transfer);
    }

    public APIBaseTask setShortestTime(long shortestMs) {
        super.setShortestMs(shortestMs);
        return this;
    }

    /**
     * Forwards loading events to ILoad. Binding hands over the task, success finishes loading,
     * errors show failure with their code, cancel shows failure with a fixed code, and start does
     * nothing.
     */
    private static class WrapperLoadingPage implements ApiLoadingPage {
        private final ILoad mILoad;

        public WrapperLoadingPage(ILoad iLoad) {
            this.mILoad = iLoad;
        }

        @Override
        public void setApiTask(ApiTask apiTask) {
            mILoad.setAPITask(apiTask);
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(Object data) {
            mILoad.finishLoad();
        }

        @Override
        public void onCancel() {
            mILoad.showFailed(400504);
        }

        @Override
        public void onError(String message, int errorCode) {
            mILoad.showFailed(errorCode);
        }
    }

}
