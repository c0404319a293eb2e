/*
 * Converts ReadNewsBean objects to rows of a five-column text table and back for greenDAO's
 * AbstractDao. AbstractDao calls bindValues when writing and readEntity or readKey when loading.
 * Every column is TEXT and every field a nullable String, and all of them follow the order id,
 * mlfId, tag, title, url that the property ordinals, bind indexes and cursor offsets share. The
 * key is the caller-supplied article id, not a database rowid, so it has to be set before an
 * entity is inserted.
 */
package com.core.lib_common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.core.lib_common.db.bean.ReadNewsBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "t_read_news" (read articles), in the form greenDAO generates.
 */
public class ReadNewsBeanDao extends AbstractDao<ReadNewsBean, String> {

    public static final String TABLENAME = "t_read_news";

    /**
     * Properties of entity ReadNewsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the primary key and its column is "ID"; the ordinals of the other properties give
         * their positions in the cursor.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property MlfId = new Property(1, String.class, "mlfId", false, "MLF_ID");
        public final static Property Tag = new Property(2, String.class, "tag", false, "TAG");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(4, String.class, "url", false, "URL");
    }

    public ReadNewsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The NOT NULL on "ID" makes an insert fail when the entity has no id, because bindValues
        // then leaves that parameter NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"t_read_news\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"MLF_ID\" TEXT," + // 1: mlfId
                "\"TAG\" TEXT," + // 2: tag
                "\"TITLE\" TEXT," + // 3: title
                "\"URL\" TEXT);"); // 4: url
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReadNewsBean entity) {
        // Clearing first stops values left on this reused statement by an earlier entity from
        // filling the fields that are null here.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // Parameters are 1-based, so each field binds at its ordinal plus one; url, at ordinal
            // 4, binds to 5.
            stmt.bindString(1, id);
        }

        String mlfId = entity.getMlfId();
        if (mlfId != null) {
            stmt.bindString(2, mlfId);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(3, tag);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReadNewsBean entity) {
        // Delegates so that the raw Android statement goes through the same binding.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ReadNewsBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the five columns starting at offset; with offset 0, url comes
        // from column 4, and NULL columns give null fields.
        ReadNewsBean entity = new ReadNewsBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mlfId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tag
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // url
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ReadNewsBean entity, int offset) {
        // Fills an existing entity in place, setting a field to null wherever its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMlfId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTag(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final String updateKeyAfterInsert(ReadNewsBean entity, long rowId) {
        // The key is the text id, not the rowid, so the rowid SQLite returns is ignored and the
        // entity's own id serves as the key.
        return entity.getId();
    }

    @Override
    public String getKey(ReadNewsBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReadNewsBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
