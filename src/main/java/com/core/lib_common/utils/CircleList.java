package com.core.lib_common.utils;

import java.util.ArrayList;

/**
 * List read round and round: next() gives the items in order, after the last the first again.
 */
public class CircleList<T> extends ArrayList<T> {

    private int next;

    public T next() {
        if (next >= size()) next = 0;
        return get(next++);
    }
}
