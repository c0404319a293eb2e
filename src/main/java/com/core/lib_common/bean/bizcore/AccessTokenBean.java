package com.core.lib_common.bean.bizcore;

import java.io.Serializable;

/**
 * The access token of the sign-in SDK for the current session.
 */
public class AccessTokenBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
