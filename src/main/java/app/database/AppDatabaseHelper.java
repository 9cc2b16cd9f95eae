/*
 * Subclasses the greenDAO open helper so that a schema version bump migrates the existing tables
 * instead of simply discarding them. onUpgrade hands MigrationHelper two things: a listener that
 * drops and recreates the whole schema through DaoMaster, and the list of DAO classes whose tables
 * are carried across. MigrationHelper copies those tables aside, rebuilds the schema through the
 * listener and then restores the rows that still fit the new columns.
 */
package app.database;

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

import org.greenrobot.greendao.database.Database;

import dao.DaoMaster;
import com.github.yuweiguocn.library.greendao.MigrationHelper;

/**
 * 版本更新回调类
 */
public class AppDatabaseHelper extends DaoMaster.OpenHelper {

    /**
     * Passes the database file name and optional cursor factory straight to DaoMaster.OpenHelper;
     * onUpgrade below only runs when the stored schema version differs from DaoMaster's.
     */
    public AppDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }


    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // MigrationHelper calls back into this listener rather than dropping or creating tables
        // itself, so the schema it rebuilds is always whatever DaoMaster currently generates.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                // The ifNotExists flag comes from MigrationHelper, which lets tables it already
                // restored survive the rebuild.
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, UserInfoDao.class,SaveAddressResultDao.class,
                PurseBeanDao.class, UserCasAuthorizationRecordDao.class,  AuthorizeDappDao.class
                , DappBeanDao.class,UserInfoDao.class, SaveAddressResultDao.class
                , UserCasAuthorizationRecordDao.class, OnekeyAddressResultDao.class
                ,PurseBeanDao.class
                ,UpDownBeanDao.class,AuthorizeUeDappDao.class,OssConfigBeanDao.class
                ,BalancesBeanDao.class

        );
    }


}
