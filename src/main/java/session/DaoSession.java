/*
 * Creates and holds one instance of each of eleven greenDAO DAOs over one Database. The
 * constructor works in a fixed order of three phases. First it copies each DAO's DaoConfig out of
 * daoConfigMap and gives the copy an identity scope of the requested type. Then it builds each DAO
 * on its copy and this session. Last it registers each DAO under its entity class. The getters
 * only return those final fields.
 */
package session;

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

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.OssConfigBean;
import com.dalrevel.cn.mvp.model.entity.PurseBean;
import com.dalrevel.cn.mvp.model.entity.UpDownBean;
import com.dalrevel.cn.mvp.model.entity.cas.UserCasAuthorizationRecord;
import com.dalrevel.cn.mvp.model.entity.dapp.AuthorizeDapp;
import com.dalrevel.cn.mvp.model.entity.dapp.AuthorizeUeDapp;
import com.dalrevel.cn.mvp.model.entity.dapp.DappBean;
import com.dalrevel.cn.mvp.model.entity.dtc.SaveAddressResult;
import com.dalrevel.cn.mvp.model.entity.onekey.OnekeyAddressResult;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;

/**
 * Session of the DAOs of one DaoMaster: each DAO once, with its identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies. initIdentityScope acts on the copy, so the configs held in the
     * shared map are left untouched.
     */
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig saveAddressResultDaoConfig;
    private final DaoConfig purseBeanDaoConfig;
    private final DaoConfig userCasAuthorizationRecordDaoConfig;
    private final DaoConfig authorizeDappDaoConfig;
    private final DaoConfig dappBeanDaoConfig;
    private final DaoConfig onekeyAddressResultDaoConfig;
    private final DaoConfig upDownBeanDaoConfig;
    private final DaoConfig authorizeUeDappDaoConfig;
    private final DaoConfig ossConfigBeanDaoConfig;
    private final DaoConfig balancesBeanDaoConfig;

    /**
     * Each DAO is built once in the constructor and returned as is by its getter, so all callers
     * of one session share the same DAO and its identity scope.
     */
    private final UserInfoDao userInfoDao;
    private final SaveAddressResultDao saveAddressResultDao;
    private final PurseBeanDao purseBeanDao;
    private final UserCasAuthorizationRecordDao userCasAuthorizationRecordDao;
    private final AuthorizeDappDao authorizeDappDao;
    private final DappBeanDao dappBeanDao;
    private final OnekeyAddressResultDao onekeyAddressResultDao;
    private final UpDownBeanDao upDownBeanDao;
    private final AuthorizeUeDappDao authorizeUeDappDao;
    private final OssConfigBeanDao ossConfigBeanDao;
    private final BalancesBeanDao balancesBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Stores the database in the parent session before any DAO is built on this session.
        super(db);

        // If the map lacks a DAO class, get returns null and clone throws NullPointerException, so
        // the map must hold all eleven DAO classes.
        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        // IdentityScopeType.None leaves the copy without a cache, while Session gives it a cache
        // of loaded entities keyed by primary key.
        userInfoDaoConfig.initIdentityScope(type);

        saveAddressResultDaoConfig = daoConfigMap.get(SaveAddressResultDao.class).clone();
        saveAddressResultDaoConfig.initIdentityScope(type);

        purseBeanDaoConfig = daoConfigMap.get(PurseBeanDao.class).clone();
        purseBeanDaoConfig.initIdentityScope(type);

        userCasAuthorizationRecordDaoConfig = daoConfigMap.get(UserCasAuthorizationRecordDao.class).clone();
        userCasAuthorizationRecordDaoConfig.initIdentityScope(type);

        authorizeDappDaoConfig = daoConfigMap.get(AuthorizeDappDao.class).clone();
        authorizeDappDaoConfig.initIdentityScope(type);

        dappBeanDaoConfig = daoConfigMap.get(DappBeanDao.class).clone();
        dappBeanDaoConfig.initIdentityScope(type);

        onekeyAddressResultDaoConfig = daoConfigMap.get(OnekeyAddressResultDao.class).clone();
        onekeyAddressResultDaoConfig.initIdentityScope(type);

        upDownBeanDaoConfig = daoConfigMap.get(UpDownBeanDao.class).clone();
        upDownBeanDaoConfig.initIdentityScope(type);

        authorizeUeDappDaoConfig = daoConfigMap.get(AuthorizeUeDappDao.class).clone();
        authorizeUeDappDaoConfig.initIdentityScope(type);

        ossConfigBeanDaoConfig = daoConfigMap.get(OssConfigBeanDao.class).clone();
        ossConfigBeanDaoConfig.initIdentityScope(type);

        // Each DAO goes through the same clone-then-scope step. A new DAO needs a pair of lines
        // here, plus its field, construction, registration and getter.
        balancesBeanDaoConfig = daoConfigMap.get(BalancesBeanDao.class).clone();
        balancesBeanDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config is ready. Each one gets its own config copy and a
        // reference to this session.
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        saveAddressResultDao = new SaveAddressResultDao(saveAddressResultDaoConfig, this);
        purseBeanDao = new PurseBeanDao(purseBeanDaoConfig, this);
        userCasAuthorizationRecordDao = new UserCasAuthorizationRecordDao(userCasAuthorizationRecordDaoConfig, this);
        authorizeDappDao = new AuthorizeDappDao(authorizeDappDaoConfig, this);
        dappBeanDao = new DappBeanDao(dappBeanDaoConfig, this);
        onekeyAddressResultDao = new OnekeyAddressResultDao(onekeyAddressResultDaoConfig, this);
        upDownBeanDao = new UpDownBeanDao(upDownBeanDaoConfig, this);
        authorizeUeDappDao = new AuthorizeUeDappDao(authorizeUeDappDaoConfig, this);
        ossConfigBeanDao = new OssConfigBeanDao(ossConfigBeanDaoConfig, this);
        balancesBeanDao = new BalancesBeanDao(balancesBeanDaoConfig, this);

        // Registration maps each entity class to its DAO, so inherited entity-based calls such as
        // insert(entity) or delete(entity) reach the right DAO. An entity class left out here
        // cannot use them.
        registerDao(UserInfo.class, userInfoDao);
        registerDao(SaveAddressResult.class, saveAddressResultDao);
        registerDao(PurseBean.class, purseBeanDao);
        registerDao(UserCasAuthorizationRecord.class, userCasAuthorizationRecordDao);
        registerDao(AuthorizeDapp.class, authorizeDappDao);
        registerDao(DappBean.class, dappBeanDao);
        registerDao(OnekeyAddressResult.class, onekeyAddressResultDao);
        registerDao(UpDownBean.class, upDownBeanDao);
        registerDao(AuthorizeUeDapp.class, authorizeUeDappDao);
        registerDao(OssConfigBean.class, ossConfigBeanDao);
        registerDao(BalancesBean.class, balancesBeanDao);
    }


    /**
     * Like the ten getters below, this returns the instance made in the constructor and never
     * creates a DAO.
     */
    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public SaveAddressResultDao getSaveAddressResultDao() {
        return saveAddressResultDao;
    }

    public PurseBeanDao getPurseBeanDao() {
        return purseBeanDao;
    }

    public UserCasAuthorizationRecordDao getUserCasAuthorizationRecordDao() {
        return userCasAuthorizationRecordDao;
    }

    public AuthorizeDappDao getAuthorizeDappDao() {
        return authorizeDappDao;
    }

    public DappBeanDao getDappBeanDao() {
        return dappBeanDao;
    }

    public OnekeyAddressResultDao getOnekeyAddressResultDao() {
        return onekeyAddressResultDao;
    }

    public UpDownBeanDao getUpDownBeanDao() {
        return upDownBeanDao;
    }

    public AuthorizeUeDappDao getAuthorizeUeDappDao() {
        return authorizeUeDappDao;
    }

    public OssConfigBeanDao getOssConfigBeanDao() {
        return ossConfigBeanDao;
    }

    public BalancesBeanDao getBalancesBeanDao() {
        return balancesBeanDao;
    }

}
