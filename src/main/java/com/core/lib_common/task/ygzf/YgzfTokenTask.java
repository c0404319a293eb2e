/*
 * Sends the user token to an absolute token endpoint by POST and hands back the response as a
 * String.
 */
package com.core.lib_common.task.ygzf;

import com.core.lib_common.network.compatible.APIExpandCallBack;
import com.core.lib_common.network.compatible.APIPostTask;

public class YgzfTokenTask extends APIPostTask<String> {
    
    public YgzfTokenTask(APIExpandCallBack<String> dataCallBack) {
        super(dataCallBack);
    }

    @Override
    public String getApi() {
           return "https://token.example/api/system/homePage/ZLgetToken";
    }

    /**
     * params[0] must exist; an empty array throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public void onSetupParams(Object... params) {
        //用户token
        put("token", params[0]);
    }
}
