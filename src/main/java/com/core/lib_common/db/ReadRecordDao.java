/*
 * Maps ReadRecord objects to a two-column table and back for greenDAO's AbstractDao; each row is
 * one article id with the time it was read. The text newsId is the primary key and the caller must
 * set it before insert. creationDate is a primitive long stored in a NOT NULL integer column, so
 * unlike the key it goes through no null checks when bound or read.
 */
package com.core.lib_common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.core.lib_common.db.bean.ReadRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "t_read_record" (read records), in the form greenDAO generates.
 */
public class ReadRecordDao extends AbstractDao<ReadRecord, String> {

    public static final String TABLENAME = "t_read_record";

    /**
     * Properties of entity ReadRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property NewsId = new Property(0, String.class, "newsId", true, "NEWS_ID");
        /**
         * long.class, not Long.class, matches the primitive field: this property has no null
         * state.
         */
        public final static Property CreationDate = new Property(1, long.class, "creationDate", false, "CREATION_DATE");
    }

    public ReadRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Both columns are NOT NULL, and the primary key keeps newsId unique, so a second plain
        // insert with the same id conflicts with the row already stored.
        db.execSQL("CREATE TABLE " + constraint + "\"t_read_record\" (" + //
                "\"NEWS_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: newsId
                "\"CREATION_DATE\" INTEGER NOT NULL);"); // 1: creationDate
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReadRecord entity) {
        stmt.clearBindings();

        String newsId = entity.getNewsId();
        if (newsId != null) {
            stmt.bindString(1, newsId);
        }
        // Bound unconditionally because a primitive cannot be null; a record made with the no-arg
        // constructor stores 0 here unless its time is set.
        stmt.bindLong(2, entity.getCreationDate());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReadRecord entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ReadRecord readEntity(Cursor cursor, int offset) {
        // creationDate is read with getLong directly; the NOT NULL column means no NULL check is
        // needed.
        ReadRecord entity = new ReadRecord( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // newsId
                cursor.getLong(offset + 1) // creationDate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ReadRecord entity, int offset) {
        entity.setNewsId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCreationDate(cursor.getLong(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(ReadRecord entity, long rowId) {
        // The key is newsId, so the rowid SQLite returns is ignored.
        return entity.getNewsId();
    }

    @Override
    public String getKey(ReadRecord entity) {
        if (entity != null) {
            return entity.getNewsId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReadRecord entity) {
        return entity.getNewsId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
