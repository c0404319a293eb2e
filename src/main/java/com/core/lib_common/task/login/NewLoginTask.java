/*
 * Sends a POST login request to the member login endpoint and returns a ZBLoginBean to the
 * callback; onSetupParams maps positional arguments onto the request fields.
 */
package com.core.lib_common.task.login;

import com.core.base.bean.ZBLoginBean;
import com.core.lib_common.network.compatible.APIExpandCallBack;
import com.core.lib_common.network.compatible.APIPostTask;

public class NewLoginTask extends APIPostTask<ZBLoginBean> {

    /**
     * Callers must pass at least three params in the order mobile, code, siteID; fewer throw
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public void onSetupParams(Object... params) {
        //手机号码
        put("mobile",params[0]);
        //验证码
        put("code",params[1]);
        //siteID
        put("siteID",params[2]);
    }

    public NewLoginTask(APIExpandCallBack<ZBLoginBean> dataCallBack) {
        super(dataCallBack);
    }

    @Override
    public String getApi() {
        return "https://cms.example/zlcms/Appmember/login";
    }
}
