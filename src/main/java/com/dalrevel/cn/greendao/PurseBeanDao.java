/*
 * Stores PurseBean objects in the PURSE_BEAN table of 22 columns. The store key autoid is kept
 * apart from the server's id and purseid values. Eight fields are primitive ints held in NOT NULL
 * columns and always written and read directly. The remaining text fields are nullable and guarded
 * by null checks. The AbstractDao base class uses createTable and dropTable for the schema, the
 * bindValues overloads to fill insert and update statements, and the readEntity methods to build
 * or refill objects. It uses updateKeyAfterInsert to copy SQLite's new row id into autoid.
 * Property ordinal n maps to bind index n + 1 and cursor position offset + n throughout, so a
 * column change touches every method here.
 */
package com.dalrevel.cn.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalrevel.cn.mvp.model.entity.PurseBean;

import session.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PURSE_BEAN".
 * The key is autoid; Id is the purse's own id from the server.
 */
public class PurseBeanDao extends AbstractDao<PurseBean, Long> {

    public static final String TABLENAME = "PURSE_BEAN";

    /**
     * Properties of entity PurseBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only autoid is flagged as primary key; it lives in the column _id, while Id below is an
         * ordinary column.
         */
        public final static Property Autoid = new Property(0, Long.class, "autoid", true, "_id");
        /**
         * A plain int in a NOT NULL column; many rows may share the same value, since nothing here
         * makes it unique.
         */
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        /**
         * Primitive int, so the column is NOT NULL and an unset value is stored as 0.
         */
        public final static Property Purseid = new Property(2, int.class, "purseid", false, "PURSEID");
        public final static Property Pursename = new Property(3, String.class, "pursename", false, "PURSENAME");
        public final static Property Pursepic = new Property(4, String.class, "pursepic", false, "PURSEPIC");
        public final static Property Balance = new Property(5, String.class, "balance", false, "BALANCE");
        public final static Property Balanceshowname = new Property(6, String.class, "balanceshowname", false, "BALANCESHOWNAME");
        public final static Property Freeze = new Property(7, String.class, "freeze", false, "FREEZE");
        /**
         * Like id, purseid, pursetypeid, pursetype and added, an int that can never be stored as
         * NULL.
         */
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
        /**
         * Ordinal 19, so added binds at parameter 20 and reads at offset + 19.
         */
        public final static Property Added = new Property(19, int.class, "added", false, "ADDED");
        public final static Property Optype = new Property(20, String.class, "optype", false, "OPTYPE");
        /**
         * Last ordinal, 21; the statement therefore has 22 parameters, one per column including
         * _id.
         */
        public final static Property Detailurl = new Property(21, String.class, "detailurl", false, "DETAILURL");
    }

    public PurseBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true leaves an existing table untouched; false makes SQLite fail if the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here matches the Property ordinals; INTEGER NOT NULL columns correspond
        // exactly to the int fields of the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"PURSE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoid
                "\"ID\" INTEGER NOT NULL ," + // 1: id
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
                "\"ADDED\" INTEGER NOT NULL ," + // 19: added
                "\"OPTYPE\" TEXT," + // 20: optype
                "\"DETAILURL\" TEXT);"); // 21: detailurl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // All stored purses are lost when the table is dropped; with ifExists false a missing
        // table makes SQLite fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PURSE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PurseBean entity) {
        // Clearing leaves every parameter NULL, so a null text field skipped below stores NULL
        // instead of whatever this reused statement held before.
        stmt.clearBindings();
 
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            // A null autoid stays NULL, so AUTOINCREMENT assigns the next row id on insert, e.g. 1
            // in an empty table.
            stmt.bindLong(1, autoid);
        }
        // Primitive ints are bound unconditionally and widened to long; an unset id is stored as
        // 0.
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
        // Ordinal 8 binds at 9; the int columns are interleaved with text columns, so the index
        // shift by one must be kept everywhere.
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
        // added has ordinal 19 and therefore parameter 20.
        stmt.bindLong(20, entity.getAdded());
 
        String optype = entity.getOptype();
        if (optype != null) {
            stmt.bindString(21, optype);
        }
 
        String detailurl = entity.getDetailurl();
        if (detailurl != null) {
            // detailurl, ordinal 21, fills the last parameter, 22.
            stmt.bindString(22, detailurl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PurseBean entity) {
        // Same indexes, null checks and unconditional int binds as the DatabaseStatement overload;
        // both must stay identical.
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
        stmt.bindLong(20, entity.getAdded());
 
        String optype = entity.getOptype();
        if (optype != null) {
            stmt.bindString(21, optype);
        }
 
        String detailurl = entity.getDetailurl();
        if (detailurl != null) {
            stmt.bindString(22, detailurl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL autoid instead of the number getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PurseBean readEntity(Cursor cursor, int offset) {
        // Column k is read at offset + k, so with offset 0 detailurl comes from column 21 and with
        // offset 3 from column 24; int columns use getInt without an isNull check because they are
        // NOT NULL.
        PurseBean entity = new PurseBean( //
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
            cursor.getInt(offset + 19), // added
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // optype
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // detailurl
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PurseBean entity, int offset) {
        // Refills the given object in place from the same positions as the constructor path,
        // replacing every field including autoid.
        entity.setAutoid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Read directly with getInt, since the column cannot hold NULL.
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
        // Position offset + 19, matching ordinal 19 of added.
        entity.setAdded(cursor.getInt(offset + 19));
        entity.setOptype(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setDetailurl(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }

    @Override
    protected final Long updateKeyAfterInsert(PurseBean entity, long rowId) {
        // Writes SQLite's new row id into autoid, not id, so later updates and deletes of this
        // object target the right row.
        entity.setAutoid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PurseBean entity) {
        if(entity != null) {
            // The key is autoid; a null entity yields a null key.
            return entity.getAutoid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PurseBean entity) {
        // Checks autoid, not id; the entity must not be null, and a null autoid means the purse
        // has not been inserted.
        return entity.getAutoid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True matches the setters used for the key after insert and for refilling objects.
        return true;
    }

}
