package com.core.lib_common.utils;

import android.text.TextUtils;

import com.core.lib_common.utils.nav.Nav;
import com.core.network.BaseTask;
import com.core.utils.toast.ZBToast;
import com.zjrb.core.utils.AppContextHolder;

/**
 * A task the server refuses until the account has a bound (real-name) mobile: tells the user
 * why and opens the bind-mobile screen.
 */
public class RealNameAuthHelper {

    private static final RealNameAuthHelper INSTANCE = new RealNameAuthHelper();

    public static RealNameAuthHelper get() {
        return INSTANCE;
    }

    public void toAuth(BaseTask task, int code, final String msg) {
        AppContextHolder.runOnUiThread(() -> {
            if (!TextUtils.isEmpty(msg)) {
                ZBToast.showShort(AppContextHolder.getAppContext(), msg);
            }
            Nav.with(AppContextHolder.getActivityContext()).toPath("/login/ZBBindMobileActivity");
        });
    }
}
