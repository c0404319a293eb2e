package com.core.lib_common.bean.bizcore;

/**
 * 首次登录. No field of it is read by the app.
 */
public class DataFirstLogin {
}
