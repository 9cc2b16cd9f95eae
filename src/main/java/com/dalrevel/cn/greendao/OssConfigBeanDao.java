/*
 * Stores OssConfigBean objects in the OSS_CONFIG_BEAN table as four list columns plus the time
 * upDateTime. Each List<String> field goes through its own StringListConverter into a TEXT column
 * on write, and back into a list on read. The AbstractDao base class calls bindValues for inserts
 * and the readEntity methods for loads. Because the key type is Void and there is no _id column,
 * readKey, getKey and updateKeyAfterInsert all return null, so these objects are never tied to a
 * row id.
 */
package com.dalrevel.cn.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalrevel.cn.mvp.model.entity.OssConfigBean;

import converter.StringListConverter;

import java.util.List;

import session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "OSS_CONFIG_BEAN".
 * The entity has no key: rows are only inserted, listed and deleted.
 */
public class OssConfigBeanDao extends AbstractDao<OssConfigBean, Void> {

    public static final String TABLENAME = "OSS_CONFIG_BEAN";

    /**
     * Properties of entity OssConfigBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is domain, since this table has no key column taking position 0.
         */
        public final static Property Domain = new Property(0, String.class, "domain", false, "DOMAIN");
        public final static Property H5prefix = new Property(1, String.class, "h5prefix", false, "H5PREFIX");
        public final static Property H5replace = new Property(2, String.class, "h5replace", false, "H5REPLACE");
        public final static Property Test = new Property(3, String.class, "test", false, "TEST");
        /**
         * A primitive long, so the column is NOT NULL and is bound and read without null checks.
         */
        public final static Property UpDateTime = new Property(4, long.class, "upDateTime", false, "UP_DATE_TIME");
    }

    /**
     * One converter per list column; each turns a List<String> into the stored text and back.
     */
    private final StringListConverter domainConverter = new StringListConverter();
    private final StringListConverter h5prefixConverter = new StringListConverter();
    private final StringListConverter h5replaceConverter = new StringListConverter();
    private final StringListConverter testConverter = new StringListConverter();

    public OssConfigBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true makes creation a no-op on an existing table; false lets SQLite fail when it already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"OSS_CONFIG_BEAN\" (" +
                "\"DOMAIN\" TEXT," + // 0: domain
                "\"H5PREFIX\" TEXT," + // 1: h5prefix
                "\"H5REPLACE\" TEXT," + // 2: h5replace
                "\"TEST\" TEXT," + // 3: test
                "\"UP_DATE_TIME\" INTEGER NOT NULL);"); // 4: upDateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OSS_CONFIG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OssConfigBean entity) {
        // Resets all five parameters to NULL so a null list is stored as NULL rather than a value
        // from the previous entity.
        stmt.clearBindings();
 
        List<String> domain = entity.getDomain();
        if (domain != null) {
            // The null check comes first, so the converter is only given non-null lists when
            // writing.
            stmt.bindString(1, domainConverter.convertToDatabaseValue(domain));
        }
 
        List<String> h5prefix = entity.getH5prefix();
        if (h5prefix != null) {
            stmt.bindString(2, h5prefixConverter.convertToDatabaseValue(h5prefix));
        }
 
        List<String> h5replace = entity.getH5replace();
        if (h5replace != null) {
            stmt.bindString(3, h5replaceConverter.convertToDatabaseValue(h5replace));
        }
 
        List<String> test = entity.getTest();
        if (test != null) {
            stmt.bindString(4, testConverter.convertToDatabaseValue(test));
        }
        // Always bound, even as 0, because the column is declared NOT NULL.
        stmt.bindLong(5, entity.getUpDateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OssConfigBean entity) {
        // Must match the DatabaseStatement overload in index, converter and null handling.
        stmt.clearBindings();
 
        List<String> domain = entity.getDomain();
        if (domain != null) {
            stmt.bindString(1, domainConverter.convertToDatabaseValue(domain));
        }
 
        List<String> h5prefix = entity.getH5prefix();
        if (h5prefix != null) {
            stmt.bindString(2, h5prefixConverter.convertToDatabaseValue(h5prefix));
        }
 
        List<String> h5replace = entity.getH5replace();
        if (h5replace != null) {
            stmt.bindString(3, h5replaceConverter.convertToDatabaseValue(h5replace));
        }
 
        List<String> test = entity.getTest();
        if (test != null) {
            stmt.bindString(4, testConverter.convertToDatabaseValue(test));
        }
        stmt.bindLong(5, entity.getUpDateTime());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so no key is read from the cursor.
        return null;
    }

    @Override
    public OssConfigBean readEntity(Cursor cursor, int offset) {
        // NULL columns become null lists without calling the converter; non-null text goes through
        // the converter for its own column.
        OssConfigBean entity = new OssConfigBean( //
            cursor.isNull(offset + 0) ? null : domainConverter.convertToEntityProperty(cursor.getString(offset + 0)), // domain
            cursor.isNull(offset + 1) ? null : h5prefixConverter.convertToEntityProperty(cursor.getString(offset + 1)), // h5prefix
            cursor.isNull(offset + 2) ? null : h5replaceConverter.convertToEntityProperty(cursor.getString(offset + 2)), // h5replace
            cursor.isNull(offset + 3) ? null : testConverter.convertToEntityProperty(cursor.getString(offset + 3)), // test
            cursor.getLong(offset + 4) // upDateTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OssConfigBean entity, int offset) {
        entity.setDomain(cursor.isNull(offset + 0) ? null : domainConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setH5prefix(cursor.isNull(offset + 1) ? null : h5prefixConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setH5replace(cursor.isNull(offset + 2) ? null : h5replaceConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setTest(cursor.isNull(offset + 3) ? null : testConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        // Read without an isNull check because the column is NOT NULL.
        entity.setUpDateTime(cursor.getLong(offset + 4));
     }

    @Override
    protected final Void updateKeyAfterInsert(OssConfigBean entity, long rowId) {
        // Rows of this table have no key.
        return null;
    }

    @Override
    public Void getKey(OssConfigBean entity) {
        // Always null: with a Void key the base class has nothing to identify a row by.
        return null;
    }

    @Override
    public boolean hasKey(OssConfigBean entity) {
        // Rows of this table have no key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True matches the setters used by the in-place readEntity above.
        return true;
    }

}
