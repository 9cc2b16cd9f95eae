package db;

import com.blankj.utilcode.util.Utils;
import session.DaoSession;

import app.cache.store.AuthorizeDappDao2;
import app.cache.store.AuthorizeUeDappDao2;
import app.cache.store.BalancesBeanDao2;
import app.cache.store.DappBeanDao2;
import app.cache.store.DatabaseHelper;
import app.cache.store.OnekeyAddressResultDao2;
import app.cache.store.OssConfigBeanDao2;
import app.cache.store.PurseBeanDao2;
import app.cache.store.UpDownBeanDao2;
import app.cache.store.UserInfoDao2;

/**
 * One place to reach the app's stored tables: each getter wraps the greenDAO dao of one table of
 * the application's database session (DatabaseHelper) in its BaseDao.
 */
public class DaoManager {

    private static volatile DaoManager instance;

    private final UserInfoDao2 userInfoDao;
    private final OnekeyAddressResultDao2 onekeyAddressResultDao;
    private final PurseBeanDao2 purseDao;
    private final BalancesBeanDao2 balancesDao;
    private final DappBeanDao2 dappDao;
    private final OssConfigBeanDao2 ossConfigDao;
    private final UpDownBeanDao2 upDownBeanDao;
    private final AuthorizeDappDao2 authorizeDappDao;
    private final AuthorizeUeDappDao2 authorizeUeDappDao;

    private DaoManager(DaoSession session) {
        userInfoDao = new UserInfoDao2(session.getUserInfoDao());
        onekeyAddressResultDao = new OnekeyAddressResultDao2(session.getOnekeyAddressResultDao());
        purseDao = new PurseBeanDao2(session.getPurseBeanDao());
        balancesDao = new BalancesBeanDao2(session.getBalancesBeanDao());
        dappDao = new DappBeanDao2(session.getDappBeanDao());
        ossConfigDao = new OssConfigBeanDao2(session.getOssConfigBeanDao());
        upDownBeanDao = new UpDownBeanDao2(session.getUpDownBeanDao());
        authorizeDappDao = new AuthorizeDappDao2(session.getAuthorizeDappDao());
        authorizeUeDappDao = new AuthorizeUeDappDao2(session.getAuthorizeUeDappDao());
    }

    /**
     * Opens the database of the running application on first use.
     */
    public static DaoManager getInstance() {
        if (instance == null) {
            synchronized (DaoManager.class) {
                if (instance == null) {
                    instance = new DaoManager(DatabaseHelper.getInstance(Utils.getApp()).getDaoSession());
                }
            }
        }
        return instance;
    }

    public UserInfoDao2 getUserInfoDao() {
        return userInfoDao;
    }

    public OnekeyAddressResultDao2 getOnekeyAddressResultDao() {
        return onekeyAddressResultDao;
    }

    public PurseBeanDao2 getPurseDao() {
        return purseDao;
    }

    public BalancesBeanDao2 getBalancesDao() {
        return balancesDao;
    }

    public DappBeanDao2 getDappDao() {
        return dappDao;
    }

    public OssConfigBeanDao2 getOssConfigDao() {
        return ossConfigDao;
    }

    public UpDownBeanDao2 getUpDownBeanDao() {
        return upDownBeanDao;
    }

    public AuthorizeDappDao2 getAuthorizeDappDao() {
        return authorizeDappDao;
    }

    public AuthorizeUeDappDao2 getAuthorizeUeDappDao() {
        return authorizeUeDappDao;
    }

    /**
     * The dapps the user let read the wallet address (same dao as getAuthorizeDappDao).
     */
    public AuthorizeDappDao2 authorizeDapps() {
        return authorizeDappDao;
    }

    /**
     * The dapps the user let read the account info (same dao as getAuthorizeUeDappDao).
     */
    public AuthorizeUeDappDao2 authorizeUeDapps() {
        return authorizeUeDappDao;
    }
}
