/*
 * Maps UpDownBean objects to rows of the UP_DOWN_BEAN SQLite table through greenDAO's AbstractDao,
 * keyed by a nullable Long autoid stored in the _id column. createTable and dropTable issue the
 * schema SQL. The two bindValues overloads write an entity's 21 fields into statement parameters 1
 * to 21, and the readEntity pair read them back from cursor columns offset to offset+20. Column
 * order is shared by four things: the Properties ordinals, the CREATE TABLE column list, the bind
 * indexes (ordinal plus one) and the cursor offsets, so all four must change together. The
 * FeePursenameInfo field is stored as text, produced and parsed by a FeePursenameInfoConverter
 * held by the DAO.
 */
package com.dalrevel.cn.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalrevel.cn.mvp.model.entity.FeePursenameInfo;
import com.dalrevel.cn.mvp.model.entity.UpDownBean;

import converter.FeePursenameInfoConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import session.DaoSession;

/**
 * DAO for table "UP_DOWN_BEAN".
*/
public class UpDownBeanDao extends AbstractDao<UpDownBean, Long> {

    /**
     * Table name handed to greenDAO; createTable and dropTable spell the same name inline, so a
     * rename has to touch all three places.
     */
    public static final String TABLENAME = "UP_DOWN_BEAN";

