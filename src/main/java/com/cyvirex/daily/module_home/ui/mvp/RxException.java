/*
 * Checked exception pairing a message with a numeric error code.
 */
package com.cyvirex.daily.module_home.ui.mvp;

public class RxException extends Exception {
    public int errCode;

    public RxException(String detailMessage, int code) {
        super(detailMessage);
        errCode = code;
    }
}
