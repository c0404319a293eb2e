package com.core.lib_common.bean;

import java.util.List;

/**
 * Amap place search reply: the places found.
 */
public class AmapSearchResp {
    public List<AmapPoisData> pois;
}
