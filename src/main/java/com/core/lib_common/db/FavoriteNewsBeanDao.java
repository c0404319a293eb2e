/*
 * Maps FavoriteNewsBean objects to rows of table t_favorite_news for greenDAO. Properties gives
 * each column's ordinal, type and name, and createTable defines the columns. bindValues writes an
 * entity into a statement, while readKey and the readEntity methods turn a cursor row back into
 * one. All of them share the order id, title, img, link, publishDate, saveDate, so a column added
 * or moved must change every one of them.
 */
package com.core.lib_common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.core.lib_common.db.bean.FavoriteNewsBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "t_favorite_news" (favourites), in the form greenDAO generates.
 */
public class FavoriteNewsBeanDao extends AbstractDao<FavoriteNewsBean, Long> {

    public static final String TABLENAME = "t_favorite_news";

    /**
     * Properties of entity FavoriteNewsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is cursor offset + 0 and bind index 1; true marks it as the primary key column
         * _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Img = new Property(2, String.class, "img", false, "IMG");
        public final static Property Link = new Property(3, String.class, "link", false, "LINK");
        public final static Property PublishDate = new Property(4, String.class, "publishDate", false, "PUBLISH_DATE");
        public final static Property SaveDate = new Property(5, Long.class, "saveDate", false, "SAVE_DATE");
    }

    public FavoriteNewsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id INTEGER PRIMARY KEY is an alias of the rowid, so a row inserted without an id gets
        // one from SQLite. No column is NOT NULL, which matches the nullable field types.
        db.execSQL("CREATE TABLE " + constraint + "\"t_favorite_news\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"IMG\" TEXT," + // 2: img
                "\"LINK\" TEXT," + // 3: link
                "\"PUBLISH_DATE\" TEXT," + // 4: publishDate
                "\"SAVE_DATE\" INTEGER);"); // 5: saveDate
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FavoriteNewsBean entity) {
        // Resets every parameter to NULL first: null fields below are skipped, and a reused
        // statement would otherwise keep the previous entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, one above the Properties ordinal: id is ordinal 0 and is
            // bound at 1.
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(3, img);
        }

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(4, link);
        }

        String publishDate = entity.getPublishDate();
        if (publishDate != null) {
            stmt.bindString(5, publishDate);
        }

        Long saveDate = entity.getSaveDate();
        if (saveDate != null) {
            stmt.bindLong(6, saveDate);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FavoriteNewsBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; a NULL _id reads as a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FavoriteNewsBean readEntity(Cursor cursor, int offset) {
        FavoriteNewsBean entity = new FavoriteNewsBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // img
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // link
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // publishDate
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // saveDate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FavoriteNewsBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLink(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPublishDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSaveDate(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(FavoriteNewsBean entity, long rowId) {
        // Stores the rowid SQLite assigned; for example, the first insert into an empty table sets
        // id to 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FavoriteNewsBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FavoriteNewsBean entity) {
        // A null id marks an entity that has no row yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true makes greenDAO call updateKeyAfterInsert after an insert and attach the entity to
        // its identity scope.
        return true;
    }
}
