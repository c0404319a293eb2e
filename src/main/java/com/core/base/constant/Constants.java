package com.core.base.constant;

/**
 * Shared names of the app.
 */
public class Constants {

    /** Local broadcast sent once the user has logged out. */
    public static String getLogoutAction() {
        return "logout_successful";
    }
}
