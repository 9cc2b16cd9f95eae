/*
 * Maps UserInfo objects to rows of the USER_INFO SQLite table for greenDAO. The Properties
 * ordinals, the column order in createTable, the bind positions (ordinal plus one) and the cursor
 * positions (offset plus ordinal) all follow one 24-column layout, so a column change must be made
 * in all four places together. Writes go through bindValues, which stores booleans as 1 or 0 and
 * turns the wallet object into text through the shared converter. Reads go through readEntity,
 * which reverses both steps. After an insert, updateKeyAfterInsert copies the new row id into the
 * entity, and getKey and hasKey then report it.
 */
package com.dalrevel.cn.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalrevel.cn.mvp.model.entity.dtc.WalletInfoBean;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;

import converter.WalletInfoBeanConverter;

import session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "USER_INFO".
*/
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    /**
     * Table name used in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a field name, a primary-key flag and a
         * column name; the ordinal must equal the column's position in createTable. Id is the only
         * entry flagged as primary key, and it maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Accesstoken = new Property(1, String.class, "accesstoken", false, "ACCESSTOKEN");
        public final static Property Refreshtoken = new Property(2, String.class, "refreshtoken", false, "REFRESHTOKEN");
        public final static Property Serverpublickey = new Property(3, String.class, "serverpublickey", false, "SERVERPUBLICKEY");
        public final static Property Aeskey = new Property(4, String.class, "aeskey", false, "AESKEY");
        public final static Property Rsa_privatekey = new Property(5, String.class, "rsa_privatekey", false, "RSA_PRIVATEKEY");
        public final static Property Rsa_publickey = new Property(6, String.class, "rsa_publickey", false, "RSA_PUBLICKEY");
        public final static Property Nodecode = new Property(7, String.class, "nodecode", false, "NODECODE");
        public final static Property Mobileno = new Property(8, String.class, "mobileno", false, "MOBILENO");
        public final static Property Email = new Property(9, String.class, "email", false, "EMAIL");
        /**
         * Declared as boolean, but stored in an INTEGER column as 1 or 0, as bindValues and
         * readEntity show; the same holds for IsLoginOut and IsCurrent.
         */
        public final static Property Ispaypwdnull = new Property(10, boolean.class, "ispaypwdnull", false, "ISPAYPWDNULL");
        public final static Property Isconfirmed = new Property(11, int.class, "isconfirmed", false, "ISCONFIRMED");
        public final static Property Newmailnum = new Property(12, int.class, "newmailnum", false, "NEWMAILNUM");
        public final static Property IsLoginOut = new Property(13, boolean.class, "isLoginOut", false, "IS_LOGIN_OUT");
        public final static Property UpdateTime = new Property(14, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Usertype = new Property(15, int.class, "usertype", false, "USERTYPE");
        public final static Property Openjumpurl = new Property(16, String.class, "openjumpurl", false, "OPENJUMPURL");
        /**
         * Typed String.class because the column holds the converter's text form, even though the
         * entity field is a WalletInfoBean.
         */
        public final static Property WalletInfoBean = new Property(17, String.class, "walletInfoBean", false, "WALLET_INFO_BEAN");
        public final static Property IsCurrent = new Property(18, boolean.class, "isCurrent", false, "IS_CURRENT");
        public final static Property MUniqueID = new Property(19, String.class, "mUniqueID", false, "M_UNIQUE_ID");
        public final static Property FingerPrintLoginKey = new Property(20, String.class, "fingerPrintLoginKey", false, "FINGER_PRINT_LOGIN_KEY");
        public final static Property FingerPrintPayKey = new Property(21, String.class, "fingerPrintPayKey", false, "FINGER_PRINT_PAY_KEY");
        public final static Property Pic = new Property(22, String.class, "pic", false, "PIC");
        public final static Property Nodename = new Property(23, String.class, "nodename", false, "NODENAME");
    }

    /**
     * One converter per DAO instance, shared by both bindValues overloads and both readEntity
     * methods, so written and read wallet text use the same conversion.
     */
    private final WalletInfoBeanConverter walletInfoBeanConverter = new WalletInfoBeanConverter();

    /**
     * Both arguments go unchanged to AbstractDao, which keeps the table configuration and the
     * owning session.
     */
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "USER_INFO"
        // (...), so running it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns marked NOT NULL match the fields that bindValues binds without a null check.
        // NODECODE is UNIQUE, so two rows with the same non-null node code are rejected by SQLite,
        // while several rows may hold NULL there.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACCESSTOKEN\" TEXT NOT NULL ," + // 1: accesstoken
                "\"REFRESHTOKEN\" TEXT NOT NULL ," + // 2: refreshtoken
                "\"SERVERPUBLICKEY\" TEXT NOT NULL ," + // 3: serverpublickey
                "\"AESKEY\" TEXT NOT NULL ," + // 4: aeskey
                "\"RSA_PRIVATEKEY\" TEXT NOT NULL ," + // 5: rsa_privatekey
                "\"RSA_PUBLICKEY\" TEXT," + // 6: rsa_publickey
                "\"NODECODE\" TEXT UNIQUE ," + // 7: nodecode
                "\"MOBILENO\" TEXT," + // 8: mobileno
                "\"EMAIL\" TEXT," + // 9: email
                "\"ISPAYPWDNULL\" INTEGER NOT NULL ," + // 10: ispaypwdnull
                "\"ISCONFIRMED\" INTEGER NOT NULL ," + // 11: isconfirmed
                "\"NEWMAILNUM\" INTEGER NOT NULL ," + // 12: newmailnum
                "\"IS_LOGIN_OUT\" INTEGER NOT NULL ," + // 13: isLoginOut
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 14: updateTime
                "\"USERTYPE\" INTEGER NOT NULL ," + // 15: usertype
                "\"OPENJUMPURL\" TEXT," + // 16: openjumpurl
                "\"WALLET_INFO_BEAN\" TEXT," + // 17: walletInfoBean
                "\"IS_CURRENT\" INTEGER NOT NULL ," + // 18: isCurrent
                "\"M_UNIQUE_ID\" TEXT," + // 19: mUniqueID
                "\"FINGER_PRINT_LOGIN_KEY\" TEXT," + // 20: fingerPrintLoginKey
                "\"FINGER_PRINT_PAY_KEY\" TEXT," + // 21: fingerPrintPayKey
                "\"PIC\" TEXT," + // 22: Pic
                "\"NODENAME\" TEXT);"); // 23: nodename
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail, while with true it
        // does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement whose parameters 1 to 24 follow the column order of createTable.
     * This overload takes greenDAO's Database statement wrapper; the next one takes a plain
     * Android SQLiteStatement and binds the same values.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // The statement can be reused across entities; clearing first means any parameter skipped
        // below is NULL, not a value left from the previous entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so it stays NULL and SQLite assigns the next
        // AUTOINCREMENT key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // These five columns are NOT NULL, so their getters must return non-null strings before an
        // insert or update can succeed.
        stmt.bindString(2, entity.getAccesstoken());
        stmt.bindString(3, entity.getRefreshtoken());
        stmt.bindString(4, entity.getServerpublickey());
        stmt.bindString(5, entity.getAeskey());
        stmt.bindString(6, entity.getRsa_privatekey());
 
        // Each optional text field follows the same pattern: bound when present, otherwise left
        // NULL by the earlier clearBindings.
        String rsa_publickey = entity.getRsa_publickey();
        if (rsa_publickey != null) {
            stmt.bindString(7, rsa_publickey);
        }
 
        // This value is the one covered by the UNIQUE constraint.
        String nodecode = entity.getNodecode();
        if (nodecode != null) {
            stmt.bindString(8, nodecode);
        }
 
        String mobileno = entity.getMobileno();
        if (mobileno != null) {
            stmt.bindString(9, mobileno);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(10, email);
        }
        // For example, ispaypwdnull true is stored as 1 and false as 0; readEntity turns any
        // non-zero value back into true.
        stmt.bindLong(11, entity.getIspaypwdnull() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsconfirmed());
        stmt.bindLong(13, entity.getNewmailnum());
        stmt.bindLong(14, entity.getIsLoginOut() ? 1L: 0L);
        // updateTime is a long bound as-is into the INTEGER column; readEntity reads it back with
        // getLong.
        stmt.bindLong(15, entity.getUpdateTime());
        stmt.bindLong(16, entity.getUsertype());
 
        String openjumpurl = entity.getOpenjumpurl();
        if (openjumpurl != null) {
            stmt.bindString(17, openjumpurl);
        }
 
        // The wallet object is stored as the converter's string. A null object leaves the column
        // NULL, and readEntity then restores null without calling the converter.
        WalletInfoBean walletInfoBean = entity.getWalletInfoBean();
        if (walletInfoBean != null) {
            stmt.bindString(18, walletInfoBeanConverter.convertToDatabaseValue(walletInfoBean));
        }
        // isCurrent is stored as 1 or 0, like the other boolean flags.
        stmt.bindLong(19, entity.getIsCurrent() ? 1L: 0L);
 
        String mUniqueID = entity.getMUniqueID();
        if (mUniqueID != null) {
            stmt.bindString(20, mUniqueID);
        }
 
        String fingerPrintLoginKey = entity.getFingerPrintLoginKey();
        if (fingerPrintLoginKey != null) {
            stmt.bindString(21, fingerPrintLoginKey);
        }
 
        String fingerPrintPayKey = entity.getFingerPrintPayKey();
        if (fingerPrintPayKey != null) {
            stmt.bindString(22, fingerPrintPayKey);
        }
 
        String Pic = entity.getPic();
        if (Pic != null) {
            stmt.bindString(23, Pic);
        }
 
        // Position 24 is the last column; any new column would be added after it here, in
        // createTable and in both readEntity methods.
        String nodename = entity.getNodename();
        if (nodename != null) {
            stmt.bindString(24, nodename);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload above; both must be kept in step when a
     * column changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Clearing matters for the same reason as above: otherwise a skipped optional field would
        // keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getAccesstoken());
        stmt.bindString(3, entity.getRefreshtoken());
        stmt.bindString(4, entity.getServerpublickey());
        stmt.bindString(5, entity.getAeskey());
        stmt.bindString(6, entity.getRsa_privatekey());
 
        String rsa_publickey = entity.getRsa_publickey();
        if (rsa_publickey != null) {
            stmt.bindString(7, rsa_publickey);
        }
 
        String nodecode = entity.getNodecode();
        if (nodecode != null) {
            stmt.bindString(8, nodecode);
        }
 
        String mobileno = entity.getMobileno();
        if (mobileno != null) {
            stmt.bindString(9, mobileno);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(10, email);
        }
        stmt.bindLong(11, entity.getIspaypwdnull() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsconfirmed());
        stmt.bindLong(13, entity.getNewmailnum());
        stmt.bindLong(14, entity.getIsLoginOut() ? 1L: 0L);
        stmt.bindLong(15, entity.getUpdateTime());
        stmt.bindLong(16, entity.getUsertype());
 
        String openjumpurl = entity.getOpenjumpurl();
        if (openjumpurl != null) {
            stmt.bindString(17, openjumpurl);
        }
 
        WalletInfoBean walletInfoBean = entity.getWalletInfoBean();
        if (walletInfoBean != null) {
            stmt.bindString(18, walletInfoBeanConverter.convertToDatabaseValue(walletInfoBean));
        }
        stmt.bindLong(19, entity.getIsCurrent() ? 1L: 0L);
 
        String mUniqueID = entity.getMUniqueID();
        if (mUniqueID != null) {
            stmt.bindString(20, mUniqueID);
        }
 
        String fingerPrintLoginKey = entity.getFingerPrintLoginKey();
        if (fingerPrintLoginKey != null) {
            stmt.bindString(21, fingerPrintLoginKey);
        }
 
        String fingerPrintPayKey = entity.getFingerPrintPayKey();
        if (fingerPrintPayKey != null) {
            stmt.bindString(22, fingerPrintPayKey);
        }
 
        String Pic = entity.getPic();
        if (Pic != null) {
            stmt.bindString(23, Pic);
        }
 
        String nodename = entity.getNodename();
        if (nodename != null) {
            stmt.bindString(24, nodename);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, so offset + 0 is
        // "_id"; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-arguments constructor, so the argument order must
        // match that constructor's parameter order. Nullable columns are checked with isNull
        // first, because getString and getLong cannot show a missing value. NOT NULL columns are
        // read directly.
        UserInfo entity = new UserInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // accesstoken
            cursor.getString(offset + 2), // refreshtoken
            cursor.getString(offset + 3), // serverpublickey
            cursor.getString(offset + 4), // aeskey
            cursor.getString(offset + 5), // rsa_privatekey
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // rsa_publickey
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // nodecode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // mobileno
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // email
            cursor.getShort(offset + 10) != 0, // ispaypwdnull
            cursor.getInt(offset + 11), // isconfirmed
            cursor.getInt(offset + 12), // newmailnum
            cursor.getShort(offset + 13) != 0, // isLoginOut
            cursor.getLong(offset + 14), // updateTime
            cursor.getInt(offset + 15), // usertype
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // openjumpurl
            cursor.isNull(offset + 17) ? null : walletInfoBeanConverter.convertToEntityProperty(cursor.getString(offset + 17)), // walletInfoBean
            cursor.getShort(offset + 18) != 0, // isCurrent
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // mUniqueID
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // fingerPrintLoginKey
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // fingerPrintPayKey
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // Pic
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // nodename
        );
        // The caller receives a fully built entity; no field is left at a default value.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Overwrites every field of an existing entity from the row at the same positions used by
        // the constructor-based readEntity, so both read paths give the same values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Read without an isNull check because the schema makes these columns NOT NULL.
        entity.setAccesstoken(cursor.getString(offset + 1));
        entity.setRefreshtoken(cursor.getString(offset + 2));
        entity.setServerpublickey(cursor.getString(offset + 3));
        entity.setAeskey(cursor.getString(offset + 4));
        entity.setRsa_privatekey(cursor.getString(offset + 5));
        entity.setRsa_publickey(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNodecode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMobileno(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEmail(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // A stored 1 gives true and a stored 0 gives false, the reverse of bindValues' mapping.
        entity.setIspaypwdnull(cursor.getShort(offset + 10) != 0);
        entity.setIsconfirmed(cursor.getInt(offset + 11));
        entity.setNewmailnum(cursor.getInt(offset + 12));
        entity.setIsLoginOut(cursor.getShort(offset + 13) != 0);
        entity.setUpdateTime(cursor.getLong(offset + 14));
        entity.setUsertype(cursor.getInt(offset + 15));
        entity.setOpenjumpurl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // The converter is called only for non-NULL text, so a NULL column clears any wallet
        // object the entity held before.
        entity.setWalletInfoBean(cursor.isNull(offset + 17) ? null : walletInfoBeanConverter.convertToEntityProperty(cursor.getString(offset + 17)));
        entity.setIsCurrent(cursor.getShort(offset + 18) != 0);
        entity.setMUniqueID(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setFingerPrintLoginKey(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setFingerPrintPayKey(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPic(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setNodename(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // rowId is the SQLite row id of the new row; for an INTEGER PRIMARY KEY column it equals
        // "_id", so the entity now carries its database key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserInfo entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(UserInfo entity) {
        // Unlike getKey, this reads the id straight away, so the entity must not be null. It
        // returns false for an entity that has not been inserted or given an id.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run updates on existing UserInfo rows.
        return true;
    }
    
}
