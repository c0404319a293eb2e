package com.core.lib_common.web;

import android.content.Intent;

/**
 * A page's script called back into the screen that shows it.
 */
public interface BizCoreInterface {

    void jsCallBack(Intent intent);
}
