/*
 * Maps OnekeyAddressResult objects to the ONEKEY_ADDRESS_RESULT table: ten nullable text fields
 * under an auto-assigned _id. The AbstractDao base class uses createTable and dropTable for the
 * schema and the two bindValues overloads to fill insert and update statements. It uses the two
 * readEntity methods to create or refill objects from a cursor and updateKeyAfterInsert to store
 * the row id SQLite assigns. The Property ordinals 0 to 10 fix the column order, the bind index
 * (ordinal + 1) and the cursor position (offset + ordinal), so every method here must change
 * together when a field is added or moved.
 */
package com.dalrevel.cn.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalrevel.cn.mvp.model.entity.onekey.OnekeyAddressResult;

import session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ONEKEY_ADDRESS_RESULT".
 */
public class OnekeyAddressResultDao extends AbstractDao<OnekeyAddressResult, Long> {

    public static final String TABLENAME = "ONEKEY_ADDRESS_RESULT";

    /**
     * Properties of entity OnekeyAddressResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key; the column is _id, and queries on the key go
         * through this Property.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Nodecode = new Property(1, String.class, "nodecode", false, "NODECODE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Addresses = new Property(3, String.class, "addresses", false, "ADDRESSES");
        public final static Property Path = new Property(4, String.class, "path", false, "PATH");
        /**
         * Camel-case property names become upper snake-case columns (connectId to CONNECT_ID,
         * oneKeyName to ONE_KEY_NAME), while names that already contain an underscore, such as
         * shard_nonce, are only upper-cased.
         */
        public final static Property ConnectId = new Property(5, String.class, "connectId", false, "CONNECT_ID");
        public final static Property Shard = new Property(6, String.class, "shard", false, "SHARD");
        public final static Property Shard_nonce = new Property(7, String.class, "shard_nonce", false, "SHARD_NONCE");
        public final static Property User_id = new Property(8, String.class, "user_id", false, "USER_ID");
        public final static Property OneKeyName = new Property(9, String.class, "oneKeyName", false, "ONE_KEY_NAME");
        /**
         * Last ordinal, 10, so type binds at parameter 11 and reads at offset + 10.
         */
        public final static Property Type = new Property(10, String.class, "type", false, "TYPE");
    }

    public OnekeyAddressResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true makes the statement a no-op when the table already exists; false lets SQLite raise
        // an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column but _id is TEXT without NOT NULL, matching the null checks in bindValues
        // and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"ONEKEY_ADDRESS_RESULT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NODECODE\" TEXT," + // 1: nodecode
                "\"NAME\" TEXT," + // 2: name
                "\"ADDRESSES\" TEXT," + // 3: addresses
                "\"PATH\" TEXT," + // 4: path
                "\"CONNECT_ID\" TEXT," + // 5: connectId
                "\"SHARD\" TEXT," + // 6: shard
                "\"SHARD_NONCE\" TEXT," + // 7: shard_nonce
                "\"USER_ID\" TEXT," + // 8: user_id
                "\"ONE_KEY_NAME\" TEXT," + // 9: oneKeyName
                "\"TYPE\" TEXT);"); // 10: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes all stored rows; with ifExists false a missing table makes SQLite fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ONEKEY_ADDRESS_RESULT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OnekeyAddressResult entity) {
        // Clearing sets every parameter to NULL, so each skipped null field below ends up as NULL
        // instead of a value left from the last entity bound to this statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays NULL, letting AUTOINCREMENT assign the next row id on insert; a set
            // id writes that exact key.
            stmt.bindLong(1, id);
        }
 
        String nodecode = entity.getNodecode();
        if (nodecode != null) {
            stmt.bindString(2, nodecode);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String addresses = entity.getAddresses();
        if (addresses != null) {
            stmt.bindString(4, addresses);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
 
        String connectId = entity.getConnectId();
        if (connectId != null) {
            stmt.bindString(6, connectId);
        }
 
        String shard = entity.getShard();
        if (shard != null) {
            stmt.bindString(7, shard);
        }
 
        String shard_nonce = entity.getShard_nonce();
        if (shard_nonce != null) {
            // Parameter 8 is ordinal 7 + 1, the same shift used for every field here.
            stmt.bindString(8, shard_nonce);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(9, user_id);
        }
 
        String oneKeyName = entity.getOneKeyName();
        if (oneKeyName != null) {
            stmt.bindString(10, oneKeyName);
        }
 
        String type = entity.getType();
        if (type != null) {
            // type is the final parameter, 11; the statement has one slot per column including
            // _id.
            stmt.bindString(11, type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OnekeyAddressResult entity) {
        // Same fields, indexes and null handling as the DatabaseStatement overload; keep the two
        // identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String nodecode = entity.getNodecode();
        if (nodecode != null) {
            stmt.bindString(2, nodecode);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String addresses = entity.getAddresses();
        if (addresses != null) {
            stmt.bindString(4, addresses);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
 
        String connectId = entity.getConnectId();
        if (connectId != null) {
            stmt.bindString(6, connectId);
        }
 
        String shard = entity.getShard();
        if (shard != null) {
            stmt.bindString(7, shard);
        }
 
        String shard_nonce = entity.getShard_nonce();
        if (shard_nonce != null) {
            stmt.bindString(8, shard_nonce);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(9, user_id);
        }
 
        String oneKeyName = entity.getOneKeyName();
        if (oneKeyName != null) {
            stmt.bindString(10, oneKeyName);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(11, type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key, because getLong alone would turn NULL into a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OnekeyAddressResult readEntity(Cursor cursor, int offset) {
        // Column k is read at offset + k; with offset 0, path comes from column 4 and type from
        // column 10, and with offset 5 they come from 9 and 15.
        OnekeyAddressResult entity = new OnekeyAddressResult( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nodecode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // addresses
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // path
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // connectId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // shard
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // shard_nonce
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // user_id
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // oneKeyName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OnekeyAddressResult entity, int offset) {
        // Refills the given object in place; every field, including the id, is replaced from the
        // current row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNodecode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddresses(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setConnectId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setShard(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setShard_nonce(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUser_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOneKeyName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }

    @Override
    protected final Long updateKeyAfterInsert(OnekeyAddressResult entity, long rowId) {
        // Stores the row id SQLite assigned so later updates or deletes of this object address the
        // same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OnekeyAddressResult entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OnekeyAddressResult entity) {
        // Unlike getKey, this needs a non-null entity; a null id means the object has not been
        // inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True fits the setters this DAO uses to write the key after insert and to refill objects.
        return true;
    }

}
