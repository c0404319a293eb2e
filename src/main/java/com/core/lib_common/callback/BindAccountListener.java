package com.core.lib_common.callback;

/**
 * Result of binding a third-party account; type is "qq", "wei_xin" or "wei_bo".
 */
public interface BindAccountListener {

    void onBindSuccess(String type);

    void onBindFail(String userID, String openID, String loginType, int code, String error);
}
