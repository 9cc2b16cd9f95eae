/*
 * Maps AuthorizeUeDapp objects to the AUTHORIZE_UE_DAPP table, which holds a host and a nodecode
 * under an auto-assigned _id. The AbstractDao base class calls createTable and dropTable for the
 * schema and bindValues to fill insert and update statements. It calls readEntity to turn cursor
 * rows into objects and updateKeyAfterInsert to copy the new row id back. Property ordinals 0 to 2
 * fix the column order, bind indexes 1 to 3 and the cursor positions, so all of them change
 * together.
 */
package com.dalrevel.cn.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalrevel.cn.mvp.model.entity.dapp.AuthorizeUeDapp;

import session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AUTHORIZE_UE_DAPP".
 */
public class AuthorizeUeDappDao extends AbstractDao<AuthorizeUeDapp, Long> {

    public static final String TABLENAME = "AUTHORIZE_UE_DAPP";

    /**
     * Properties of entity AuthorizeUeDapp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only this property is the primary key, stored in the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Host = new Property(1, String.class, "host", false, "HOST");
        public final static Property Nodecode = new Property(2, String.class, "nodecode", false, "NODECODE");
    }

    public AuthorizeUeDappDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true makes the call harmless on an existing table; false lets SQLite fail if
        // the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AUTHORIZE_UE_DAPP\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HOST\" TEXT," + // 1: host
                "\"NODECODE\" TEXT);"); // 2: nodecode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUTHORIZE_UE_DAPP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AuthorizeUeDapp entity) {
        // Resets every parameter to NULL so a null host or nodecode is stored as NULL, not as a
        // value left from a previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // SQLite parameters start at 1, so ordinal 0 binds at 1; a null id leaves NULL and the
            // row gets a new AUTOINCREMENT id.
            stmt.bindLong(1, id);
        }
 
        String host = entity.getHost();
        if (host != null) {
            stmt.bindString(2, host);
        }
 
        String nodecode = entity.getNodecode();
        if (nodecode != null) {
            stmt.bindString(3, nodecode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AuthorizeUeDapp entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String host = entity.getHost();
        if (host != null) {
            stmt.bindString(2, host);
        }
 
        String nodecode = entity.getNodecode();
        if (nodecode != null) {
            stmt.bindString(3, nodecode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column reads as null, not as the number getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AuthorizeUeDapp readEntity(Cursor cursor, int offset) {
        // Reads from offset + ordinal, so the same code works when this entity's columns start
        // after other columns in a joined cursor.
        AuthorizeUeDapp entity = new AuthorizeUeDapp( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // host
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // nodecode
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AuthorizeUeDapp entity, int offset) {
        // Overwrites every field of the given object, including the id, from the current cursor
        // row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHost(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNodecode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(AuthorizeUeDapp entity, long rowId) {
        // Copies the SQLite-assigned row id into the object so it is treated as stored from now
        // on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AuthorizeUeDapp entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AuthorizeUeDapp entity) {
        // Expects a non-null entity; a null id marks an object that was never inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
