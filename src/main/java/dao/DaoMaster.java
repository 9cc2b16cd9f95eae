package dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dalrevel.cn.greendao.AuthorizeDappDao;
import com.dalrevel.cn.greendao.AuthorizeUeDappDao;
import com.dalrevel.cn.greendao.BalancesBeanDao;
import com.dalrevel.cn.greendao.DappBeanDao;
import com.dalrevel.cn.greendao.OnekeyAddressResultDao;
import com.dalrevel.cn.greendao.OssConfigBeanDao;
import com.dalrevel.cn.greendao.PurseBeanDao;
import com.dalrevel.cn.greendao.SaveAddressResultDao;
import com.dalrevel.cn.greendao.UpDownBeanDao;
import com.dalrevel.cn.greendao.UserCasAuthorizationRecordDao;
import com.dalrevel.cn.greendao.UserInfoDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import session.DaoSession;

/**
 * Master of DAO (schema version 1): knows all DAOs and creates or drops their tables.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        UserInfoDao.createTable(db, ifNotExists);
        SaveAddressResultDao.createTable(db, ifNotExists);
        PurseBeanDao.createTable(db, ifNotExists);
        UserCasAuthorizationRecordDao.createTable(db, ifNotExists);
        AuthorizeDappDao.createTable(db, ifNotExists);
        DappBeanDao.createTable(db, ifNotExists);
        OnekeyAddressResultDao.createTable(db, ifNotExists);
        UpDownBeanDao.createTable(db, ifNotExists);
        AuthorizeUeDappDao.createTable(db, ifNotExists);
        OssConfigBeanDao.createTable(db, ifNotExists);
        BalancesBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        UserInfoDao.dropTable(db, ifExists);
        SaveAddressResultDao.dropTable(db, ifExists);
        PurseBeanDao.dropTable(db, ifExists);
        UserCasAuthorizationRecordDao.dropTable(db, ifExists);
        AuthorizeDappDao.dropTable(db, ifExists);
        DappBeanDao.dropTable(db, ifExists);
        OnekeyAddressResultDao.dropTable(db, ifExists);
        UpDownBeanDao.dropTable(db, ifExists);
        AuthorizeUeDappDao.dropTable(db, ifExists);
        OssConfigBeanDao.dropTable(db, ifExists);
        BalancesBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(SaveAddressResultDao.class);
        registerDaoClass(PurseBeanDao.class);
        registerDaoClass(UserCasAuthorizationRecordDao.class);
        registerDaoClass(AuthorizeDappDao.class);
        registerDaoClass(DappBeanDao.class);
        registerDaoClass(OnekeyAddressResultDao.class);
        registerDaoClass(UpDownBeanDao.class);
        registerDaoClass(AuthorizeUeDappDao.class);
        registerDaoClass(OssConfigBeanDao.class);
        registerDaoClass(BalancesBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}; upgrades are left to the subclass.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }

}
