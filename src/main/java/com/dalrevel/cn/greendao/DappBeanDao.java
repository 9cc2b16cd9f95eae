/*
 * Maps DappBean objects to rows of the DAPP_BEAN SQLite table for greenDAO's AbstractDao, which
 * calls these overrides to create and drop the table, bind statement parameters, read rows back
 * and manage the key. Property ordinal n is column n in createTable, bind index n+1 and cursor
 * position offset+n, so the four lists must change together. Strings are stored as TEXT, the icon
 * resource id as an INTEGER, and collect and recent as 1 or 0. The autoincrement _id written back
 * after insert is the entity's key.
 */
package com.dalrevel.cn.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalrevel.cn.mvp.model.entity.dapp.DappBean;

import session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DAPP_BEAN".
*/
public class DappBeanDao extends AbstractDao<DappBean, Long> {

    public static final String TABLENAME = "DAPP_BEAN";

    /**
     * Properties of entity DappBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key and maps to SQLite's _id column. A null
         * id before insert lets SQLite assign one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AppId = new Property(1, String.class, "appId", false, "APP_ID");
        public final static Property DappName = new Property(2, String.class, "dappName", false, "DAPP_NAME");
        public final static Property DappIcon = new Property(3, String.class, "dappIcon", false, "DAPP_ICON");
        public final static Property DappIconResId = new Property(4, int.class, "dappIconResId", false, "DAPP_ICON_RES_ID");
        public final static Property DappUrl = new Property(5, String.class, "dappUrl", false, "DAPP_URL");
        public final static Property Collect = new Property(6, boolean.class, "collect", false, "COLLECT");
        public final static Property Recent = new Property(7, boolean.class, "recent", false, "RECENT");
        public final static Property DappIntroduce = new Property(8, String.class, "dappIntroduce", false, "DAPP_INTRODUCE");
    }


    public DappBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DAPP_URL is UNIQUE, so a plain insert of a second row with the same non-null URL fails
        // with a constraint error, while APP_ID has no such constraint. The primitive fields
        // dappIconResId, collect and recent are NOT NULL and are bound on every call.
        db.execSQL("CREATE TABLE " + constraint + "\"DAPP_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"APP_ID\" TEXT," + // 1: appId
                "\"DAPP_NAME\" TEXT," + // 2: dappName
                "\"DAPP_ICON\" TEXT," + // 3: dappIcon
                "\"DAPP_ICON_RES_ID\" INTEGER NOT NULL ," + // 4: dappIconResId
                "\"DAPP_URL\" TEXT UNIQUE ," + // 5: dappUrl
                "\"COLLECT\" INTEGER NOT NULL ," + // 6: collect
                "\"RECENT\" INTEGER NOT NULL ," + // 7: recent
                "\"DAPP_INTRODUCE\" TEXT);"); // 8: dappIntroduce
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes SQLite throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAPP_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binds the entity at parameter n+1 for property n. A null String field is skipped, which
     * leaves that parameter NULL after clearBindings, so the column stores SQL NULL. A null id
     * leaves _id NULL, so SQLite assigns the row id.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DappBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(2, appId);
        }
 
        String dappName = entity.getDappName();
        if (dappName != null) {
            stmt.bindString(3, dappName);
        }
 
        String dappIcon = entity.getDappIcon();
        if (dappIcon != null) {
            stmt.bindString(4, dappIcon);
        }
        stmt.bindLong(5, entity.getDappIconResId());
 
        String dappUrl = entity.getDappUrl();
        if (dappUrl != null) {
            stmt.bindString(6, dappUrl);
        }
        // Example: collect true and recent false bind 1 and 0 to parameters 7 and 8. readEntity
        // turns them back into booleans with getShort != 0.
        stmt.bindLong(7, entity.getCollect() ? 1L: 0L);
        stmt.bindLong(8, entity.getRecent() ? 1L: 0L);
 
        String dappIntroduce = entity.getDappIntroduce();
        if (dappIntroduce != null) {
            stmt.bindString(9, dappIntroduce);
        }
    }

    /**
     * Must stay identical to the DatabaseStatement overload in indexes and null handling, since
     * both write the same row through different statement types.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DappBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(2, appId);
        }
 
        String dappName = entity.getDappName();
        if (dappName != null) {
            stmt.bindString(3, dappName);
        }
 
        String dappIcon = entity.getDappIcon();
        if (dappIcon != null) {
            stmt.bindString(4, dappIcon);
        }
        stmt.bindLong(5, entity.getDappIconResId());
 
        String dappUrl = entity.getDappUrl();
        if (dappUrl != null) {
            stmt.bindString(6, dappUrl);
        }
        stmt.bindLong(7, entity.getCollect() ? 1L: 0L);
        stmt.bindLong(8, entity.getRecent() ? 1L: 0L);
 
        String dappIntroduce = entity.getDappIntroduce();
        if (dappIntroduce != null) {
            stmt.bindString(9, dappIntroduce);
        }
    }

    /**
     * A NULL _id is returned as null, since getLong yields a primitive.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity with constructor arguments in column order, and offset shifts every
     * read. Example: with offset 3, the URL comes from cursor column 8. Nullable columns are
     * checked with isNull first.
     */
    @Override
    public DappBean readEntity(Cursor cursor, int offset) {
        DappBean entity = new DappBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // appId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dappName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dappIcon
            cursor.getInt(offset + 4), // dappIconResId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dappUrl
            cursor.getShort(offset + 6) != 0, // collect
            cursor.getShort(offset + 7) != 0, // recent
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // dappIntroduce
        );
        return entity;
    }
     
    /**
     * Overwrites all nine fields of an existing instance from the current row with the same
     * offsets, so the base class can refresh an entity in place.
     */
    @Override
    public void readEntity(Cursor cursor, DappBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDappName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDappIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDappIconResId(cursor.getInt(offset + 4));
        entity.setDappUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCollect(cursor.getShort(offset + 6) != 0);
        entity.setRecent(cursor.getShort(offset + 7) != 0);
        entity.setDappIntroduce(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /**
     * Stores the row id SQLite assigned on insert, so later updates and deletes of this instance
     * address that row.
     */
    @Override
    protected final Long updateKeyAfterInsert(DappBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DappBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity directly, so it expects a non-null entity.
     */
    @Override
    public boolean hasKey(DappBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
