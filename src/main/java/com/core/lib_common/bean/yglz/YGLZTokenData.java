package com.core.lib_common.bean.yglz;

import java.io.Serializable;

/**
 * The sunny-politics access token given for the account token (ZLgetToken).
 */
public class YGLZTokenData implements Serializable {
    private static final long serialVersionUID = 1L;

    public String accessToken;
}
