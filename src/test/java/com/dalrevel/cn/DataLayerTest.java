package com.dalrevel.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheDoubleStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.dalrevel.cn.greendao.UserInfoDao;
import com.dalrevel.cn.mvp.model.PurseDetailModel;
import com.dalrevel.cn.mvp.model.SplashModel;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.ConfigBean;
import com.dalrevel.cn.mvp.model.entity.OssConfigBean;
import com.dalrevel.cn.mvp.model.entity.PurseHistoryBean.Pursehis;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;
import com.dalrevel.cn.mvp.model.login.UELoginModel;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import app.user.UserInfoStore;
import app.util2.AddressValidator;
import app.util2.AmountTextWatcher;
import app.util2.BigDecimalChecks;
import app.util2.DateUtils;
import app.util2.DecimalPadder;
import app.util2.DomainUtils;
import app.util2.FeeCalculator;
import app.util2.StringUtils;
import backend.BackendServer;
import crypto.AesCipher;
import crypto.CryptoUtils;
import db.DaoManager;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The data layer under the program's own Application (its AppComponent with EncryptionInterceptor,
 * pointed at the backend stand-in): the stored user, a model call both ways encrypted, the crypto
 * contract with the server, the greenDAO converters, and the amount, fee, date and address rules
 * that the transfer and history screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest extends JobTestSupport {

    /**
     * The stored user as the program joins it: the login presenters hand the server's user to
     * UserInfoStore.saveUser(user, true), which keeps it in greenDAO through DaoManager; the next
     * start reads the row flagged current.
     */
    @Test
    public void savedUserIsCurrentSurvivesARestartAndSwitchingKeepsBothAccounts() throws Exception {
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

    /**
     * The splash's order: /api/Auth/GetConfig (plain) hands over the AES key under the app's
     * temporary RSA key; then a model call is AES-encrypted and signed by EncryptionInterceptor,
     * decrypted and answered by the server under the same key, and decrypted by the interceptor
     * into the entity. A refusal comes back the same way as the app's error: its message toasted
     * and the response's result failed.
     */
    @Test
    public void encryptedModelCallComesBackDecryptedAndARefusalAsTheAppsError() throws Exception {
        IRepositoryManager repository = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager();
        SplashModel splash = new SplashModel(repository);
        Map<String, String> keys = CryptoUtils.generateKeyPair();
        keys.put("tmpappid", StringUtils.randomAlphanumeric(32));
        for (Map.Entry<String, String> entry : keys.entrySet()) {
            CacheDoubleStaticUtils.put(entry.getKey(), entry.getValue());
        }
        ConfigBean agreed = splash.getAuthConfig(keys.get("tmpappid"), keys.get("rsa_publickey"),
                AppUtils.getAppPackageName()).blockingFirst().getData();
        CacheDoubleStaticUtils.put("aeskey", CryptoUtils.decrypt(agreed.getAeskey(), keys.get("rsa_privatekey")), 540);

        BaseResponse<ConfigBean> config = splash.getConfig("1700000000", AppUtils.getAppPackageName()).blockingFirst();
        assertTrue(config.isSuccess());
        assertEquals(backend.serverPublicKey(), config.getData().getServerpublickey());
        assertTrue(Math.abs(Long.parseLong(config.getData().getServertime()) - System.currentTimeMillis() / 1000) < 60);
        Map<String, String> sent = backend.lastParams(BackendServer.PATH_CONFIG);
        assertEquals("1700000000", sent.get("updatetime"));
        assertEquals("2", sent.get("clientid")); // the interceptor's common fields, decrypted by the server

        backend.addUser("alice@example.com", "Secret123");
        BaseResponse<UserInfo> refused = new UELoginModel(repository).login("alice@example.com", "Wrong999", 0).blockingFirst();
        assertFalse(refused.isSuccess());
        assertNull(refused.getData());
        assertEquals("The account or password is wrong", refused.getMessage());
        awaitToast("The account or password is wrong");
    }

    /**
     * A call answered -8 refreshes the token and is sent once more; when the refresh call itself is
     * answered -8 too, the call comes back with that answer instead of hanging.
     */
    @Test
    public void expiredCallWhoseRefreshIsExpiredTooComesBack() throws Exception {
        HttpServer expired = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> paths = new CopyOnWriteArrayList<>();
        expired.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            byte[] body = "{\"result\":-8,\"error\":false,\"message\":\"expired\"}".getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        expired.start();
        UserInfo user = user("N1001", "13800000001", "token-a1");
        user.setRsa_privatekey(CryptoUtils.generateKeyPair().get("rsa_privatekey"));
        UserInfoStore.getInstance().saveUser(user, true);
        SplashModel splash = new SplashModel(ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager());
        RetrofitUrlManager.getInstance().setGlobalDomain("http://127.0.0.1:" + expired.getAddress().getPort());
        FutureTask<BaseResponse<ConfigBean>> call = new FutureTask<>(() -> splash.getConfig("1", "app").blockingFirst());
        Thread caller = new Thread(call);
        caller.setDaemon(true);
        caller.start();
        try {
            assertEquals(-8, call.get(20, TimeUnit.SECONDS).getResult());
            assertEquals(Arrays.asList(BackendServer.PATH_CONFIG, BackendServer.PATH_REFRESH_TOKEN, BackendServer.PATH_CONFIG), paths);
        } finally {
            Field global = RetrofitUrlManager.class.getDeclaredField("mGlobalDomain");
            global.setAccessible(true);
            global.set(RetrofitUrlManager.getInstance(), null);
            expired.stop(0);
        }
    }

    /** The crypto contract: what the app's classes encrypt or sign, the server's half reads; and back. */
    @Test
    public void appCryptoAndServerCryptoReadEachOther() throws Exception {
        String json = "{\"amount\":\"100.5\",\"memo\":\"转账 ✓\"}";
        String key = "0123456789abcdef";
        String iv = StringUtils.randomAlphanumeric(16);
        assertEquals(json, server("aesDecrypt", AesCipher.encrypt(json, key, iv), key, iv));
        assertEquals(json, AesCipher.decrypt((String) server("aesEncrypt", json, key, iv), key, iv));
        // A reply under another key decrypts to null: the interceptor then tries the old key. A fixed IV,
        // since under a random one about 1 in 256 wrong-key results still ends in valid padding.
        String fixedIv = "abcdefghijklmnop";
        assertNull(AesCipher.decrypt(AesCipher.encrypt(json, key, fixedIv), "fedcba9876543210", fixedIv));

        String[] serverKeys = (String[]) server("newRsaKeyPair", 2048);
        Map<String, String> appKeys = CryptoUtils.generateKeyPair();
        String longText = json + new String(new char[300]).replace('\0', 'x'); // more than one RSA block
        assertEquals(longText, server("rsaDecrypt", CryptoUtils.encrypt(longText, serverKeys[0]), serverKeys[1]));
        assertEquals(key, CryptoUtils.decrypt((String) server("rsaEncrypt", key, appKeys.get("rsa_publickey")),
                appKeys.get("rsa_privatekey")));

        String cipherText = AesCipher.encrypt(json, key, iv);
        String signature = CryptoUtils.sign(cipherText, appKeys.get("rsa_privatekey"));
        assertEquals(true, server("verify", cipherText, signature, appKeys.get("rsa_publickey")));
        assertEquals(false, server("verify", cipherText + "A", signature, appKeys.get("rsa_publickey")));
    }

    /**
     * greenDAO's converters as the wallet caches balances (BigDecimal columns) and the web screens
     * read the allowed domains (string-list column), across a new start.
     */
    @Test
    public void convertedColumnsSurviveTheDatabase() throws Exception {
        BalancesBean dtt = new BalancesBean();
        dtt.setSymbol("DTT");
        dtt.setBalance(new BigDecimal("1E+3"));
        dtt.setAmount(new BigDecimal("0.000000000000000001"));
        dtt.setTransferFeeRate(new BigDecimal("0.0015"));
        DaoManager.getInstance().getBalancesDao().insertOrReplaceInTx(Arrays.asList(dtt));
        OssConfigBean oss = new OssConfigBean();
        oss.setDomain(Arrays.asList("https://pay.example.com", "wallet.example.co.uk"));
        DaoManager.getInstance().getOssConfigDao().insert(oss);

        restart();
        BalancesBean stored = DaoManager.getInstance().getBalancesDao().loadAll().get(0);
        assertEquals("1000", stored.getBalance().toString());
        assertEquals("0.000000000000000001", stored.getAmount().toPlainString());
        assertEquals(new BigDecimal("0.0015"), stored.getTransferFeeRate());
        assertNull(stored.getMinTransferFee());
        assertEquals(Arrays.asList("https://pay.example.com", "wallet.example.co.uk"),
                DaoManager.getInstance().getOssConfigDao().loadAll().get(0).getDomain());
        assertTrue(DomainUtils.isAllowedUrl("https://h5.example.com/pay?id=1"));
        assertTrue(DomainUtils.isAllowedUrl("https://m.wallet.example.co.uk/"));
        assertFalse(DomainUtils.isAllowedUrl("https://example.co.uk.evil.net/"));
    }

    /** The amount and fee rules of the transfer screens. */
    @Test
    public void amountsAndFees() {
        // The largest amount whose rounded-up fee still fits the balance.
        assertEquals(new BigDecimal("100.00"), FeeCalculator.maxAmountAfterFee(new BigDecimal("101"), new BigDecimal("0.01")));
        BigDecimal max = FeeCalculator.maxAmountAfterFee(new BigDecimal("57.3"), new BigDecimal("0.003"));
        assertTrue(BigDecimalChecks.isWithinLimit(new BigDecimal("57.3"), max, max.multiply(new BigDecimal("0.003"))));
        assertFalse(BigDecimalChecks.isWithinLimit(new BigDecimal("57.3"), max.add(new BigDecimal("0.01")), new BigDecimal("0.18")));
        assertTrue(BigDecimalChecks.isWithinLimit(new BigDecimal("10.00"), new BigDecimal("9.9"), new BigDecimal("0.1")));
        assertEquals(new BigDecimal("5.00"), FeeCalculator.maxAmountAfterFee(new BigDecimal("5"), BigDecimal.ZERO));
        assertEquals(new BigDecimal("0.00"), FeeCalculator.maxAmountAfterFee(BigDecimal.ZERO, new BigDecimal("0.01")));

        // The fee shown: never below the minimum, cut (not rounded) to 6 places.
        BalancesBean usdt = new BalancesBean();
        usdt.setSymbol("USDT");
        usdt.setTransferFeeRate(new BigDecimal("0.001"));
        usdt.setDttPer(new BigDecimal("2"));
        usdt.setMinTransferFee(new BigDecimal("0.5"));
        assertEquals("0.500000", usdt.getHandlingFee(new BigDecimal("100")).toPlainString());
        assertEquals("2.469135", usdt.getHandlingFee(new BigDecimal("1234.5678")).toPlainString());
        assertEquals("1.234567", usdt.getBalanceShow(new BigDecimal("1.2345679")).toPlainString());

        assertEquals("12.34", DecimalPadder.padDecimal("12.3456", 2));
        assertEquals("5.000", DecimalPadder.padDecimal("5", 3));
        assertEquals("1.2000", DecimalPadder.padDecimal("1.2", 4));

        // What the amount fields let the user type.
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.addTextChangedListener(new AmountTextWatcher(field, 8, 2));
        String[][] typed = {{".5", "0.5"}, {"007", "7"}, {"12.345", "12.34"}, {"123456789", "12345678"}, {"1.2.3", "1.23"}};
        for (String[] t : typed) {
            field.setText(t[0]);
            assertEquals(t[0], t[1], field.getText().toString());
        }
    }

    /** The lock fee of a token whose fee rate is not given is zero until one is; then it is worked out. */
    @Test
    public void lockFeeWithoutARateIsZero() {
        BalancesBean usdt = new BalancesBean();
        usdt.setSymbol("USDT");
        usdt.setDttPer(new BigDecimal("2"));
        assertEquals("0.000000", usdt.getPublicChainFee(new BigDecimal("10")).toPlainString());
        usdt.setPublicizeFeeRate(new BigDecimal("0.001"));
        assertEquals("0.020000", usdt.getPublicChainFee(new BigDecimal("10")).toPlainString());
    }

    /** Dates of the history screens and the address checks of the transfer and address-book screens. */
    @Test
    public void historyDatesAndAddresses() {
        String now = DateUtils.formatDateTime(System.currentTimeMillis());
        assertEquals(now, DateUtils.formatDateTime(DateUtils.parseDateTime(now)));
        assertEquals("刚才", DateUtils.formatRelativeTime(now));
        long day = 24 * 60 * 60 * 1000L;
        long yesterday = DateUtils.parseDateTime(now) - day - 60_000;
        assertEquals("昨天 " + DateUtils.formatTime(yesterday), DateUtils.formatRelativeTime(DateUtils.formatDateTime(yesterday)));
        assertEquals("2001-05-06 07:08:09", DateUtils.formatRelativeTime("2001-05-06 07:08:09"));

        // The purse history shows a date above the first entry of each day (createtime in seconds).
        long today = DateUtils.parseDateTime(DateUtils.formatDateWithPattern(System.currentTimeMillis(), "yyyy-MM-dd") + " 12:00:00") / 1000;
        PurseDetailModel model = new PurseDetailModel(null);
        model.updatePurseHistoryList(Arrays.asList(entry(today + 60), entry(today), entry(today - 86400)), 1);
        List<Pursehis> shown = model.getPurseHistoryList();
        assertTrue(shown.get(0).isShowTime());
        assertFalse(shown.get(1).isShowTime());
        assertTrue(shown.get(2).isShowTime());

        assertTrue(AddressValidator.isEthereumAddress("0x52908400098527886E0F7030069857D2E4169EE7"));
        assertFalse(AddressValidator.isEthereumAddress("0x52908400098527886E0F7030069857D2E4169EE"));
        assertFalse(AddressValidator.isEthereumAddress("0x52908400098527886E0F7030069857D2E4169EEG"));
        assertTrue(AddressValidator.isTronAddress("TJRabPrwbZy45sbavfcjinPJC18kjpRTv8"));
        assertFalse(AddressValidator.isTronAddress("AJRabPrwbZy45sbavfcjinPJC18kjpRTv8"));
        assertTrue(AddressValidator.isBitcoinAddress("1BvBMSEYstWetqTFn5Au4m4GFg7xJaNVN2"));
        assertTrue(AddressValidator.isBitcoinAddress("bc1qar0srrr7xfkvy5l643lydnw9re59gtzzwf5mdq"));
        assertFalse(AddressValidator.isBitcoinAddress("BC1QAR0SRRR7XFKVY5L643LYDNW9RE59GTZZWF5MDQ"));
    }

    private static Pursehis entry(long createtime) {
        Pursehis his = new com.dalrevel.cn.mvp.model.entity.PurseHistoryBean().new Pursehis();
        his.setCreatetime(createtime);
        return his;
    }

    /** The backend stand-in's half of the encryption (package-private BackendCrypto). */
    private static Object server(String name, Object... args) throws Exception {
        for (Method method : Class.forName("backend.BackendCrypto").getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                return method.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(name);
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