    /**
     * Properties of entity UpDownBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make autoid the DAO key, stored in SQLite's
         * conventional _id column; the remaining constants follow with ordinals 1 to 20 in table
         * column order.
         */
        public final static Property Autoid = new Property(0, Long.class, "autoid", true, "_id");
        /**
         * The ID column is declared NOT NULL UNIQUE, so inserting a second row with an existing id
         * value fails with a constraint error rather than adding a duplicate.
         */
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property Purseid = new Property(2, int.class, "purseid", false, "PURSEID");
        public final static Property Pursename = new Property(3, String.class, "pursename", false, "PURSENAME");
        public final static Property Pursepic = new Property(4, String.class, "pursepic", false, "PURSEPIC");
        public final static Property Balance = new Property(5, String.class, "balance", false, "BALANCE");
        public final static Property Balanceshowname = new Property(6, String.class, "balanceshowname", false, "BALANCESHOWNAME");
        public final static Property Freeze = new Property(7, String.class, "freeze", false, "FREEZE");
        public final static Property Purseunit = new Property(8, int.class, "purseunit", false, "PURSEUNIT");
        public final static Property Purseunitname = new Property(9, String.class, "purseunitname", false, "PURSEUNITNAME");
        public final static Property Pursetypeid = new Property(10, int.class, "pursetypeid", false, "PURSETYPEID");
        public final static Property Pursetype = new Property(11, int.class, "pursetype", false, "PURSETYPE");
        public final static Property Pursetypename = new Property(12, String.class, "pursetypename", false, "PURSETYPENAME");
        public final static Property Pursetypepic = new Property(13, String.class, "pursetypepic", false, "PURSETYPEPIC");
        public final static Property Operation = new Property(14, String.class, "operation", false, "OPERATION");
        public final static Property Balanceformat = new Property(15, String.class, "balanceformat", false, "BALANCEFORMAT");
        public final static Property Transactionamount = new Property(16, String.class, "transactionamount", false, "TRANSACTIONAMOUNT");
        public final static Property Pursefromdtcfee = new Property(17, String.class, "pursefromdtcfee", false, "PURSEFROMDTCFEE");
        public final static Property Pursetodtcfee = new Property(18, String.class, "pursetodtcfee", false, "PURSETODTCFEE");
        public final static Property Symbol = new Property(19, String.class, "symbol", false, "SYMBOL");
        /**
         * Declared as String.class because the column holds the converter's text form, not a
         * FeePursenameInfo object.
         */
        public final static Property Feepursenameinfo = new Property(20, String.class, "feepursenameinfo", false, "FEEPURSENAMEINFO");
    }

    /**
     * Single converter instance shared by both bindValues overloads and both readEntity methods,
     * so stored text and parsed objects pass through the same conversion.
     */
    private final FeePursenameInfoConverter feePursenameInfoConverter = new FeePursenameInfoConverter();

    /**
     * Passes the config and session to AbstractDao, which calls the bind, read and key methods
     * below.
     */
    public UpDownBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "UP_DOWN_BEAN" (...), so
        // calling it on an existing table does nothing; with false an existing table makes execSQL
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id AUTOINCREMENT lets SQLite pick the key when autoid is left unbound; the int fields
        // map to NOT NULL INTEGER columns, and SYMBOL is UNIQUE but nullable, so several rows may
        // hold a NULL symbol while two equal non-null symbols conflict.
        db.execSQL("CREATE TABLE " + constraint + "\"UP_DOWN_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoid
                "\"ID\" INTEGER NOT NULL UNIQUE ," + // 1: id
                "\"PURSEID\" INTEGER NOT NULL ," + // 2: purseid
                "\"PURSENAME\" TEXT," + // 3: pursename
                "\"PURSEPIC\" TEXT," + // 4: pursepic
                "\"BALANCE\" TEXT," + // 5: balance
                "\"BALANCESHOWNAME\" TEXT," + // 6: balanceshowname
                "\"FREEZE\" TEXT," + // 7: freeze
                "\"PURSEUNIT\" INTEGER NOT NULL ," + // 8: purseunit
                "\"PURSEUNITNAME\" TEXT," + // 9: purseunitname
                "\"PURSETYPEID\" INTEGER NOT NULL ," + // 10: pursetypeid
                "\"PURSETYPE\" INTEGER NOT NULL ," + // 11: pursetype
                "\"PURSETYPENAME\" TEXT," + // 12: pursetypename
                "\"PURSETYPEPIC\" TEXT," + // 13: pursetypepic
                "\"OPERATION\" TEXT," + // 14: operation
                "\"BALANCEFORMAT\" TEXT," + // 15: balanceformat
                "\"TRANSACTIONAMOUNT\" TEXT," + // 16: transactionamount
                "\"PURSEFROMDTCFEE\" TEXT," + // 17: pursefromdtcfee
                "\"PURSETODTCFEE\" TEXT," + // 18: pursetodtcfee
                "\"SYMBOL\" TEXT UNIQUE ," + // 19: symbol
                "\"FEEPURSENAMEINFO\" TEXT);"); // 20: feepursenameinfo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the drop raises an error if the table is absent; true makes it
        // silent in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UP_DOWN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UpDownBean entity) {
        // Clearing first matters because null fields are skipped below: without it a reused
        // statement would keep the previous entity's value in that parameter instead of NULL.
        stmt.clearBindings();
 
        // A null autoid leaves parameter 1 NULL, so on insert SQLite assigns the next _id, which
        // updateKeyAfterInsert then copies back into the entity.
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
        // Primitive int fields are always bound, matching their NOT NULL columns; the parameter
        // index is the Property ordinal plus one, e.g. id has ordinal 1 and binds at 2.
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getPurseid());
 
        String pursename = entity.getPursename();
        if (pursename != null) {
            stmt.bindString(4, pursename);
        }
 
        String pursepic = entity.getPursepic();
        if (pursepic != null) {
            stmt.bindString(5, pursepic);
        }
 
        String balance = entity.getBalance();
        if (balance != null) {
            stmt.bindString(6, balance);
        }
 
        String balanceshowname = entity.getBalanceshowname();
        if (balanceshowname != null) {
            stmt.bindString(7, balanceshowname);
        }
 
        String freeze = entity.getFreeze();
        if (freeze != null) {
            stmt.bindString(8, freeze);
        }
        stmt.bindLong(9, entity.getPurseunit());
 
        String purseunitname = entity.getPurseunitname();
        if (purseunitname != null) {
            stmt.bindString(10, purseunitname);
        }
        stmt.bindLong(11, entity.getPursetypeid());
        stmt.bindLong(12, entity.getPursetype());
 
        String pursetypename = entity.getPursetypename();
        if (pursetypename != null) {
            stmt.bindString(13, pursetypename);
        }
 
        String pursetypepic = entity.getPursetypepic();
        if (pursetypepic != null) {
            stmt.bindString(14, pursetypepic);
        }
 
        String operation = entity.getOperation();
        if (operation != null) {
            stmt.bindString(15, operation);
        }
 
        String balanceformat = entity.getBalanceformat();
        if (balanceformat != null) {
            stmt.bindString(16, balanceformat);
        }
 
        String transactionamount = entity.getTransactionamount();
        if (transactionamount != null) {
            stmt.bindString(17, transactionamount);
        }
 
        String pursefromdtcfee = entity.getPursefromdtcfee();
        if (pursefromdtcfee != null) {
            stmt.bindString(18, pursefromdtcfee);
        }
 
        String pursetodtcfee = entity.getPursetodtcfee();
        if (pursetodtcfee != null) {
            stmt.bindString(19, pursetodtcfee);
        }
 
        String symbol = entity.getSymbol();
        if (symbol != null) {
            stmt.bindString(20, symbol);
        }
 
        // The object is turned into text by the converter before binding at index 21; a null
        // object leaves the column NULL and the converter is not called.
        FeePursenameInfo feepursenameinfo = entity.getFeepursenameinfo();
        if (feepursenameinfo != null) {
            stmt.bindString(21, feePursenameInfoConverter.convertToDatabaseValue(feepursenameinfo));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UpDownBean entity) {
        // Same binding as the DatabaseStatement overload above, for the platform SQLiteStatement
        // type; a change to one must be mirrored in the other so both paths write identical rows.
        stmt.clearBindings();
 
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getPurseid());
 
        String pursename = entity.getPursename();
        if (pursename != null) {
            stmt.bindString(4, pursename);
        }
 
        String pursepic = entity.getPursepic();
        if (pursepic != null) {
            stmt.bindString(5, pursepic);
        }
 
        String balance = entity.getBalance();
        if (balance != null) {
            stmt.bindString(6, balance);
        }
 
        String balanceshowname = entity.getBalanceshowname();
        if (balanceshowname != null) {
            stmt.bindString(7, balanceshowname);
        }
 
        String freeze = entity.getFreeze();
        if (freeze != null) {
            stmt.bindString(8, freeze);
        }
        stmt.bindLong(9, entity.getPurseunit());
 
        String purseunitname = entity.getPurseunitname();
        if (purseunitname != null) {
            stmt.bindString(10, purseunitname);
        }
        stmt.bindLong(11, entity.getPursetypeid());
        stmt.bindLong(12, entity.getPursetype());
 
        String pursetypename = entity.getPursetypename();
        if (pursetypename != null) {
            stmt.bindString(13, pursetypename);
        }
 
        String pursetypepic = entity.getPursetypepic();
        if (pursetypepic != null) {
            stmt.bindString(14, pursetypepic);
        }
 
        String operation = entity.getOperation();
        if (operation != null) {
            stmt.bindString(15, operation);
        }
 
        String balanceformat = entity.getBalanceformat();
        if (balanceformat != null) {
            stmt.bindString(16, balanceformat);
        }
 
        String transactionamount = entity.getTransactionamount();
        if (transactionamount != null) {
            stmt.bindString(17, transactionamount);
        }
 
        String pursefromdtcfee = entity.getPursefromdtcfee();
        if (pursefromdtcfee != null) {
            stmt.bindString(18, pursefromdtcfee);
        }
 
        String pursetodtcfee = entity.getPursetodtcfee();
        if (pursetodtcfee != null) {
            stmt.bindString(19, pursetodtcfee);
        }
 
        String symbol = entity.getSymbol();
        if (symbol != null) {
            stmt.bindString(20, symbol);
        }
 
        FeePursenameInfo feepursenameinfo = entity.getFeepursenameinfo();
        if (feepursenameinfo != null) {
            stmt.bindString(21, feePursenameInfoConverter.convertToDatabaseValue(feepursenameinfo));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of the entity's slice, so offset 0 reads _id for a
        // plain query, and a NULL _id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UpDownBean readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus the Property ordinal; for a cursor whose entity columns
        // start at 5, autoid comes from column 5 and feepursenameinfo from column 25. Nullable
        // columns test isNull first so they come back as null, while int columns use getInt
        // directly because their NOT NULL constraint guarantees a value.
        UpDownBean entity = new UpDownBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoid
            cursor.getInt(offset + 1), // id
            cursor.getInt(offset + 2), // purseid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pursename
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pursepic
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // balance
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // balanceshowname
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // freeze
            cursor.getInt(offset + 8), // purseunit
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // purseunitname
            cursor.getInt(offset + 10), // pursetypeid
            cursor.getInt(offset + 11), // pursetype
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // pursetypename
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // pursetypepic
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // operation
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // balanceformat
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // transactionamount
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // pursefromdtcfee
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // pursetodtcfee
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // symbol
            cursor.isNull(offset + 20) ? null : feePursenameInfoConverter.convertToEntityProperty(cursor.getString(offset + 20)) // feepursenameinfo
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UpDownBean entity, int offset) {
        // Refills an existing instance with the same column mapping as the constructor-based
        // readEntity, so the two methods must be kept in step whenever columns change.
        entity.setAutoid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setPurseid(cursor.getInt(offset + 2));
        entity.setPursename(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPursepic(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBalance(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBalanceshowname(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFreeze(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPurseunit(cursor.getInt(offset + 8));
        entity.setPurseunitname(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPursetypeid(cursor.getInt(offset + 10));
        entity.setPursetype(cursor.getInt(offset + 11));
        entity.setPursetypename(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPursetypepic(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setOperation(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setBalanceformat(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTransactionamount(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPursefromdtcfee(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPursetodtcfee(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSymbol(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // A NULL column sets the field to null without invoking the converter; otherwise the
        // stored text is parsed back into a FeePursenameInfo.
        entity.setFeepursenameinfo(cursor.isNull(offset + 20) ? null : feePursenameInfoConverter.convertToEntityProperty(cursor.getString(offset + 20)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UpDownBean entity, long rowId) {
        // Writes the rowid returned by the insert into autoid, so after insert the entity carries
        // the same key that getKey and hasKey report.
        entity.setAutoid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UpDownBean entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getAutoid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UpDownBean entity) {
        // Unlike getKey this dereferences entity directly, so it needs a non-null argument; an
        // entity with no autoid set, such as one not yet inserted, reports false.
        return entity.getAutoid() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
