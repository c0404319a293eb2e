package com.core.utils;

/**
 * State of a page's content: loading, shown, nothing to show, or failed.
 */
public enum StateLayoutEnum {
    LOADING, COMPLETE, EMPTY, ERROR
}
