/*
 * Defines integer result codes in two nested groups, plus the top-level CANCEL and SUCCEED values.
 * code2Msg turns a code and a message into the text to show. It always returns the message as
 * given when that message is non-empty. Only when the message is null or empty does the code
 * choose a fixed Chinese fallback text.
 */
package com.core.lib_common.network.retrofit.config;

import android.text.TextUtils;

public class APICode {

    /**
     * These are six-digit codes. Among them, code2Msg has its own fallback text only for
     * CONNECT_EXCEPTION and TIME_OUT; the others get the default text.
     */
    public static class code {
        /**
         * json解析错误
         */
        public static final int PARSE_JSON_EXCEPTION = 200101;
        /**
         * 处理报文错误
         */
        public static final int HANDLE_BODY_ERROR = 200103;
        /**
         * 外层bean解析错误
         */
        public static final int OUTER_BEAN_ERROR = 200104;


        /**
         * 登录 session 失效
         */
        public static final int SESSION_FAILURE = 300401;
        /**
         * 未知异常
         */
        public static final int UNKNOWN_ERROR = 300404;


        /**
         * 无连接异常
         */
        public static final int CONNECT_EXCEPTION = 400502;
        /**
         * 无法解析该域名
         */
        public static final int UNKNOWN_HOST = 400503;
        /**
         * 连接超时
         */
        public static final int TIME_OUT = 400504;

    }


    /**
     * 特殊处理Code
     */
    public static final class error {
        /**
         * 出现错误
         */
        public static final int ERROR = 0;

        /**
         * 请求参数中缺少系统级或业务级参数
         */
        public static final int PARAMS_LOSS = 10100;

        /**
         * 处理失败
         */
        public static final int HANDLE_FAIL = 10300;

        /**
         * 登陆失效
         */
        public static final int LOGIN_REQUIRED = 50500;


        /**
         * Has no case in code2Msg, so an empty message for it falls through to the default text.
         * Its value differs from both INVALID_SESSION (402) and LOGIN_REQUIRED (50500).
         */
        public static final int ZJXW_INVALID_SESSION = 50101;


        /**
         * 验证码不匹配
         */
        public static final int VERIFY_CODE_NO_MATCH = 501;
        /**
         * Like ZJXW_INVALID_SESSION, it has no case in code2Msg and gets the default text when the
         * message is empty.
         */
        public static final int REAL_NAME_AUTH = 10403;
        /**
         * 该手机号认证不通过，原因：此手机号不存在/存在多个相同的
         */
        public static final int PHONE_NO_EXIST = 404;
        /**
         * 用户账号未使用
         */
        public static final int ACCOUNT_NO_USE = 408;


        /**
         * 参数缺失或非法
         */
        public static final int PARAMS_LOSS_ILLEGAL = 400;
        /**
         * 非法的Session标识
         */
        public static final int INVALID_SESSION = 402;
        /**
         * 验证失败，认证信息有误
         */
        public static final int CHECK_LOGIN_ERROR = 403;
        /**
         * 错误的签名或时间戳
         */
        public static final int CHECK_SIGN_ERROR = 401;
        /**
         * 系统错误
         */
        public static final int SERVER_ERROR = 500;
        /**
         * 在其它设备上登录
         */
        public static final int LOGIN_IN_OTHER = 405;

        /**
         * 该稿件已被其他用户抢先编辑(取消编辑)
         */
        public static final int CANCEL_DRAFT = 10010;

        /**
         * 该商品已下架
         */
        public static final int CODE_ALREADY_OFF_THE_SHELF = 50604;

        /**
         * 未绑定手机号
         */
        public static final int LOGIN_UNBIND = 52002;
    }


    public static final int CANCEL = -1;
    public static final int SUCCEED = 1;

    /**
     * 错误代码映射为错误消息
     * <p>
     * 错误消息为空时，返回按错误代码友好化处理后的文案；否则原样返回错误消息
     *
     * @param errorCode 错误代码
     * @param errorMsg  错误消息
     * @return 返回错误信息
     */
    public static String code2Msg(int errorCode, String errorMsg) {

        // TextUtils.isEmpty treats null and "" alike, so both fall back. For example,
        // code2Msg(400504, null) returns "网络连接超时", while code2Msg(400504, "timeout") returns
        // "timeout" unchanged.
        switch (errorCode) {
            case code.CONNECT_EXCEPTION:
                return TextUtils.isEmpty(errorMsg) ? "网络连接失败" : errorMsg;
            case code.TIME_OUT:
                return TextUtils.isEmpty(errorMsg) ? "网络连接超时" : errorMsg;
            case error.PARAMS_LOSS:
                return TextUtils.isEmpty(errorMsg) ? "请求失败" : errorMsg;
            case error.HANDLE_FAIL:
                return TextUtils.isEmpty(errorMsg) ? "处理失败" : errorMsg;
            case error.VERIFY_CODE_NO_MATCH:
                return TextUtils.isEmpty(errorMsg) ? "验证码不匹配" : errorMsg;
            case error.CHECK_LOGIN_ERROR:
                return TextUtils.isEmpty(errorMsg) ? "登录验证失败" : errorMsg;
            // This covers every code without a case, such as SESSION_FAILURE, UNKNOWN_HOST and
            // LOGIN_REQUIRED, and any value not declared here.
            default:
                return TextUtils.isEmpty(errorMsg) ? "服务器处理失败" : errorMsg;
        }
    }
}
