/*
 * Maps UserCasAuthorizationRecord objects to the three-column USER_CAS_AUTHORIZATION_RECORD table
 * through greenDAO's AbstractDao, keyed by a nullable Long id stored in _id. The schema methods
 * create or drop the table. The bindValues overloads copy id, casid and nodeCode into parameters 1
 * to 3, and the readEntity pair read them back from cursor columns offset to offset+2. The
 * Properties ordinals, the column order, the bind indexes and the cursor offsets must stay
 * aligned.
 */
package com.dalrevel.cn.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalrevel.cn.mvp.model.entity.cas.UserCasAuthorizationRecord;

import session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_CAS_AUTHORIZATION_RECORD".
*/
public class UserCasAuthorizationRecordDao extends AbstractDao<UserCasAuthorizationRecord, Long> {

    public static final String TABLENAME = "USER_CAS_AUTHORIZATION_RECORD";

    /**
     * Properties of entity UserCasAuthorizationRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag makes id the DAO key; casid and nodeCode are plain
         * nullable text with no uniqueness constraint, so duplicate records are allowed.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Casid = new Property(1, String.class, "casid", false, "CASID");
        public final static Property NodeCode = new Property(2, String.class, "nodeCode", false, "NODE_CODE");
    }


    public UserCasAuthorizationRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so repeated
        // calls leave an existing table untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_CAS_AUTHORIZATION_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CASID\" TEXT," + // 1: casid
                "\"NODE_CODE\" TEXT);"); // 2: nodeCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_CAS_AUTHORIZATION_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserCasAuthorizationRecord entity) {
        // Cleared first because null fields are skipped: a reused statement would otherwise keep
        // the prior entity's casid or nodeCode instead of writing NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, letting SQLite's AUTOINCREMENT choose the key,
        // which updateKeyAfterInsert stores back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String casid = entity.getCasid();
        if (casid != null) {
            stmt.bindString(2, casid);
        }
 
        String nodeCode = entity.getNodeCode();
        if (nodeCode != null) {
            stmt.bindString(3, nodeCode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserCasAuthorizationRecord entity) {
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement; both must write
        // the same parameters at the same indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String casid = entity.getCasid();
        if (casid != null) {
            stmt.bindString(2, casid);
        }
 
        String nodeCode = entity.getNodeCode();
        if (nodeCode != null) {
            stmt.bindString(3, nodeCode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserCasAuthorizationRecord readEntity(Cursor cursor, int offset) {
        // Every column is nullable here, so each one is checked with isNull; with offset 0, casid
        // comes from column 1 and nodeCode from column 2.
        UserCasAuthorizationRecord entity = new UserCasAuthorizationRecord(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // casid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // nodeCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserCasAuthorizationRecord entity, int offset) {
        // Uses the same column mapping as the constructor-based readEntity above, so the two
        // methods must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCasid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNodeCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserCasAuthorizationRecord entity, long rowId) {
        // Copies the insert's rowid into id, so the entity afterwards reports that key through
        // getKey and hasKey.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserCasAuthorizationRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserCasAuthorizationRecord entity) {
        // Requires a non-null entity, unlike getKey; returns false until an id is set or assigned
        // by an insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
