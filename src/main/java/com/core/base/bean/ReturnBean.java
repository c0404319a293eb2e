/*
 * Holds one reply with read-only getters and no setters, so any field the reply leaves out reads
 * as 0, 0, null or null; T is each caller's payload type.
 */
package com.core.base.bean;

/**
 * The server's envelope: {"status":1,"code":0,"msg":"...","data":...}; status 1 is success.
 */
public class ReturnBean<T> {
    private int status;
    private int code;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
