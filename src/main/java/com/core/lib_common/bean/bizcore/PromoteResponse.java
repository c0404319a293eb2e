package com.core.lib_common.bean.bizcore;

/**
 * Reply of a column promote: the text to show and how much the column's rank count grew.
 */
public class PromoteResponse {

    public String toast;
    public int delta_count;
}
