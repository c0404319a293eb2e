/*
 * Checked exception carrying a numeric code beside its message and optional cause; RankFragment
 * shows the code when a load fails.
 */
package com.cyvirex.daily.module_home.ui.mvp;

public class SailException extends Exception {
    public int code;
    public SailException(String message, int code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
    public SailException(String message, int code) {
        super(message);
        this.code = code;
    }
}
