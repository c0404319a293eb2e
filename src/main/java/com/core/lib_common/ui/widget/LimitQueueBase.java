/*
 * Keeps a bounded history of offered items: offer appends at the tail and trims from the head, and
 * hasElement tests membership by equals.
 */
package com.core.lib_common.ui.widget;

import java.util.LinkedList;

/**
 * The last `limit` elements offered, oldest first.
 */
public class LimitQueueBase<T> {

    /**
     * Protected so subclasses can read or walk the retained items; oldest at index 0.
     */
    protected final LinkedList<T> queue = new LinkedList<>();
    private final int limit;

    public LimitQueueBase(int limit) {
        this.limit = limit;
    }

    /**
     * Appends first, then drops from the head: with limit 3, offering a, b, c, d leaves b, c, d,
     * and a limit of 0 leaves the queue empty after every offer.
     */
    public void offer(T t) {
        queue.add(t);
        while (queue.size() > limit) queue.removeFirst();
    }

    public boolean hasElement(T t) {
        return queue.contains(t);
    }

    public void clear() {
        queue.clear();
    }
}
