package com.core.lib_common.bean.detail;

/**
 * Reply of a column subscribe: normal_column is true for a plain column ("订阅"), false for an
 * account that is followed ("关注").
 */
public class SubscribeResponse {

    public String column_id;
    public boolean subscribed;
    public boolean normal_column = true;
}
