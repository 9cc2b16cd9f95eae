package com.dalrevel.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.Utils;
import com.dalrevel.cn.greendao.UserInfoDao;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;

import java.lang.reflect.Field;
import java.util.List;

import app.user.UserInfoStore;
import db.DaoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The stored user as the program joins it: the login presenters hand the server's user to
 * UserInfoStore.saveUser(user, true), which keeps it in greenDAO through DaoManager; the next start
 * reads the row flagged current. Runs on the program's unencrypted database (its "isTestMode" switch).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataLayerTest {

    @Test
    public void savedUserIsCurrentSurvivesARestartAndSwitchingKeepsBothAccounts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        CacheDoubleUtils.getInstance().put("isTestMode", true);

        UserInfoStore store = UserInfoStore.getInstance();
        assertFalse(store.isLoggedIn());
        assertNull(store.getCurrentUser());

        // First login: alice.
        store.saveUser(user("N1001", "13800000001", "token-a1"), true);
        assertEquals("N1001", store.getCurrentUser().getNodecode());
        assertEquals("token-a1", store.getAccessToken());
        store.setNodeName("Alice");

        // A new start reads the same user from the database.
        store = restart();
        assertTrue(store.isLoggedIn());
        assertEquals("N1001", store.getNodeCode());
        assertEquals("Alice", store.getNodeName());
        assertEquals("13800000001", store.getMobile());

        // Switch to bob: both rows stay, only bob is current.
        store.saveUser(user("N1002", "13800000002", "token-b1"), true);
        assertEquals("N1002", store.getCurrentUser().getNodecode());
        assertEquals("token-b1", store.getAccessToken());
        List<UserInfo> rows = DaoManager.getInstance().getUserInfoDao().loadAll();
        assertEquals(2, rows.size());
        assertEquals("N1002", onlyCurrent().getNodecode());

        // Switch back to alice with a login answer that carries no name or phone: it is merged into
        // her stored row, so what was kept before stays and the new token replaces the old one.
        store.saveUser(user("N1001", null, "token-a2"), true);
        assertEquals("N1001", store.getCurrentUser().getNodecode());
        assertEquals("token-a2", store.getAccessToken());
        assertEquals("Alice", store.getNodeName());
        assertEquals("13800000001", store.getMobile());
        assertEquals(2, DaoManager.getInstance().getUserInfoDao().loadAll().size());
        assertEquals("N1001", onlyCurrent().getNodecode());

        store = restart();
        assertEquals("N1001", store.getNodeCode());
        assertEquals("token-a2", store.getAccessToken());
        assertEquals("Alice", store.getNodeName());
    }

    /** A user as the login answer gives it, with the keys the presenter adds (all NOT NULL columns). */
    private static UserInfo user(String nodecode, String mobile, String token) {
        UserInfo user = new UserInfo();
        user.setNodecode(nodecode);
        user.setMobileno(mobile);
        user.setAccesstoken(token);
        user.setRefreshtoken("refresh-" + token);
        user.setServerpublickey("server-key");
        user.setAeskey("0123456789abcdef");
        user.setRsa_privatekey("private-key-of-" + nodecode);
        return user;
    }

    private static UserInfo onlyCurrent() {
        List<UserInfo> current = DaoManager.getInstance().getUserInfoDao().queryBuilder()
                .where(UserInfoDao.Properties.IsCurrent.eq(true)).list();
        assertEquals(1, current.size());
        return current.get(0);
    }

    /** Drops the store's in-memory state, as a new process would, and lets it read the database again. */
    private static UserInfoStore restart() throws Exception {
        Field instance = UserInfoStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // A fresh DAO session too, so nothing comes from greenDAO's identity scope.
        Field session = app.cache.store.DatabaseHelper.class.getDeclaredField("daoSession");
        session.setAccessible(true);
        session.set(app.cache.store.DatabaseHelper.getInstance(Utils.getApp()), null);
        Field manager = DaoManager.class.getDeclaredField("instance");
        manager.setAccessible(true);
        manager.set(null, null);
        UserInfoStore store = UserInfoStore.getInstance();
        assertNotNull(store);
        return store;
    }
}
