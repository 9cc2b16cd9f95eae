/*
 * Maps BalancesBean objects to rows of the BALANCES_BEAN SQLite table for greenDAO's AbstractDao
 * base class, which drives inserts, updates, loads and key handling through the overrides below.
 * The Properties ordinals, the column order in createTable, the 1-based bind indexes and the
 * 0-based cursor offsets all follow one order, so column n is bound at index n+1 and read at
 * offset+n. Eight BigDecimal fields are stored as TEXT through per-column converters, and booleans
 * are stored as INTEGER 1 or 0. The autoincrement row id written back after insert becomes the
 * entity's key.
 */
package com.dalrevel.cn.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalrevel.cn.mvp.model.entity.BalancesBean;

import converter.BigDecimalConverter;

import session.DaoSession;

import java.math.BigDecimal;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BALANCES_BEAN".
*/
public class BalancesBeanDao extends AbstractDao<BalancesBean, Long> {

    /**
     * The table name is also written out literally in the createTable and dropTable SQL, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "BALANCES_BEAN";

    /**
     * Properties of entity BalancesBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property carries its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal must equal the column's position in createTable and the cursor offset
         * used in readEntity. Only Autoid is flagged as the key, and it maps onto SQLite's _id
         * column.
         */
        public final static Property Autoid = new Property(0, Long.class, "autoid", true, "_id");
        public final static Property Symbol = new Property(1, String.class, "symbol", false, "SYMBOL");
        public final static Property Decimals = new Property(2, int.class, "decimals", false, "DECIMALS");
        public final static Property Amount = new Property(3, String.class, "amount", false, "AMOUNT");
        public final static Property DttPer = new Property(4, String.class, "dttPer", false, "DTT_PER");
        public final static Property TransferFeeRate = new Property(5, String.class, "transferFeeRate", false, "TRANSFER_FEE_RATE");
        public final static Property PublicizeFeeRate = new Property(6, String.class, "publicizeFeeRate", false, "PUBLICIZE_FEE_RATE");
        public final static Property MinTransferFee = new Property(7, String.class, "minTransferFee", false, "MIN_TRANSFER_FEE");
        public final static Property Balance = new Property(8, String.class, "balance", false, "BALANCE");
        public final static Property Dividend = new Property(9, String.class, "dividend", false, "DIVIDEND");
        /**
         * Boolean properties such as this one are held in INTEGER NOT NULL columns as 1 or 0.
         */
        public final static Property IsNeedShard = new Property(10, boolean.class, "isNeedShard", false, "IS_NEED_SHARD");
        public final static Property AmountString = new Property(11, String.class, "AmountString", false, "AMOUNT_STRING");
        public final static Property NodeCode = new Property(12, String.class, "nodeCode", false, "NODE_CODE");
        public final static Property IconImage = new Property(13, String.class, "iconImage", false, "ICON_IMAGE");
        public final static Property IsMoveableV2 = new Property(14, int.class, "isMoveableV2", false, "IS_MOVEABLE_V2");
        public final static Property UserListEnable = new Property(15, boolean.class, "userListEnable", false, "USER_LIST_ENABLE");
        public final static Property UserListSelected = new Property(16, boolean.class, "userListSelected", false, "USER_LIST_SELECTED");
        public final static Property UserListPosition = new Property(17, String.class, "userListPosition", false, "USER_LIST_POSITION");
        public final static Property PublicChainFee = new Property(18, String.class, "publicChainFee", false, "PUBLIC_CHAIN_FEE");
    }

    /**
     * There is one converter instance per BigDecimal column. Each is used both when binding its
     * column as TEXT and when turning that column's text back into a BigDecimal. A null field
     * skips the converter in both directions.
     */
    private final BigDecimalConverter amountConverter = new BigDecimalConverter();
    private final BigDecimalConverter dttPerConverter = new BigDecimalConverter();
    private final BigDecimalConverter transferFeeRateConverter = new BigDecimalConverter();
    private final BigDecimalConverter publicizeFeeRateConverter = new BigDecimalConverter();
    private final BigDecimalConverter minTransferFeeConverter = new BigDecimalConverter();
    private final BigDecimalConverter balanceConverter = new BigDecimalConverter();
    private final BigDecimalConverter dividendConverter = new BigDecimalConverter();
    private final BigDecimalConverter publicChainFeeConverter = new BigDecimalConverter();

    /**
     * Both arguments are passed unchanged to AbstractDao.
     */
    public BalancesBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the prefix makes the statement do nothing when the table already
        // exists. With false, creating over an existing table makes SQLite throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SYMBOL is UNIQUE, so a plain insert of a second row with the same non-null symbol fails
        // with a constraint error, while SQLite still allows several NULL symbols. Columns for
        // primitive fields are NOT NULL. The others accept NULL, which is what an unbound
        // parameter writes.
        db.execSQL("CREATE TABLE " + constraint + "\"BALANCES_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoid
                "\"SYMBOL\" TEXT UNIQUE ," + // 1: symbol
                "\"DECIMALS\" INTEGER NOT NULL ," + // 2: decimals
                "\"AMOUNT\" TEXT," + // 3: amount
                "\"DTT_PER\" TEXT," + // 4: dttPer
                "\"TRANSFER_FEE_RATE\" TEXT," + // 5: transferFeeRate
                "\"PUBLICIZE_FEE_RATE\" TEXT," + // 6: publicizeFeeRate
                "\"MIN_TRANSFER_FEE\" TEXT," + // 7: minTransferFee
                "\"BALANCE\" TEXT," + // 8: balance
                "\"DIVIDEND\" TEXT," + // 9: dividend
                "\"IS_NEED_SHARD\" INTEGER NOT NULL ," + // 10: isNeedShard
                "\"AMOUNT_STRING\" TEXT," + // 11: AmountString
                "\"NODE_CODE\" TEXT," + // 12: nodeCode
                "\"ICON_IMAGE\" TEXT," + // 13: iconImage
                "\"IS_MOVEABLE_V2\" INTEGER NOT NULL ," + // 14: isMoveableV2
                "\"USER_LIST_ENABLE\" INTEGER NOT NULL ," + // 15: userListEnable
                "\"USER_LIST_SELECTED\" INTEGER NOT NULL ," + // 16: userListSelected
                "\"USER_LIST_POSITION\" TEXT," + // 17: userListPosition
                "\"PUBLIC_CHAIN_FEE\" TEXT);"); // 18: publicChainFee
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite throw; with true,
        // the drop is skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BALANCES_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills the parameters of an insert or update statement from the entity, using index n+1 for
     * property n. Java nulls are left unbound rather than bound explicitly, so the column receives
     * SQL NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BalancesBean entity) {
        // Clearing first resets every parameter to NULL. If the statement is reused, a null field
        // therefore cannot inherit the value bound for a previous entity.
        stmt.clearBindings();
 
        // A null autoid leaves parameter 1 as NULL, so the INTEGER PRIMARY KEY AUTOINCREMENT
        // column gets a fresh row id from SQLite. updateKeyAfterInsert then copies that id into
        // the entity.
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
 
        String symbol = entity.getSymbol();
        if (symbol != null) {
            stmt.bindString(2, symbol);
        }
        // decimals is a primitive int, so it is bound on every call, widened to long, and has no
        // null case.
        stmt.bindLong(3, entity.getDecimals());
 
        BigDecimal amount = entity.getAmount();
        if (amount != null) {
            // The converter turns the BigDecimal into the text stored in the TEXT column.
            // readEntity applies the same converter in reverse at offset+3.
            stmt.bindString(4, amountConverter.convertToDatabaseValue(amount));
        }
 
        BigDecimal dttPer = entity.getDttPer();
        if (dttPer != null) {
            stmt.bindString(5, dttPerConverter.convertToDatabaseValue(dttPer));
        }
 
        BigDecimal transferFeeRate = entity.getTransferFeeRate();
        if (transferFeeRate != null) {
            stmt.bindString(6, transferFeeRateConverter.convertToDatabaseValue(transferFeeRate));
        }
 
        BigDecimal publicizeFeeRate = entity.getPublicizeFeeRate();
        if (publicizeFeeRate != null) {
            stmt.bindString(7, publicizeFeeRateConverter.convertToDatabaseValue(publicizeFeeRate));
        }
 
        BigDecimal minTransferFee = entity.getMinTransferFee();
        if (minTransferFee != null) {
            stmt.bindString(8, minTransferFeeConverter.convertToDatabaseValue(minTransferFee));
        }
 
        BigDecimal balance = entity.getBalance();
        if (balance != null) {
            stmt.bindString(9, balanceConverter.convertToDatabaseValue(balance));
        }
 
        BigDecimal dividend = entity.getDividend();
        if (dividend != null) {
            stmt.bindString(10, dividendConverter.convertToDatabaseValue(dividend));
        }
        // Example: getIsNeedShard() true binds 1 to parameter 11 (column IS_NEED_SHARD) and false
        // binds 0. readEntity reads the value back as getShort != 0.
        stmt.bindLong(11, entity.getIsNeedShard() ? 1L: 0L);
 
        String AmountString = entity.getAmountString();
        if (AmountString != null) {
            stmt.bindString(12, AmountString);
        }
 
        String nodeCode = entity.getNodeCode();
        if (nodeCode != null) {
            stmt.bindString(13, nodeCode);
        }
 
        String iconImage = entity.getIconImage();
        if (iconImage != null) {
            stmt.bindString(14, iconImage);
        }
        // isMoveableV2 is an int and is stored as is, unlike the three boolean columns around it,
        // which are reduced to 1 or 0.
        stmt.bindLong(15, entity.getIsMoveableV2());
        stmt.bindLong(16, entity.getUserListEnable() ? 1L: 0L);
        stmt.bindLong(17, entity.getUserListSelected() ? 1L: 0L);
 
        String userListPosition = entity.getUserListPosition();
        if (userListPosition != null) {
            stmt.bindString(18, userListPosition);
        }
 
        // The last parameter, 19, matches property ordinal 18. Adding a column means appending it
        // here, in the other bindValues overload, in createTable, in Properties and in both
        // readEntity methods.
        BigDecimal publicChainFee = entity.getPublicChainFee();
        if (publicChainFee != null) {
            stmt.bindString(19, publicChainFeeConverter.convertToDatabaseValue(publicChainFee));
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but for Android's
     * SQLiteStatement. The two must keep identical indexes and null handling so that both paths
     * write the same row.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BalancesBean entity) {
        stmt.clearBindings();
 
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
 
        String symbol = entity.getSymbol();
        if (symbol != null) {
            stmt.bindString(2, symbol);
        }
        stmt.bindLong(3, entity.getDecimals());
 
        BigDecimal amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(4, amountConverter.convertToDatabaseValue(amount));
        }
 
        BigDecimal dttPer = entity.getDttPer();
        if (dttPer != null) {
            stmt.bindString(5, dttPerConverter.convertToDatabaseValue(dttPer));
        }
 
        BigDecimal transferFeeRate = entity.getTransferFeeRate();
        if (transferFeeRate != null) {
            stmt.bindString(6, transferFeeRateConverter.convertToDatabaseValue(transferFeeRate));
        }
 
        BigDecimal publicizeFeeRate = entity.getPublicizeFeeRate();
        if (publicizeFeeRate != null) {
            stmt.bindString(7, publicizeFeeRateConverter.convertToDatabaseValue(publicizeFeeRate));
        }
 
        BigDecimal minTransferFee = entity.getMinTransferFee();
        if (minTransferFee != null) {
            stmt.bindString(8, minTransferFeeConverter.convertToDatabaseValue(minTransferFee));
        }
 
        BigDecimal balance = entity.getBalance();
        if (balance != null) {
            stmt.bindString(9, balanceConverter.convertToDatabaseValue(balance));
        }
 
        BigDecimal dividend = entity.getDividend();
        if (dividend != null) {
            stmt.bindString(10, dividendConverter.convertToDatabaseValue(dividend));
        }
        stmt.bindLong(11, entity.getIsNeedShard() ? 1L: 0L);
 
        String AmountString = entity.getAmountString();
        if (AmountString != null) {
            stmt.bindString(12, AmountString);
        }
 
        String nodeCode = entity.getNodeCode();
        if (nodeCode != null) {
            stmt.bindString(13, nodeCode);
        }
 
        String iconImage = entity.getIconImage();
        if (iconImage != null) {
            stmt.bindString(14, iconImage);
        }
        stmt.bindLong(15, entity.getIsMoveableV2());
        stmt.bindLong(16, entity.getUserListEnable() ? 1L: 0L);
        stmt.bindLong(17, entity.getUserListSelected() ? 1L: 0L);
 
        String userListPosition = entity.getUserListPosition();
        if (userListPosition != null) {
            stmt.bindString(18, userListPosition);
        }
 
        BigDecimal publicChainFee = entity.getPublicChainFee();
        if (publicChainFee != null) {
            stmt.bindString(19, publicChainFeeConverter.convertToDatabaseValue(publicChainFee));
        }
    }

    /**
     * Reads only the key column, where offset is the position at which this table's columns begin
     * in the cursor. A NULL _id is returned as null, which getLong alone cannot express because it
     * returns a primitive.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity through the constructor, whose parameter order must match the column
     * order. Example: with offset 5, symbol is read from cursor column 6 and balance from column
     * 13. Nullable columns are checked with isNull first, since the primitive getters cannot
     * express NULL. BigDecimal columns pass their text through the matching converter.
     */
    @Override
    public BalancesBean readEntity(Cursor cursor, int offset) {
        BalancesBean entity = new BalancesBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // symbol
            cursor.getInt(offset + 2), // decimals
            cursor.isNull(offset + 3) ? null : amountConverter.convertToEntityProperty(cursor.getString(offset + 3)), // amount
            cursor.isNull(offset + 4) ? null : dttPerConverter.convertToEntityProperty(cursor.getString(offset + 4)), // dttPer
            cursor.isNull(offset + 5) ? null : transferFeeRateConverter.convertToEntityProperty(cursor.getString(offset + 5)), // transferFeeRate
            cursor.isNull(offset + 6) ? null : publicizeFeeRateConverter.convertToEntityProperty(cursor.getString(offset + 6)), // publicizeFeeRate
            cursor.isNull(offset + 7) ? null : minTransferFeeConverter.convertToEntityProperty(cursor.getString(offset + 7)), // minTransferFee
            cursor.isNull(offset + 8) ? null : balanceConverter.convertToEntityProperty(cursor.getString(offset + 8)), // balance
            cursor.isNull(offset + 9) ? null : dividendConverter.convertToEntityProperty(cursor.getString(offset + 9)), // dividend
            cursor.getShort(offset + 10) != 0, // isNeedShard
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // AmountString
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // nodeCode
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // iconImage
            cursor.getInt(offset + 14), // isMoveableV2
            cursor.getShort(offset + 15) != 0, // userListEnable
            cursor.getShort(offset + 16) != 0, // userListSelected
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // userListPosition
            cursor.isNull(offset + 18) ? null : publicChainFeeConverter.convertToEntityProperty(cursor.getString(offset + 18)) // publicChainFee
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the current cursor row, using the same
     * offsets and conversions as the constructor-based readEntity. The base class uses it to
     * refresh an instance instead of creating one.
     */
    @Override
    public void readEntity(Cursor cursor, BalancesBean entity, int offset) {
        entity.setAutoid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSymbol(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDecimals(cursor.getInt(offset + 2));
        entity.setAmount(cursor.isNull(offset + 3) ? null : amountConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setDttPer(cursor.isNull(offset + 4) ? null : dttPerConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setTransferFeeRate(cursor.isNull(offset + 5) ? null : transferFeeRateConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setPublicizeFeeRate(cursor.isNull(offset + 6) ? null : publicizeFeeRateConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setMinTransferFee(cursor.isNull(offset + 7) ? null : minTransferFeeConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setBalance(cursor.isNull(offset + 8) ? null : balanceConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setDividend(cursor.isNull(offset + 9) ? null : dividendConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        // Any nonzero stored value reads as true, so both 1 and 2 map to true.
        entity.setIsNeedShard(cursor.getShort(offset + 10) != 0);
        entity.setAmountString(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setNodeCode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIconImage(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsMoveableV2(cursor.getInt(offset + 14));
        entity.setUserListEnable(cursor.getShort(offset + 15) != 0);
        entity.setUserListSelected(cursor.getShort(offset + 16) != 0);
        entity.setUserListPosition(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPublicChainFee(cursor.isNull(offset + 18) ? null : publicChainFeeConverter.convertToEntityProperty(cursor.getString(offset + 18)));
     }
    
    /**
     * The base class calls this after an insert, passing SQLite's row id. Storing the id in autoid
     * makes later updates and deletes of this instance target the new row. Example: inserting into
     * an empty table with autoid null gives rowId 1, so getAutoid() then returns 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(BalancesBean entity, long rowId) {
        entity.setAutoid(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for an entity not yet inserted.
     */
    @Override
    public Long getKey(BalancesBean entity) {
        if(entity != null) {
            return entity.getAutoid();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this reads from the entity directly, so it expects a non-null entity. A true
     * result means the row has been inserted or the key was set by hand.
     */
    @Override
    public boolean hasKey(BalancesBean entity) {
        return entity.getAutoid() != null;
    }

    /**
     * Returning true lets the base class fill an existing instance through the three-argument
     * readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
