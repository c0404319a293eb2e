package com.core.lib_common.bean.articlelist;

/**
 * The row of a selection / rank list that has nothing to show.
 */
public class EmptySail {
}
