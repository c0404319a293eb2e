/*
 * Sends a POST request asking the member endpoint to send an SMS code, with results parsed as
 * ZBLoginBean.
 */
package com.core.lib_common.task.login;

import com.core.base.bean.ZBLoginBean;
import com.core.lib_common.network.compatible.APIExpandCallBack;
import com.core.lib_common.network.compatible.APIPostTask;

public class SendSmsTask  extends APIPostTask<ZBLoginBean> {
    /**
     * Needs at least two params, in the order mobile then siteID; a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public void onSetupParams(Object... params) {
        //手机号码
        put("mobile",params[0]);
        //siteID
        put("siteID",params[1]);
    }

    public SendSmsTask(APIExpandCallBack<ZBLoginBean> dataCallBack) {
        super(dataCallBack);
    }

    @Override
    public String getApi() {
        return "https://cms.example/zlcms/Appmember/sendSmsCode";
    }
}
