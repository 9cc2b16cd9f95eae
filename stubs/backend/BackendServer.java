// Backend stand-in: the app's real server can't be had. A small HTTP server on 127.0.0.1 with its
// state in memory, answering the ApiService paths that the start and the account screens call
// (configuration with the start advertisement, SMS code, register, log in by password or code,
// reset the login password, refresh the token) from what it is sent, and speaking the app's own
// request/response encryption as app/core/EncryptionInterceptor expects (see BackendCrypto). The
// pages the configuration names are plain HTML pages under /page/ (their name and query).
// The app reaches it through its base-domain setting; the start command and the tests start it.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {

    public static final String PATH_AUTH_CONFIG = "/api/Auth/GetConfig";
    public static final String PATH_CONFIG = "/api/Sys/GetConfig";
    public static final String PATH_SEND_SMS = "/api/Sys/SendSms";
    public static final String PATH_REGISTER = "/api/Sys/Reg";
    public static final String PATH_LOGIN = "/api/Auth/Login";
    public static final String PATH_REFRESH_TOKEN = "/api/Auth/RefreshToken";
    public static final String PATH_EDIT_LOGIN_PWD = "/api/Sys/EditLoginPwd";
    /** The pages the configuration names live here, each a plain HTML page (see {@link #page}). */
    public static final String PATH_PAGES = "/page/";

    /** Transfers between users (HomeHandlers): the fee rule's rate, paid from the DOS purse. */
    static final BigDecimal TRANSFER_FEE_RATE = new BigDecimal("0.01");
    /** The address book's networks: id, abridge (what the app saves as the network), name. */
    static final String[][] ADDRESS_NETWORKS = {{"1", "DTC", "DTC"}, {"2", "ETH", "Ethereum"}};
    /** ConfigBean's page addresses, each a page of that name under {@link #PATH_PAGES}. */
    private static final String[] PAGE_KEYS = {"paycode", "authorizehelp", "authorizpayprotocol", "privacyprotocol",
            "touchidprotocol", "regprotocol1", "regprotocol2", "hhlcasprotocol", "antifraud", "tokenmall_searchresult",
            "tokenmall_productdetail", "tokenmall_productlist", "tokenmall_productcategory", "tokenmall_mytokengoods",
            "tokenallmanager", "receiptqrcode", "scancollectioncode", "pickuprecord", "stockinurl", "minpicurl",
            "onekeyupgradeurl"};

    /** The app's result codes (BaseResponse.result, read by EncryptionInterceptor and the presenters). */
    static final int OK = 1;
    static final int FAILED = -1;
    static final int LOGIN_AGAIN = -7;
    static final int TOKEN_EXPIRED = -8;

    /** GetCodeResaon: why a code is asked for. */
    private static final String REASON_REGISTER = "1";
    private static final String REASON_FORGET_PASSWORD = "2";
    private static final String REASON_LOGIN = "3";

    private static final long SMS_CODE_LIFETIME_MS = 10 * 60 * 1000L;

    private final Gson gson = new Gson();
    private final String serverPublicKey;
    private final String serverPrivateKey;
    private final byte[] tokenSecret;

    /** tmpappid -> keys agreed in /api/Auth/GetConfig before anyone logs in. */
    private final Map<String, Session> tmpSessions = new ConcurrentHashMap<>();
    /** access token -> the logged-in session that holds it. */
    private final Map<String, Session> userSessions = new ConcurrentHashMap<>();
    /** nodecode -> account. */
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    /** account string as sent (phone with its country code, or e-mail) -> last code issued. */
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final Map<String, Map<String, String>> lastParams = new ConcurrentHashMap<>();
    private final List<String> handledPaths = Collections.synchronizedList(new ArrayList<String>());

    /** Paths answered by the parts' handler classes (see {@link #PARTS}). */
    private final Map<String, Handler> partHandlers = new ConcurrentHashMap<>();

    private volatile Advertisement advertisement;
    private volatile Release latestRelease;
    private volatile long configUpdateTime = System.currentTimeMillis() / 1000;
    private volatile long accessTokenLifetimeSeconds = 2 * 60 * 60;

    private HttpServer server;
    private ExecutorService executor;

    public BackendServer() {
        try {
            String[] keys = BackendCrypto.newRsaKeyPair(2048);
            serverPublicKey = keys[0];
            serverPrivateKey = keys[1];
        } catch (Exception e) {
            throw new IllegalStateException("no RSA on this JVM", e);
        }
        tokenSecret = BackendCrypto.randomString(32).getBytes(StandardCharsets.UTF_8);
        for (String part : PARTS) {
            try {
                Class.forName("backend." + part).getMethod("install", BackendServer.class).invoke(null, this);
            } catch (ClassNotFoundException e) {
                // that part has no handlers yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("could not install " + part, e);
            }
        }
    }

    /**
     * The parts' handler classes in package backend, each with a static install(BackendServer) that
     * calls {@link #route} for the paths of its screens.
     */
    static final String[] PARTS = {"AccountHandlers", "HomeHandlers", "WalletHandlers", "CardHandlers",
            "BarterHandlers", "MeHandlers", "PayHandlers", "WebHandlers"};

    /** Answers one path: the reply's JSON (see {@link #success} and {@link #refuse}). */
    public interface Handler {
        String handle(Call call);
    }

    public void route(String path, Handler handler) {
        partHandlers.put(path, handler);
    }

    // ---------------------------------------------------------------- life cycle

    /** Listens on 127.0.0.1 at the given port (0: any free one). */
    public synchronized BackendServer start(int port) throws IOException {
        if (server != null) {
            throw new IllegalStateException("already started");
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    public synchronized int port() {
        if (server == null) {
            throw new IllegalStateException("not started");
        }
        return server.getAddress().getPort();
    }

    /** For example "http://127.0.0.1:40123/"; ApiService's paths are absolute under it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    // ---------------------------------------------------------------- test hooks

    /** The last code issued to this account (as the app sent it), or null. */
    public synchronized String lastSmsCode(String account) {
        SmsCode code = smsCodes.get(account);
        return code == null ? null : code.code;
    }

    /** From the next configuration on, the start advertisement shows this picture for this many seconds. */
    public void setAdvertisement(String picUrl, int seconds) {
        setAdvertisement(picUrl, null, seconds);
    }

    public void setAdvertisement(String picUrl, String adUrl, int seconds) {
        advertisement = new Advertisement(picUrl, adUrl, seconds);
        configUpdateTime = System.currentTimeMillis() / 1000;
    }

    /** Offers a newer app version with the configuration (its download URL and release notes); null: none. */
    public void setLatestRelease(String version, String url, String notes) {
        latestRelease = version == null ? null : new Release(version, url, notes);
    }

    public void clearAdvertisement() {
        advertisement = null;
        configUpdateTime = System.currentTimeMillis() / 1000;
    }

    /** Creates an account directly, as registering would; returns its node code. */
    public synchronized String addUser(String account, String password) {
        Account existing = findAccount(account);
        if (existing != null) {
            throw new IllegalArgumentException("already registered: " + account);
        }
        return createAccount(account, password).nodecode;
    }

    /** Sets the account's pay password (the one every part's payments check). */
    public synchronized void setPayPassword(String nodecode, String payPassword) {
        Account account = accounts.get(nodecode);
        account.paySalt = BackendCrypto.randomString(16);
        account.payPasswordHash = Account.hash(account.paySalt, payPassword);
    }

    public synchronized boolean hasPayPassword(String nodecode) {
        Account account = accounts.get(nodecode);
        return account != null && account.payPasswordHash != null;
    }

    public synchronized boolean payPasswordMatches(String nodecode, String payPassword) {
        Account account = accounts.get(nodecode);
        return account != null && account.payPasswordHash != null && payPassword != null
                && MessageDigest.isEqual(Account.hash(account.paySalt, payPassword).getBytes(StandardCharsets.UTF_8),
                account.payPasswordHash.getBytes(StandardCharsets.UTF_8));
    }

    /** True when this is the account's login password. */
    public synchronized boolean passwordMatches(String nodecode, String password) {
        Account account = accounts.get(nodecode);
        return account != null && password != null && account.passwordMatches(password);
    }

    /** Changes the account's login password (the security screen's change, after its code). */
    public synchronized void setPassword(String nodecode, String password) {
        accounts.get(nodecode).setPassword(password);
    }

    /** The key that fingerprint login (logintype 2) must send; null switches it off. */
    public synchronized void setFingerprintKey(String nodecode, String key) {
        accounts.get(nodecode).fingerprintKey = key;
    }

    /** The balance of one of the account's purses, by coin (USDT, DOS, UE, ...); zero when it has none. */
    public synchronized BigDecimal purseBalance(String nodecode, String coin) {
        Account account = accounts.get(nodecode);
        BigDecimal balance = account == null ? null : account.purses.get(coin.toUpperCase());
        return balance == null ? BigDecimal.ZERO : balance;
    }

    public synchronized void setPurseBalance(String nodecode, String coin, BigDecimal balance) {
        accounts.get(nodecode).purses.put(coin.toUpperCase(), balance);
    }

    /** Lifetime of the access tokens issued from now on (the JWT "exp" claim). */
    public void setAccessTokenLifetimeSeconds(long seconds) {
        accessTokenLifetimeSeconds = seconds;
    }

    /** The server's RSA public key, as the configuration hands it out. */
    public String serverPublicKey() {
        return serverPublicKey;
    }

    /** The decrypted parameters of the last request to this path, or null. */
    public Map<String, String> lastParams(String path) {
        return lastParams.get(path);
    }

    /** Paths answered so far, in order. */
    public List<String> handledPaths() {
        synchronized (handledPaths) {
            return new ArrayList<>(handledPaths);
        }
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        boolean page = exchange.getRequestURI().getPath().startsWith(PATH_PAGES);
        try {
            reply = page ? Reply.plain(200, page(exchange.getRequestURI().getPath(), exchange.getRequestURI().getQuery()))
                    : answer(exchange);
        } catch (Exception e) {
            reply = Reply.plain(500, failure(FAILED, "server error: " + e));
        }
        byte[] body = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (page ? "text/html" : "application/json") + "; charset=utf-8");
        if (reply.aesIv != null) {
            exchange.getResponseHeaders().set("aesiv", reply.aesIv);
        }
        exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Undoes what EncryptionInterceptor did to the request: a POST body is JSON, AES-encrypted with
     * the session's key when it carries "aesiv" (and then signed in "signbody" with the client's
     * private key); a GET query is AES-encrypted and signed in "signquery". The session is the
     * logged-in one named by "accesstoken", else the one "tmpappid" names. An encrypted request
     * gets its answer encrypted with the same key under a fresh "aesiv".
     */
    private Reply answer(HttpExchange exchange) throws IOException {
        Headers headers = exchange.getRequestHeaders();
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        String aesIv = headers.getFirst("aesiv");
        String accessToken = headers.getFirst("accesstoken");
        String tmpAppId = headers.getFirst("tmpappid");

        Session session = null;
        if (notEmpty(accessToken)) {
            session = userSessions.get(accessToken);
            if (session == null) {
                return Reply.plain(200, failure(LOGIN_AGAIN, "Your login has expired, please log in again"));
            }
        } else if (notEmpty(tmpAppId)) {
            session = tmpSessions.get(tmpAppId);
        }

        String payload;
        boolean encrypted = notEmpty(aesIv);
        if ("POST".equals(method)) {
            payload = readBody(exchange.getRequestBody()).trim();
            if (encrypted && !payload.isEmpty()) {
                String problem = checkSigned(session, payload, headers.getFirst("signbody"));
                if (problem != null) {
                    return Reply.plain(200, failure(FAILED, problem));
                }
                payload = session.decrypt(payload, aesIv);
                if (payload == null) {
                    return Reply.plain(200, failure(FAILED, "The request could not be decrypted"));
                }
            }
        } else if ("GET".equals(method)) {
            payload = exchange.getRequestURI().getRawQuery();
            if (encrypted && notEmpty(payload)) {
                String cipherText = urlDecode(payload);
                String problem = checkSigned(session, cipherText, headers.getFirst("signquery"));
                if (problem != null) {
                    return Reply.plain(200, failure(FAILED, problem));
                }
                payload = session.decrypt(cipherText, aesIv);
                if (payload == null) {
                    return Reply.plain(200, failure(FAILED, "The request could not be decrypted"));
                }
            }
        } else {
            return Reply.plain(405, failure(FAILED, "method not allowed: " + method));
        }

        Call call = new Call(path, headers, parseParams(payload), session);
        lastParams.put(path, Collections.unmodifiableMap(call.params));
        handledPaths.add(path);

        if (session != null && session.accessToken != null && !PATH_REFRESH_TOKEN.equals(path)
                && session.isExpired()) {
            return Reply.plain(200, failure(TOKEN_EXPIRED, "The access token has expired"));
        }

        String json = route(call);
        if (json == null) {
            return Reply.plain(404, failure(FAILED, "no handler for " + path));
        }
        if (encrypted && session != null) {
            String iv = BackendCrypto.randomString(16);
            try {
                return new Reply(200, BackendCrypto.aesEncrypt(json, session.aesKey, iv), iv);
            } catch (Exception e) {
                return Reply.plain(500, failure(FAILED, "could not encrypt the reply"));
            }
        }
        return Reply.plain(200, json);
    }

    /** True when the address book's networks (the configuration's list) hold this id and abridge. */
    static boolean isAddressNetwork(String id, String abridge) {
        for (String[] network : ADDRESS_NETWORKS) {
            if (network[0].equals(id) && network[1].equals(abridge)) {
                return true;
            }
        }
        return false;
    }

    /** A page the configuration names: its name as the title, and the query it was given. */
    private static String page(String path, String query) {
        String title = escapeHtml(path.substring(PATH_PAGES.length()));
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + escapeHtml(query == null ? "" : query) + "</p></body></html>";
    }

    private static String escapeHtml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String checkSigned(Session session, String cipherText, String signature) {
        if (session == null) {
            return "Unknown session, fetch the configuration again";
        }
        if (!BackendCrypto.verify(cipherText, signature, session.clientPublicKey)) {
            return "The request signature does not match";
        }
        return null;
    }

    private String route(Call call) {
        switch (call.path) {
            case PATH_AUTH_CONFIG:
                return authConfig(call);
            case PATH_CONFIG:
                return config(call);
            case PATH_SEND_SMS:
                return sendSms(call);
            case PATH_REGISTER:
                return register(call);
            case PATH_LOGIN:
                return login(call);
            case PATH_REFRESH_TOKEN:
                return refreshToken(call);
            case PATH_EDIT_LOGIN_PWD:
                return editLoginPassword(call);
            default:
                Handler handler = partHandlers.get(call.path);
                return handler == null ? null : handler.handle(call);
        }
    }

    // ---------------------------------------------------------------- handlers

    /**
     * Key exchange before anyone logs in: a fresh AES key for this tmpappid, sent RSA-encrypted
     * with the client's temporary public key, beside the server's public key and the settings.
     */
    private String authConfig(Call call) {
        String tmpAppId = call.param("tmpappid");
        String tmpPublicKey = call.param("tmppublickey");
        if (!notEmpty(tmpAppId) || !notEmpty(tmpPublicKey)) {
            return failure(FAILED, "tmpappid and tmppublickey are required");
        }
        String aesKey = BackendCrypto.randomString(16);
        String encryptedKey;
        try {
            encryptedKey = BackendCrypto.rsaEncrypt(aesKey, tmpPublicKey);
        } catch (Exception e) {
            return failure(FAILED, "tmppublickey is not an RSA public key");
        }
        tmpSessions.put(tmpAppId, new Session(aesKey, tmpPublicKey));
        JsonObject data = configData();
        data.addProperty("aeskey", encryptedKey);
        return success("", data);
    }

    /** The settings for a logged-in user (ConfigBean without a new key). */
    private String config(Call call) {
        return success("", configData());
    }

    /**
     * ConfigBean as AppConfigSaver reads it, every key it reads: texts Base64-encoded (those it
     * stores as sent are Base64 for their readers), servertime in epoch seconds (SplashPresenter
     * subtracts it from the token's "exp"), the start advertisement a Base64 JSON list of
     * AdvertisingBean (empty when none is set), page addresses the stand-in's own pages.
     */
    private JsonObject configData() {
        JsonObject data = new JsonObject();
        data.addProperty("serverpublickey", serverPublicKey);
        data.addProperty("servertime", String.valueOf(System.currentTimeMillis() / 1000));
        data.addProperty("updatetime", String.valueOf(configUpdateTime));
        JsonArray ads = new JsonArray();
        Advertisement ad = advertisement;
        if (ad != null) {
            JsonObject bean = new JsonObject();
            bean.addProperty("picUrl", ad.picUrl);
            if (ad.adUrl != null) {
                bean.addProperty("adUrl", ad.adUrl);
            }
            bean.addProperty("adIsOn", true);
            bean.addProperty("secs", ad.seconds);
            ads.add(bean);
        }
        data.addProperty("startad", BackendCrypto.base64(ads.toString()));
        Release release = latestRelease;
        if (release != null) {
            data.addProperty("androidversion", BackendCrypto.base64(release.version));
            data.addProperty("androidurl", BackendCrypto.base64(release.url));
            data.addProperty("androidcontent", BackendCrypto.base64(release.notes));
        }
        // Read unconditionally by AppConfigSaver: empty means no forced update.
        data.addProperty("androidhash", "");
        data.addProperty("androidfail", "");
        data.addProperty("appdownurl", "");
        data.addProperty("atmnotein", BackendCrypto.base64("Show this code at the ATM to pay cash in."));
        data.addProperty("atmnoteout", BackendCrypto.base64("Show this code at the ATM to take cash out."));
        String pages = baseUrl() + PATH_PAGES.substring(1);
        for (String key : PAGE_KEYS) {
            data.addProperty(key, BackendCrypto.base64(pages + key));
        }
        // TokenDetailActivity adds "<symbol>_<language>.html"; pledgeurl answers the pledge DApp.
        data.addProperty("tokendetailurl", BackendCrypto.base64(pages + "token/"));
        data.addProperty("pledgeurl", BackendCrypto.base64(baseUrl() + WalletHandlers.PATH_PLEDGE.substring(1)));
        data.addProperty("pagetransfer", BackendCrypto.base64("Transfers reach the other user at once."));
        data.addProperty("pagetransfers", BackendCrypto.base64("Transfers reach the other user at once."));
        data.addProperty("pagestockin", BackendCrypto.base64("Restocked goods join your inventory."));
        data.addProperty("pagestockout", BackendCrypto.base64("Shipped goods leave your inventory."));
        data.addProperty("deposittip", BackendCrypto.base64("Deposits arrive once the network confirms them."));
        data.addProperty("synopsis", BackendCrypto.base64("A wallet for your purses and tokens."));
        data.addProperty("functionsconfig2", BackendCrypto.base64("[]"));
        data.addProperty("tokenmall_activityconfig", BackendCrypto.base64("[]"));
        data.addProperty("maxdtcsize", BackendCrypto.base64("5"));
        data.addProperty("pursetodtcfee", BackendCrypto.base64(WalletHandlers.CHAIN_FEE_RATE.toPlainString()));
        data.addProperty("pursefromdtcfee", BackendCrypto.base64(WalletHandlers.CHAIN_FEE_RATE.toPlainString()));
        // UeTransferPresenter decodes the fee rules (rule 0: open recipients, as every user is here).
        data.addProperty("transfer_charge", BackendCrypto.base64("[{\"Id\":0,\"charge\":\"" + TRANSFER_FEE_RATE
                + "\",\"remarks\":\"A fee of " + TRANSFER_FEE_RATE.movePointRight(2).stripTrailingZeros().toPlainString()
                + "% of the amount, paid in DOS\"}]"));
        JsonArray networks = new JsonArray();
        for (String[] network : ADDRESS_NETWORKS) {
            JsonObject json = new JsonObject();
            json.addProperty("id", Integer.parseInt(network[0]));
            json.addProperty("abridge", network[1]);
            json.addProperty("name", network[2]);
            json.addProperty("icon", "");
            networks.add(json);
        }
        data.addProperty("chainnetworkaddresslist", BackendCrypto.base64(networks.toString()));
        return data;
    }

    private synchronized String sendSms(Call call) {
        String account = call.param("mobileno");
        String reason = call.param("resaon");
        if (!notEmpty(account)) {
            return failure(FAILED, "Please enter your phone number or e-mail");
        }
        boolean registered = findAccount(account) != null;
        if (REASON_REGISTER.equals(reason) && registered) {
            return failure(FAILED, "This account is already registered");
        }
        if ((REASON_LOGIN.equals(reason) || REASON_FORGET_PASSWORD.equals(reason)) && !registered) {
            return failure(FAILED, "This account is not registered");
        }
        smsCodes.put(account, new SmsCode(BackendCrypto.randomDigits(6)));
        return success("The verification code has been sent", null);
    }

    /** mobileno, pwd (RSA), smscode (RSA), deviceid, devicemodel, pnodecode (invite code, optional). */
    private synchronized String register(Call call) {
        String account = call.param("mobileno");
        String password = call.secret("pwd");
        String code = call.secret("smscode");
        String inviter = call.param("pnodecode");
        if (!notEmpty(account) || !notEmpty(password)) {
            return failure(FAILED, "Account and password are required");
        }
        if (findAccount(account) != null) {
            return failure(FAILED, "This account is already registered");
        }
        if (password.length() < 6 || password.length() > 20) {
            return failure(FAILED, "The password must have 6 to 20 characters");
        }
        if (!takeSmsCode(account, code)) {
            return failure(FAILED, "The verification code is wrong or has expired");
        }
        if (notEmpty(inviter) && !accounts.containsKey(inviter)) {
            return failure(FAILED, "The invitation code does not exist");
        }
        createAccount(account, password);
        return success("Registered", null);
    }

    /**
     * nodecode (the account: phone, e-mail or node code), pwd (RSA: the password for logintype 0,
     * the SMS code for 1, the fingerprint key for 2), publickey (the client's new RSA key, which
     * receives the session's AES key), deviceid, devicemodel.
     */
    private synchronized String login(Call call) {
        Account account = findAccount(call.param("nodecode"));
        String secret = call.secret("pwd");
        String loginType = call.param("logintype");
        String clientPublicKey = call.param("publickey");
        boolean accepted;
        if ("1".equals(loginType)) {
            accepted = account != null && takeSmsCode(call.param("nodecode"), secret);
        } else if ("2".equals(loginType)) {
            accepted = account != null && account.fingerprintKey != null && account.fingerprintKey.equals(secret);
        } else {
            accepted = account != null && secret != null && account.passwordMatches(secret);
        }
        if (!accepted) {
            return failure(FAILED, "1".equals(loginType)
                    ? "The verification code is wrong or has expired"
                    : "The account or password is wrong");
        }
        if (!notEmpty(clientPublicKey)) {
            return failure(FAILED, "publickey is required");
        }
        Session session = new Session(BackendCrypto.randomString(16), clientPublicKey);
        session.account = account;
        issueTokens(session);
        JsonObject user;
        try {
            user = userData(session);
        } catch (Exception e) {
            userSessions.remove(session.accessToken);
            return failure(FAILED, "publickey is not an RSA public key");
        }
        return success("Logged in", user);
    }

    /** Headers refreshtoken and accesstoken (may have expired); answers UserInfo with new tokens. */
    private synchronized String refreshToken(Call call) {
        Session session = call.session;
        String refreshToken = call.headers.getFirst("refreshtoken");
        if (session == null || session.accessToken == null || refreshToken == null
                || !refreshToken.equals(session.refreshToken)) {
            if (session != null && session.accessToken != null) {
                userSessions.remove(session.accessToken);
            }
            return failure(LOGIN_AGAIN, "Your login has expired, please log in again");
        }
        userSessions.remove(session.accessToken);
        issueTokens(session);
        try {
            return success("", userData(session));
        } catch (Exception e) {
            return failure(FAILED, "could not encrypt the session key");
        }
    }

    /** Forgotten login password: mobileno, pwd (RSA), smscode (RSA); answers TokenBean. */
    private synchronized String editLoginPassword(Call call) {
        String accountName = call.param("mobileno");
        Account account = findAccount(accountName);
        String password = call.secret("pwd");
        String code = call.secret("smscode");
        if (account == null) {
            return failure(FAILED, "This account is not registered");
        }
        if (password == null || password.length() < 6 || password.length() > 20) {
            return failure(FAILED, "The password must have 6 to 20 characters");
        }
        if (!takeSmsCode(accountName, code)) {
            return failure(FAILED, "The verification code is wrong or has expired");
        }
        account.setPassword(password);
        JsonObject data = new JsonObject();
        data.addProperty("nodecode", account.nodecode);
        data.addProperty("mobileno", account.mobileno);
        data.addProperty("email", account.email);
        return success("The password has been reset", data);
    }

    // ---------------------------------------------------------------- state

    /** An account as {nodecode, mobileno, email}, found by any of them; null when there is none. */
    public synchronized String[] lookUp(String name) {
        Account account = findAccount(name == null ? null : name.trim());
        return account == null ? null : new String[]{account.nodecode, account.mobileno, account.email};
    }

    /** Every account as {nodecode, mobileno, email}, in the order they registered. */
    public synchronized List<String[]> accountList() {
        List<String[]> list = new ArrayList<>();
        for (Account account : accounts.values()) {
            list.add(new String[]{account.nodecode, account.mobileno, account.email});
        }
        return list;
    }

    private Account findAccount(String name) {
        if (!notEmpty(name)) {
            return null;
        }
        Account byCode = accounts.get(name);
        if (byCode != null) {
            return byCode;
        }
        for (Account account : accounts.values()) {
            if (name.equals(account.mobileno) || name.equalsIgnoreCase(account.email == null ? "" : account.email)) {
                return account;
            }
        }
        return null;
    }

    private Account createAccount(String name, String password) {
        String nodecode = BackendCrypto.randomDigits(8);
        while (nodecode.charAt(0) == '0' || accounts.containsKey(nodecode)) {
            nodecode = BackendCrypto.randomDigits(8);
        }
        Account account = new Account(nodecode, name.contains("@") ? null : name, name.contains("@") ? name : null);
        account.setPassword(password);
        accounts.put(nodecode, account);
        return account;
    }

    /** True when the code is the live one issued to this account; a code serves once. */
    private boolean takeSmsCode(String account, String code) {
        SmsCode issued = account == null ? null : smsCodes.get(account);
        if (issued == null || code == null || !issued.code.equals(code.trim())) {
            return false;
        }
        smsCodes.remove(account);
        return System.currentTimeMillis() - issued.issuedAt <= SMS_CODE_LIFETIME_MS;
    }

    private void issueTokens(Session session) {
        long now = System.currentTimeMillis() / 1000;
        session.expiresAt = now + accessTokenLifetimeSeconds;
        session.accessToken = jwt(session.account.nodecode, now, session.expiresAt);
        session.refreshToken = BackendCrypto.randomString(32);
        userSessions.put(session.accessToken, session);
    }

    /** An HS256 JWT; the app reads its "exp" (JwtUtils.parseJwtExpiry). */
    private String jwt(String subject, long issuedAt, long expiresAt) {
        JsonObject header = new JsonObject();
        header.addProperty("alg", "HS256");
        header.addProperty("typ", "JWT");
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", subject);
        claims.addProperty("iat", issuedAt);
        claims.addProperty("exp", expiresAt);
        claims.addProperty("jti", BackendCrypto.randomString(12));
        String unsigned = BackendCrypto.base64Url(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + BackendCrypto.base64Url(claims.toString().getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(tokenSecret, "HmacSHA256"));
            return unsigned + "." + BackendCrypto.base64Url(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** UserInfo as the app stores it; aeskey RSA-encrypted with the key the client sent at login. */
    private JsonObject userData(Session session) throws Exception {
        Account account = session.account;
        JsonObject user = new JsonObject();
        user.addProperty("accesstoken", session.accessToken);
        user.addProperty("refreshtoken", session.refreshToken);
        user.addProperty("serverpublickey", serverPublicKey);
        user.addProperty("aeskey", BackendCrypto.rsaEncrypt(session.aesKey, session.clientPublicKey));
        user.addProperty("nodecode", account.nodecode);
        user.addProperty("mobileno", account.mobileno);
        user.addProperty("email", account.email);
        user.addProperty("nodename", account.nodecode);
        user.addProperty("ispaypwdnull", account.payPasswordHash == null);
        user.addProperty("isconfirmed", 0);
        user.addProperty("newmailnum", 0);
        user.addProperty("usertype", 0);
        user.addProperty("updateTime", System.currentTimeMillis());
        return user;
    }

    // ---------------------------------------------------------------- wire helpers

    /** BaseResponse: result, error, message, data. */
    public String success(String message, JsonElement data) {
        JsonObject response = new JsonObject();
        response.addProperty("result", OK);
        response.addProperty("error", false);
        response.addProperty("message", message);
        if (data != null) {
            response.add("data", data);
        }
        return gson.toJson(response);
    }

    /** A plain refusal: the app shows its message. */
    public String refuse(String message) {
        return failure(FAILED, message);
    }

    private String failure(int result, String message) {
        JsonObject response = new JsonObject();
        response.addProperty("result", result);
        // error marks a plain refusal (the interceptor toasts its message); -7 and -8 are not.
        response.addProperty("error", result == FAILED);
        response.addProperty("message", message);
        return gson.toJson(response);
    }

    /** The interceptor's JSON object, or a form / query string when a body was sent as such. */
    private static Map<String, String> parseParams(String payload) {
        Map<String, String> params = new LinkedHashMap<>();
        if (payload == null || payload.trim().isEmpty()) {
            return params;
        }
        String text = payload.trim();
        if (text.startsWith("{")) {
            JsonObject object = JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                JsonElement value = entry.getValue();
                params.put(entry.getKey(), value.isJsonNull() ? null
                        : value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
            return params;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(urlDecode(key), urlDecode(value));
        }
        return params;
    }

    private static String urlDecode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static boolean notEmpty(String text) {
        return text != null && !text.isEmpty();
    }

    // ---------------------------------------------------------------- records

    public final class Call {
        final String path;
        final Headers headers;
        final Map<String, String> params;
        final Session session;

        Call(String path, Headers headers, Map<String, String> params, Session session) {
            this.path = path;
            this.headers = headers;
            this.params = params;
            this.session = session;
        }

        /** A parameter by name; some screens send a name with other capitals (Mobileno). */
        public String param(String name) {
            String value = params.get(name);
            if (value == null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (entry.getKey().equalsIgnoreCase(name)) {
                        return entry.getValue();
                    }
                }
            }
            return value;
        }

        /** The public key the logged-in client sent at login (it verifies the client's signatures). */
        public String clientPublicKey() {
            return session == null ? null : session.clientPublicKey;
        }

        /** The logged-in caller's node code, or null. */
        public String nodecode() {
            return session == null || session.account == null ? null : session.account.nodecode;
        }

        /**
         * A field the client RSA-encrypts with the server's public key (the "rsafields" header
         * names some; register's smscode is encrypted without being named). Text that is not
         * cipher text for the server's key is taken as sent.
         */
        public String secret(String name) {
            String value = params.get(name);
            String plain = BackendCrypto.rsaDecrypt(value, serverPrivateKey);
            return plain != null ? plain : value;
        }
    }

    private static final class Session {
        final String aesKey;
        /** Verifies the client's signatures and receives the AES key. */
        final String clientPublicKey;
        Account account;
        String accessToken;
        String refreshToken;
        long expiresAt;

        Session(String aesKey, String clientPublicKey) {
            this.aesKey = aesKey;
            this.clientPublicKey = clientPublicKey;
        }

        String decrypt(String cipherText, String iv) {
            return BackendCrypto.aesDecrypt(cipherText, aesKey, iv);
        }

        boolean isExpired() {
            return System.currentTimeMillis() / 1000 >= expiresAt;
        }
    }

    private static final class Account {
        final String nodecode;
        final String mobileno;
        final String email;
        String fingerprintKey;
        private String salt;
        private String passwordHash;
        private String paySalt;
        private String payPasswordHash;
        /** coin -> balance of the account's purse of that coin. */
        final Map<String, BigDecimal> purses = new HashMap<>();

        Account(String nodecode, String mobileno, String email) {
            this.nodecode = nodecode;
            this.mobileno = mobileno;
            this.email = email;
        }

        void setPassword(String password) {
            salt = BackendCrypto.randomString(16);
            passwordHash = hash(salt, password);
        }

        boolean passwordMatches(String password) {
            return MessageDigest.isEqual(
                    hash(salt, password).getBytes(StandardCharsets.UTF_8),
                    passwordHash.getBytes(StandardCharsets.UTF_8));
        }

        private static String hash(String salt, String password) {
            try {
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                return BackendCrypto.base64Url(digest.digest((salt + password).getBytes(StandardCharsets.UTF_8)));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static final class SmsCode {
        final String code;
        final long issuedAt = System.currentTimeMillis();

        SmsCode(String code) {
            this.code = code;
        }
    }

    private static final class Release {
        final String version;
        final String url;
        final String notes;

        Release(String version, String url, String notes) {
            this.version = version;
            this.url = url;
            this.notes = notes;
        }
    }

    private static final class Advertisement {
        final String picUrl;
        final String adUrl;
        final int seconds;

        Advertisement(String picUrl, String adUrl, int seconds) {
            this.picUrl = picUrl;
            this.adUrl = adUrl;
            this.seconds = seconds;
        }
    }

    private static final class Reply {
        final int status;
        final String body;
        final String aesIv;

        Reply(int status, String body, String aesIv) {
            this.status = status;
            this.body = body;
            this.aesIv = aesIv;
        }

        static Reply plain(int status, String body) {
            return new Reply(status, body, null);
        }
    }

    // ---------------------------------------------------------------- command line

    /**
     * Usage: BackendServer [port] [advertisement-picture-url seconds]. Prints the base URL, then
     * serves until the process ends.
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer backend = new BackendServer().start(port);
        if (args.length > 2) {
            backend.setAdvertisement(args[1], Integer.parseInt(args[2]));
        }
        final BackendServer running = backend;
        Runtime.getRuntime().addShutdownHook(new Thread(running::stop));
        System.out.println(backend.baseUrl());
        System.out.flush();
        synchronized (BackendServer.class) {
            BackendServer.class.wait();
        }
    }
}
