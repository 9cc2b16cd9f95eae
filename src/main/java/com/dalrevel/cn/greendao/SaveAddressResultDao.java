/*
 * Maps SaveAddressResult entities to and from the five-column SAVE_ADDRESS_RESULT table through
 * greenDAO's AbstractDao. Each column has one ordinal (0 to 4), and four places must agree on it:
 * Properties, the CREATE TABLE order, the 1-based bind index in bindValues and the cursor offset
 * in readEntity. Reordering or adding a column therefore means changing all four together. On
 * insert, greenDAO calls bindValues and then updateKeyAfterInsert, which copies the new row id
 * into the entity.
 */
package com.dalrevel.cn.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalrevel.cn.mvp.model.entity.dtc.SaveAddressResult;

import session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SAVE_ADDRESS_RESULT".
 */
public class SaveAddressResultDao extends AbstractDao<SaveAddressResult, Long> {

    /**
     * The same name is also written out inside the SQL of createTable and dropTable, so renaming
     * the table needs those strings changed too.
     */
    public static final String TABLENAME = "SAVE_ADDRESS_RESULT";

    /**
     * Properties of entity SaveAddressResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks Id as the primary key, stored in column "_id"; its ordinal 0 is the
         * offset readKey reads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Nodecode = new Property(1, String.class, "nodecode", false, "NODECODE");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Addresses = new Property(3, String.class, "addresses", false, "ADDRESSES");
        public final static Property Remark = new Property(4, String.class, "remark", false, "REMARK");
    }

    public SaveAddressResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because "_id" is INTEGER PRIMARY KEY AUTOINCREMENT, inserting with a null id lets SQLite
        // assign the next row id.
        db.execSQL("CREATE TABLE " + constraint + "\"SAVE_ADDRESS_RESULT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NODECODE\" TEXT," + // 1: nodecode
                "\"TITLE\" TEXT," + // 2: title
                "\"ADDRESSES\" TEXT," + // 3: addresses
                "\"REMARK\" TEXT);"); // 4: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAVE_ADDRESS_RESULT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SaveAddressResult entity) {
        // Statements are reused between entities, and a null field is simply not bound; clearing
        // first makes such a field go in as NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        // SQLite parameters are 1-based, so each index is the ordinal plus one; for example id,
        // ordinal 0, binds at 1. A null id stays unbound so the database generates one.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String nodecode = entity.getNodecode();
        if (nodecode != null) {
            stmt.bindString(2, nodecode);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String addresses = entity.getAddresses();
        if (addresses != null) {
            stmt.bindString(4, addresses);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SaveAddressResult entity) {
        // Same bindings as the DatabaseStatement overload, for Android's SQLiteStatement; both
        // must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String nodecode = entity.getNodecode();
        if (nodecode != null) {
            stmt.bindString(2, nodecode);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String addresses = entity.getAddresses();
        if (addresses != null) {
            stmt.bindString(4, addresses);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the entity's columns start later in a wider cursor; with offset 3 the
        // key is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SaveAddressResult readEntity(Cursor cursor, int offset) {
        // Cursor.getLong and getString return 0 or null for SQL NULL depending on type; the isNull
        // checks keep every NULL as a Java null.
        SaveAddressResult entity = new SaveAddressResult( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nodecode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // addresses
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // remark
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SaveAddressResult entity, int offset) {
        // Refreshes an existing entity in place, reading the same column order as the constructor
        // call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNodecode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddresses(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRemark(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(SaveAddressResult entity, long rowId) {
        // Writing the generated row id back onto the entity lets later updates and deletes find
        // this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SaveAddressResult entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SaveAddressResult entity) {
        // True once an id is set, for example after updateKeyAfterInsert has run.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO's update calls on this entity type.
        return true;
    }

}
