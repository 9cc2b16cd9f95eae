/*
 * Maps AuthorizeDapp objects to rows of the AUTHORIZE_DAPP table, which holds a host, an address
 * and a nodecode under an auto-assigned _id. The AbstractDao base class drives every operation
 * through these methods. createTable and dropTable shape the table, the two bindValues overloads
 * fill insert and update statements, and the readEntity methods build or refill objects from
 * cursor rows. updateKeyAfterInsert writes the new row id back into the object. Bind index, column
 * order and cursor position all follow the Property ordinals, so adding or moving a column means
 * changing each of these methods together.
 */
package com.dalrevel.cn.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalrevel.cn.mvp.model.entity.dapp.AuthorizeDapp;

import session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AUTHORIZE_DAPP".
 */
public class AuthorizeDappDao extends AbstractDao<AuthorizeDapp, Long> {

    public static final String TABLENAME = "AUTHORIZE_DAPP";

    /**
     * Properties of entity AuthorizeDapp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument marks the primary key; only Id sets it, and it maps to the column
         * _id, not ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Host = new Property(1, String.class, "host", false, "HOST");
        public final static Property Address = new Property(2, String.class, "address", false, "ADDRESS");
        public final static Property Nodecode = new Property(3, String.class, "nodecode", false, "NODECODE");
    }

    public AuthorizeDappDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing; with false, SQLite reports an error instead.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AUTHORIZE_DAPP\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HOST\" TEXT," + // 1: host
                "\"ADDRESS\" TEXT," + // 2: address
                "\"NODECODE\" TEXT);"); // 3: nodecode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUTHORIZE_DAPP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AuthorizeDapp entity) {
        // Clearing first leaves every slot NULL, so a field skipped below stores NULL rather than
        // a value this reused statement held for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound (NULL), which lets AUTOINCREMENT choose a fresh row id on
            // insert, e.g. 1 in an empty table.
            stmt.bindLong(1, id);
        }
 
        String host = entity.getHost();
        if (host != null) {
            stmt.bindString(2, host);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
 
        String nodecode = entity.getNodecode();
        if (nodecode != null) {
            stmt.bindString(4, nodecode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AuthorizeDapp entity) {
        // Same bind order and null handling as the DatabaseStatement overload; the two must stay
        // in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String host = entity.getHost();
        if (host != null) {
            stmt.bindString(2, host);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
 
        String nodecode = entity.getNodecode();
        if (nodecode != null) {
            stmt.bindString(4, nodecode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check yields null for a NULL key instead of the number getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AuthorizeDapp readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so column k is read at offset
        // + k; with offset 0 host is at 1, with offset 4 it is at 5.
        AuthorizeDapp entity = new AuthorizeDapp( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // host
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // address
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // nodecode
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AuthorizeDapp entity, int offset) {
        // Refills an existing object in place, reading the same positions as the constructor path
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHost(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNodecode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(AuthorizeDapp entity, long rowId) {
        // rowId is the id SQLite assigned; storing it lets later updates and deletes of this same
        // object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AuthorizeDapp entity) {
        // A null entity gives a null key rather than failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AuthorizeDapp entity) {
        // Unlike getKey, this dereferences the entity, so it must not be null; a null id means the
        // object has not been stored yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true matches the setters that updateKeyAfterInsert and the in-place readEntity
        // rely on.
        return true;
    }

}
