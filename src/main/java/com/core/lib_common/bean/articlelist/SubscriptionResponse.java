package com.core.lib_common.bean.articlelist;

import java.io.Serializable;

/**
 * 订阅首页. No field of it is read by the app.
 */
public class SubscriptionResponse implements Serializable {
}
