package com.core.lib_common.bean.yglz;

import java.io.Serializable;

/**
 * A city or a district of the message form's event place.
 */
public class YGLZCityData implements Serializable {
    private static final long serialVersionUID = 1L;

    public String regionCode;
    public String regionName;
}
