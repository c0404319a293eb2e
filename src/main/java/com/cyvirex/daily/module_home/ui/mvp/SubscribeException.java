package com.cyvirex.daily.module_home.ui.mvp;

/**
 * A failed subscribe / unsubscribe of a column: the action type, the server's message and code.
 */
public class SubscribeException extends Exception {
    public final int type;
    public final int code;

    public SubscribeException(int type, String message, int code) {
        super(message);
        this.type = type;
        this.code = code;
    }
}
