package com.zjrb.core.utils;

import com.core.utils.SPHelper;

import java.util.UUID;

/**
 * Device identity.
 */
public class DeviceUtils {

    private static final String KEY_UUID = "key_device_uuid";

    /**
     * A random id made on first use and kept for the life of the install.
     */
    public static synchronized String getUniqueUUID() {
        String uuid = SPHelper.getString(KEY_UUID, "");
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            SPHelper.put(KEY_UUID, uuid);
        }
        return uuid;
    }
}
