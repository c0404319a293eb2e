/*
 * Serializable holder that groups the subscription, selection, focus, rank and matrix responses
 * with a list of integer pager entries and the current type, which starts at 0. All fields are
 * public and set directly.
 */
package com.core.lib_common.bean;

import com.core.lib_common.bean.articlelist.FocusResponse;
import com.core.lib_common.bean.articlelist.HebeiMatrixResponse;
import com.core.lib_common.bean.articlelist.RankResponse;
import com.core.lib_common.bean.articlelist.SelectionResponse;
import com.core.lib_common.bean.articlelist.SubscriptionResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class SailListResponse implements Serializable {
    public SubscriptionResponse subscription;
    public SelectionResponse selection;
    public FocusResponse focus;
    public RankResponse rank;
    public HebeiMatrixResponse matrix;
    public ArrayList<Integer> pagerLists;
    public int currentType = 0;

}
