/*
 * Both lists reuse ColumnResponse's nested ColumnBean, so one column type serves subscribed and
 * recommended entries.
 */
package com.core.lib_common.bean.articlelist;

import com.core.lib_common.bean.bizcore.ColumnResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 订阅首页：我订阅的栏目与推荐栏目
 */
public class SubscriptionResponse implements Serializable {
    public List<ColumnResponse.DataBean.ColumnBean> subscribe_list;
    public List<ColumnResponse.DataBean.ColumnBean> recommend_list;
}
