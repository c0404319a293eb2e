package com.core.lib_common.network.retrofit;

/**
 * Envelope of the Retrofit answers: success is code 0 or 200; a non-zero statusCode (with its
 * message) takes the place of code and msg.
 */
public class BaseResponse<T> {
    public int statusCode;
    public String message;
    public int code;
    public String msg;
    public T data;
}
