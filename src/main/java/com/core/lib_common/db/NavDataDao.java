/*
 * Stores NavData channel entries in NAV_DATA for greenDAO, column by column. Properties lists
 * eighteen columns, createTable defines them, bindValues writes an entity into a statement and the
 * readEntity methods rebuild one from a cursor. All four share one column order, from 0 to 17, so
 * a column added or moved must change all of them together. The children list has no column:
 * readEntity passes null for it, so a channel read back carries no children, however many it had
 * when it was saved.
 */
package com.core.lib_common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.core.lib_common.db.bean.NavData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NAV_DATA" (channels; children are not stored), in the form greenDAO generates.
 */
public class NavDataDao extends AbstractDao<NavData, Long> {

    /**
     * The name used by createTable and by the SQL greenDAO builds; it must match the string inside
     * the CREATE TABLE statement.
     */
    public static final String TABLENAME = "NAV_DATA";

    /**
     * Properties of entity NavData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, column _id, read at offset + 0 and bound at index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Primitive boolean and int properties belong to NOT NULL columns; the Long and String
         * ones may hold NULL.
         */
        public final static Property Collapsed = new Property(2, boolean.class, "collapsed", false, "COLLAPSED");
        public final static Property Selected = new Property(3, boolean.class, "selected", false, "SELECTED");
        public final static Property Nav_type = new Property(4, String.class, "nav_type", false, "NAV_TYPE");
        public final static Property Nav_parameter = new Property(5, String.class, "nav_parameter", false, "NAV_PARAMETER");
        public final static Property SortKey = new Property(6, int.class, "sortKey", false, "SORT_KEY");
        public final static Property Defaultable = new Property(7, boolean.class, "defaultable", false, "DEFAULTABLE");
        public final static Property Nav_icon = new Property(8, String.class, "nav_icon", false, "NAV_ICON");
        public final static Property Nav_tip = new Property(9, String.class, "nav_tip", false, "NAV_TIP");
        public final static Property Background_fill = new Property(10, boolean.class, "background_fill", false, "BACKGROUND_FILL");
        public final static Property Nav_share_url = new Property(11, String.class, "nav_share_url", false, "NAV_SHARE_URL");
        public final static Property Nav_desktop_url = new Property(12, String.class, "nav_desktop_url", false, "NAV_DESKTOP_URL");
        public final static Property Nav_share_flag = new Property(13, boolean.class, "nav_share_flag", false, "NAV_SHARE_FLAG");
        public final static Property InnerCode = new Property(14, String.class, "innerCode", false, "INNER_CODE");
        public final static Property Alias = new Property(15, String.class, "alias", false, "ALIAS");
        public final static Property Link = new Property(16, String.class, "link", false, "LINK");
        /**
         * childCount is kept as TEXT, not as a number, and is stored exactly as the entity holds
         * it.
         */
        public final static Property ChildCount = new Property(17, String.class, "childCount", false, "CHILD_COUNT");
    }

    public NavDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The NOT NULL columns are the primitive ones: five booleans stored as 0 or 1, and
        // sortKey. That is why bindValues and readEntity handle them without null checks.
        db.execSQL("CREATE TABLE " + constraint + "\"NAV_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"COLLAPSED\" INTEGER NOT NULL ," + // 2: collapsed
                "\"SELECTED\" INTEGER NOT NULL ," + // 3: selected
                "\"NAV_TYPE\" TEXT," + // 4: nav_type
                "\"NAV_PARAMETER\" TEXT," + // 5: nav_parameter
                "\"SORT_KEY\" INTEGER NOT NULL ," + // 6: sortKey
                "\"DEFAULTABLE\" INTEGER NOT NULL ," + // 7: defaultable
                "\"NAV_ICON\" TEXT," + // 8: nav_icon
                "\"NAV_TIP\" TEXT," + // 9: nav_tip
                "\"BACKGROUND_FILL\" INTEGER NOT NULL ," + // 10: background_fill
                "\"NAV_SHARE_URL\" TEXT," + // 11: nav_share_url
                "\"NAV_DESKTOP_URL\" TEXT," + // 12: nav_desktop_url
                "\"NAV_SHARE_FLAG\" INTEGER NOT NULL ," + // 13: nav_share_flag
                "\"INNER_CODE\" TEXT," + // 14: innerCode
                "\"ALIAS\" TEXT," + // 15: alias
                "\"LINK\" TEXT," + // 16: link
                "\"CHILD_COUNT\" TEXT);"); // 17: childCount
    }

    /**
     * greenDAO uses this for inserts, and also for updates, binding the key after these 18 values
     * at index 19.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NavData entity) {
        // Resets every parameter to NULL first: the nullable fields below are bound only when
        // non-null, and a reused statement would otherwise keep the previous entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // SQLite has no boolean type, so collapsed binds 1 for true and 0 for false, at index 3
        // for column COLLAPSED (ordinal 2).
        stmt.bindLong(3, entity.getCollapsed() ? 1L : 0L);
        stmt.bindLong(4, entity.getSelected() ? 1L : 0L);

        String nav_type = entity.getNav_type();
        if (nav_type != null) {
            stmt.bindString(5, nav_type);
        }

        String nav_parameter = entity.getNav_parameter();
        if (nav_parameter != null) {
            stmt.bindString(6, nav_parameter);
        }
        // An int cannot be null, so sortKey is bound directly, at index 7 for ordinal 6.
        stmt.bindLong(7, entity.getSortKey());
        stmt.bindLong(8, entity.getDefaultable() ? 1L : 0L);

        String nav_icon = entity.getNav_icon();
        if (nav_icon != null) {
            stmt.bindString(9, nav_icon);
        }

        String nav_tip = entity.getNav_tip();
        if (nav_tip != null) {
            stmt.bindString(10, nav_tip);
        }
        stmt.bindLong(11, entity.getBackground_fill() ? 1L : 0L);

        String nav_share_url = entity.getNav_share_url();
        if (nav_share_url != null) {
            stmt.bindString(12, nav_share_url);
        }

        String nav_desktop_url = entity.getNav_desktop_url();
        if (nav_desktop_url != null) {
            stmt.bindString(13, nav_desktop_url);
        }
        // Uses the same 1 or 0 encoding as the other four booleans.
        stmt.bindLong(14, entity.getNav_share_flag() ? 1L : 0L);

        String innerCode = entity.getInnerCode();
        if (innerCode != null) {
            stmt.bindString(15, innerCode);
        }

        String alias = entity.getAlias();
        if (alias != null) {
            stmt.bindString(16, alias);
        }

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(17, link);
        }

        String childCount = entity.getChildCount();
        if (childCount != null) {
            // Index 18 is the last column. Nothing here binds the children list, so it is not
            // written.
            stmt.bindString(18, childCount);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NavData entity) {
        // Wraps the Android statement so both overloads share the binding above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0, the _id column; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NavData readEntity(Cursor cursor, int offset) {
        // The arguments follow NavData's constructor order, which here equals the column order.
        // The primitive columns are read without isNull because createTable declares them NOT
        // NULL, and getShort != 0 turns a stored 1 back into true.
        NavData entity = new NavData( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.getShort(offset + 2) != 0, // collapsed
                cursor.getShort(offset + 3) != 0, // selected
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nav_type
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // nav_parameter
                cursor.getInt(offset + 6), // sortKey
                cursor.getShort(offset + 7) != 0, // defaultable
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // nav_icon
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // nav_tip
                cursor.getShort(offset + 10) != 0, // background_fill
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // nav_share_url
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // nav_desktop_url
                cursor.getShort(offset + 13) != 0, // nav_share_flag
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // innerCode
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // alias
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // link
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // childCount
                null // children
        );
        // children is null on the returned channel, not an empty list, so code reading it needs a
        // null check.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NavData entity, int offset) {
        // Refreshes an existing object from the cursor. No setter touches children, so the list
        // the object already holds is kept.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCollapsed(cursor.getShort(offset + 2) != 0);
        entity.setSelected(cursor.getShort(offset + 3) != 0);
        entity.setNav_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNav_parameter(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSortKey(cursor.getInt(offset + 6));
        entity.setDefaultable(cursor.getShort(offset + 7) != 0);
        entity.setNav_icon(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNav_tip(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBackground_fill(cursor.getShort(offset + 10) != 0);
        entity.setNav_share_url(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setNav_desktop_url(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNav_share_flag(cursor.getShort(offset + 13) != 0);
        entity.setInnerCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAlias(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLink(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setChildCount(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
    }

    @Override
    protected final Long updateKeyAfterInsert(NavData entity, long rowId) {
        // Writes the SQLite rowid into the entity, so a channel inserted with a null id holds its
        // key afterwards; with 5 as the largest rowid, the next insert gets 6.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NavData entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NavData entity) {
        // Unlike getKey, this dereferences entity, so it needs a non-null argument; a null id
        // means the channel has no row yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true makes greenDAO call updateKeyAfterInsert after each insert and attach the entity to
        // its identity scope.
        return true;
    }
}
