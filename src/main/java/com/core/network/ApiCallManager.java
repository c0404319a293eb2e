/*
 * Groups running calls under a caller-chosen tag in one shared map so they can be cancelled
 * together; every method synchronizes on the single instance. addCall appends, removeCall drops
 * one call and also the tag once its list is empty, and cancel takes the whole tag out of the map
 * before cancelling its calls.
 */
package com.core.network;

import com.core.network.api.ApiCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Running calls by tag, so a screen can cancel its requests when it goes away.
 */
public class ApiCallManager {

    private static final ApiCallManager INSTANCE = new ApiCallManager();
    private final Map<Object, List<ApiCall>> calls = new HashMap<>();

    public static ApiCallManager get() {
        return INSTANCE;
    }

    public synchronized void addCall(Object tag, ApiCall call) {
        List<ApiCall> list = calls.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            calls.put(tag, list);
        }
        list.add(call);
    }

    public synchronized boolean removeCall(Object tag, ApiCall call) {
        List<ApiCall> list = calls.get(tag);
        boolean removed = list != null && list.remove(call);
        // Dropping empty lists keeps finished tags from piling up in the map.
        if (list != null && list.isEmpty()) calls.remove(tag);
        return removed;
    }

    public synchronized void cancel(Object tag) {
        // Removed first, so calls added later under the same tag start a new list and are not
        // cancelled here.
        List<ApiCall> list = calls.remove(tag);
        if (list != null) {
            for (ApiCall call : list) call.cancel();
        }
    }
}
