/*
 * Builds a POST request that saves the address the user chose and expects no response body.
 */
package com.core.lib_common.task;

import com.core.lib_common.network.compatible.APIPostTask;
import com.zjrb.core.load.LoadCallback;

/**
 * 上传选择的地址
 */
public class ReportAddressTask extends APIPostTask<Void> {

    @Override
    public void onSetupParams(Object... params) {
        // Needs three params, in this order: country, province, city.
        put("country", params[0]);
        put("province", params[1]);
        put("city", params[2]);
    }

    public ReportAddressTask(LoadCallback<Void> mCallback) {
        super(mCallback);
    }

    @Override
    public String getApi() {
        return "/api/area/address_save";
    }
}
