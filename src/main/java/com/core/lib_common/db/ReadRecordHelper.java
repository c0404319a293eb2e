package com.core.lib_common.db;

import com.core.lib_common.db.bean.ReadRecord;
import com.core.lib_common.db.dao.ReadRecordDaoHelper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Ids of read articles kept in memory, loaded from the ReadRecord table on first use.
 */
public class ReadRecordHelper {
    private static Set<String> sReadIds;

    public static synchronized void initReadIds() {
        Set<String> ids = Collections.synchronizedSet(new HashSet<String>());
        for (ReadRecord record : ReadRecordDaoHelper.get().loadAll()) {
            ids.add(record.getNewsId());
        }
        sReadIds = ids;
    }

    private static synchronized Set<String> readIds() {
        if (sReadIds == null) initReadIds();
        return sReadIds;
    }

    /**
     * Memory only; the record row is written by ReadNewsDaoHelper.asyncRecord.
     */
    public static void addAlreadyRead(String id) {
        readIds().add(id);
    }

    public static boolean alreadyRead(String id) {
        return readIds().contains(id);
    }
}
