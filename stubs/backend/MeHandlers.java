// Part of the backend stand-in (see BackendServer): the paths of the "me and security" screens: the Me tab (getmy, its function list),
// the profile (GetMyV2, nickname, avatar, phone or email change), certification, the pay and login passwords set with an SMS code
// (EditUserInfoV2), password-free payment (NoSecret, and its limit through EditUserInfoV2), bank cards with their bank list (the area list is BarterHandlers'), and feedback;
// CAS desktop apps (and the user's details a CAS app's page asks for), mails, UE swaps at an ATM, the YG account sync and DP
// exchange, the fingerprint payment and login switches, app authorisation, and upload credentials for the object store stand-in (ObjectStore). State in memory, per server, keyed by
// the caller's node code; the pay password and the purse balances are the account's, kept by BackendServer.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

public final class MeHandlers {

    public static final String PATH_GET_MY = "/api/User/GetMyV2";
    public static final String PATH_ME_GET_MY = "/master2/api/me/getmy";
    public static final String PATH_ME_FUNCTIONS = "/master2/api/me/getmyfunlist";
    public static final String PATH_EDIT_USER_NAME = "/master2/api/me/editusername";
    public static final String PATH_EDIT_USER_PHOTO = "/master2/api/me/edituserphoto";
    public static final String PATH_EDIT_USER_INFO = "/api/User/EditUserInfoV2";
    public static final String PATH_GET_BANKS = "/api/User/GetBanks";
    public static final String PATH_GET_USER_BANKS = "/api/User/GetUserBanks";
    public static final String PATH_CREATE_BANK = "/api/User/CreateBank";
    public static final String PATH_DELETE_BANK = "/api/User/DeleteBank";
    public static final String PATH_CREATE_FEEDBACK = "/api/User/CreateFeedbackV2";
    public static final String PATH_GET_FEEDBACK = "/api/User/GetFeedbackV2";
    public static final String PATH_EDIT_MOBILE = "/api/User/EditMobileno";
    public static final String PATH_GET_PK_AUTH = "/master2/api/me/getpkauth";
    public static final String PATH_CONFIRM_PK_AUTH = "/master2/api/me/confirmpkauth";
    public static final String PATH_GET_UE_AUTH = "/master2/api/me/getueauth";
    public static final String PATH_NO_SECRET_LIST = "/api/NoSecret/GetAuthorizes";
    public static final String PATH_NO_SECRET_OPEN = "/api/NoSecret/Open";
    public static final String PATH_NO_SECRET_STATUS = "/api/NoSecret/GetOpenStatus";
    public static final String PATH_NO_SECRET_CLOSE = "/api/NoSecret/Close";
    public static final String PATH_GET_CAS = "/api/Cas/GetCas";
    public static final String PATH_CREATE_CAS = "/api/Cas/CreateCas";
    public static final String PATH_DELETE_CAS = "/api/Cas/DeleteCas";
    public static final String PATH_CURRENT_USER_CAS = "/api/Cas/GetCurrentUserCas";
    public static final String PATH_CAS_USER_INFO = "/api/Cas/GetUserInfo";
    public static final String PATH_ADDED_CAS = "/master2/api/cas/getaddedlist";
    public static final String PATH_NOT_ADDED_CAS = "/master2/api/cas/getnoaddlist";
    public static final String PATH_ADD_CAS = "/master2/api/cas/add";
    public static final String PATH_MANAGE_CAS = "/master2/api/cas/manage";
    public static final String PATH_GET_MAILS = "/api/User/GetMails";
    public static final String PATH_EDIT_MAIL_STATUS = "/api/User/EditMailStatus";
    public static final String PATH_ATM_HOME = "/api/Atm/GetAtmHomePageInfo_V2";
    public static final String PATH_ATM_QR = "/api/Atm/GenerateQrCode_V2";
    public static final String PATH_ATM_VALIDATE = "/api/Atm/ValidateQrCode";
    public static final String PATH_ATM_HISTORY = "/api/Atm/His";
    public static final String PATH_GET_PURSE = "/api/Purse/GetPurse";
    public static final String PATH_YG_INFO = "/api/Purse/GetSynInfo";
    public static final String PATH_YG_PREPARE = "/api/Purse/SynPursePrepare";
    public static final String PATH_YG_SYNC = "/api/Purse/SynPurse2";
    public static final String PATH_SAFE_CHECK = "/api/Auth/OpenSafeCheck";
    public static final String PATH_USER_OPEN = "/api/User/CreateUserOpen";
    public static final String PATH_UPLOAD_CREDENTIALS = "/api/Sys/GetTemporaryS3Credentials";

    /**
     * EditUserInfoV2 "type": 4 sets the pay password, 5 the login password (see the reset screen),
     * 6 the password-free payment limit (the secret payment screen).
     */
    private static final String TYPE_PAY_PASSWORD = "4";
    private static final String TYPE_LOGIN_PASSWORD = "5";
    private static final String TYPE_NO_SECRET_LIMIT = "6";
    /** The most the secret payment screen lets a password-free payment be; the limit until the user sets one. */
    private static final BigDecimal NO_SECRET_MAX = new BigDecimal("500");

    /** The banks a card can be opened with (bankinfoid, name). */
    private static final String[][] BANKS = {{"1", "Bank of China"}, {"2", "China Construction Bank"},
            {"3", "Industrial and Commercial Bank of China"}};

    private static final Map<BackendServer, MeHandlers> STATES =
            Collections.synchronizedMap(new WeakHashMap<BackendServer, MeHandlers>());

    private final BackendServer server;
    private final Map<String, Profile> profiles = new LinkedHashMap<>();
    private int nextBankId = 1;
    private int nextMailId = 1;
    private int nextSwapId = 1;
    private final Map<String, Swap> swaps = new LinkedHashMap<>();

    private MeHandlers(BackendServer server) {
        this.server = server;
    }

    public static void install(BackendServer server) {
        MeHandlers me = new MeHandlers(server);
        STATES.put(server, me);
        server.route(PATH_GET_MY, me::getMy);
        server.route(PATH_ME_GET_MY, me::getMy);
        server.route(PATH_ME_FUNCTIONS, me::functions);
        server.route(PATH_EDIT_USER_NAME, me::editUserName);
        server.route(PATH_EDIT_USER_PHOTO, me::editUserPhoto);
        server.route(PATH_EDIT_USER_INFO, me::editUserInfo);
        server.route(PATH_GET_BANKS, me::getBanks);
        server.route(PATH_GET_USER_BANKS, me::getUserBanks);
        server.route(PATH_CREATE_BANK, me::createBank);
        server.route(PATH_DELETE_BANK, me::deleteBank);
        server.route(PATH_CREATE_FEEDBACK, me::createFeedback);
        server.route(PATH_GET_FEEDBACK, me::getFeedback);
        server.route(PATH_EDIT_MOBILE, me::editMobile);
        server.route(PATH_GET_PK_AUTH, call -> me.identity(call, false));
        server.route(PATH_GET_UE_AUTH, call -> me.identity(call, true));
        server.route(PATH_CONFIRM_PK_AUTH, me::confirmIdentity);
        server.route(PATH_NO_SECRET_LIST, me::noSecretList);
        server.route(PATH_NO_SECRET_OPEN, me::noSecretOpen);
        server.route(PATH_NO_SECRET_STATUS, me::noSecretStatus);
        server.route(PATH_NO_SECRET_CLOSE, me::noSecretClose);
        server.route(PATH_GET_CAS, me::allCas);
        server.route(PATH_CREATE_CAS, me::createCas);
        server.route(PATH_DELETE_CAS, call -> me.editCas(call, true, false));
        server.route(PATH_CURRENT_USER_CAS, call -> me.userCas(call, true));
        server.route(PATH_CAS_USER_INFO, me::casUserInfo);
        server.route(PATH_ADDED_CAS, call -> me.userCas(call, true));
        server.route(PATH_NOT_ADDED_CAS, call -> me.userCas(call, false));
        server.route(PATH_ADD_CAS, call -> me.editCas(call, false, false));
        server.route(PATH_MANAGE_CAS, call -> me.editCas(call, false, true));
        server.route(PATH_GET_MAILS, me::mails);
        server.route(PATH_EDIT_MAIL_STATUS, me::editMails);
        server.route(PATH_ATM_HOME, me::atmHome);
        server.route(PATH_ATM_QR, me::generateSwap);
        server.route(PATH_ATM_VALIDATE, me::validateSwap);
        server.route(PATH_ATM_HISTORY, me::swapHistory);
        server.route(PATH_GET_PURSE, me::purse);
        server.route(PATH_YG_INFO, me::ygInfo);
        server.route(PATH_YG_PREPARE, me::ygPrepare);
        server.route(PATH_YG_SYNC, me::ygSync);
        server.route(PATH_SAFE_CHECK, me::safeCheck);
        server.route(PATH_USER_OPEN, me::authorizeApp);
        server.route(PATH_UPLOAD_CREDENTIALS, me::uploadCredentials);
    }

    // ---------------------------------------------------------------- hooks

    /** The nickname the user last set, or null. */
    public static String nickname(BackendServer server, String nodecode) {
        Profile profile = of(server).profileOrNull(nodecode);
        return profile == null ? null : profile.nodename;
    }

    /** True when the user has set a pay password and it is this one (the account's, at BackendServer). */
    public static boolean payPasswordMatches(BackendServer server, String nodecode, String password) {
        return server.payPasswordMatches(nodecode, password);
    }

    /** The avatar (its key in the object store) the user last set, or null. */
    public static String avatar(BackendServer server, String nodecode) {
        Profile profile = of(server).profileOrNull(nodecode);
        return profile == null ? null : profile.pic;
    }

    /** The phone number or email the user last changed to, or null. */
    public static String contact(BackendServer server, String nodecode) {
        Profile profile = of(server).profileOrNull(nodecode);
        return profile == null ? null : profile.contact;
    }

    /** The identity a partner has on file for the user, offered for certification (PkAuthPartDto). */
    public static void setPartnerIdentity(BackendServer server, String nodecode, String realname, String authtype,
                                          String idcard) {
        MeHandlers me = of(server);
        synchronized (me) {
            JsonObject identity = new JsonObject();
            identity.addProperty("realname", realname);
            identity.addProperty("authtype", authtype);
            identity.addProperty("idcard", idcard);
            identity.addProperty("note", "Certify with the identity " + authtype + " on file");
            identity.addProperty("status", 0);
            me.profile(nodecode).identity = identity;
        }
    }

    /** Sets the user's pay password (the account's, at BackendServer), as the pay password screen would. */
    public static void setPayPassword(BackendServer server, String nodecode, String password) {
        server.setPayPassword(nodecode, password);
    }

    /**
     * The most a payment may be without the password: what the user last set on the secret payment
     * screen (zero once switched off there), or the screen's largest amount until then.
     */
    public static BigDecimal noSecretLimit(BackendServer server, String nodecode) {
        Profile profile = of(server).profileOrNull(nodecode);
        return profile == null || profile.noSecretLimit == null ? NO_SECRET_MAX : profile.noSecretLimit;
    }

    /** True while the user has password-free payment open for this open type. */
    public static boolean noSecretOpen(BackendServer server, String nodecode, int opentype) {
        Profile profile = of(server).profileOrNull(nodecode);
        return profile != null && profile.noSecret.containsKey(opentype);
    }

    /** The CAS apps on the user's desktop, by title, in order. */
    public static List<String> casDesktop(BackendServer server, String nodecode) {
        MeHandlers me = of(server);
        synchronized (me) {
            List<String> titles = new ArrayList<>();
            for (int id : me.profile(nodecode).cas) {
                titles.add(me.casApp(id, true).get("title").getAsString());
            }
            return titles;
        }
    }

    /** Sends the user a mail (url may be null); returns its id. */
    public static int addMail(BackendServer server, String nodecode, String title, String content, String url) {
        MeHandlers me = of(server);
        synchronized (me) {
            JsonObject mail = new JsonObject();
            int id = me.nextMailId++;
            mail.addProperty("hisid", id);
            mail.addProperty("title", title);
            mail.addProperty("content", content);
            mail.addProperty("url", url);
            mail.addProperty("status", 0);
            mail.addProperty("createtime", time(System.currentTimeMillis()));
            me.profile(nodecode).mails.add(0, mail);
            return id;
        }
    }

    /** A mail's status: 0 unread, 1 read, -1 deleted; null when there is no such mail. */
    public static Integer mailStatus(BackendServer server, String nodecode, int hisid) {
        MeHandlers me = of(server);
        synchronized (me) {
            for (JsonObject mail : me.profile(nodecode).mails) {
                if (mail.get("hisid").getAsInt() == hisid) {
                    return mail.get("status").getAsInt();
                }
            }
            return null;
        }
    }

    /** The ATM scans a swap's QR code (status 1), or completes it (status 2). */
    public static void atmAdvanceSwap(BackendServer server, String applyId, int status) {
        MeHandlers me = of(server);
        synchronized (me) {
            me.endSwap(me.swaps.get(applyId), status);
        }
    }

    /** The apply id of the user's latest swap, or null. */
    public static String lastSwap(BackendServer server, String nodecode) {
        return withProfile(server, nodecode, profile -> profile.swapHistory.isEmpty() ? null
                : profile.swapHistory.get(0).get("hsuuid").getAsString());
    }

    /** UE held back for swaps out not yet completed. */
    public static BigDecimal frozenUe(BackendServer server, String nodecode) {
        return withProfile(server, nodecode, profile -> profile.frozen);
    }

    /** Syncs the user's YG account, as the bind screen does. */
    public static void syncYg(BackendServer server, String nodecode) {
        withProfile(server, nodecode, profile -> profile.ygSynced = true);
    }

    /** True once the user has synced the YG account. */
    public static boolean ygSynced(BackendServer server, String nodecode) {
        return withProfile(server, nodecode, profile -> profile.ygSynced);
    }

    /** The fingerprint payment key handed out to the user, or null while it is closed. */
    public static String fingerprintPayKey(BackendServer server, String nodecode) {
        return withProfile(server, nodecode, profile -> profile.fingerprintPayKey);
    }

    /** openid -> opentype of the apps the user authorised. */
    public static Map<String, Integer> authorizedApps(BackendServer server, String nodecode) {
        return withProfile(server, nodecode, profile -> new LinkedHashMap<>(profile.authorizedApps));
    }

    /** What read takes from the user's profile, under the handlers' lock. */
    private static <T> T withProfile(BackendServer server, String nodecode, Function<Profile, T> read) {
        MeHandlers me = of(server);
        synchronized (me) {
            return read.apply(me.profile(nodecode));
        }
    }

    private static MeHandlers of(BackendServer server) {
        MeHandlers me = STATES.get(server);
        if (me == null) {
            throw new IllegalStateException("MeHandlers not installed on this server");
        }
        return me;
    }

    // ---------------------------------------------------------------- profile

    /** UserInfo with what this part knows; the app merges it into the stored user (nulls keep theirs). */
    private synchronized String getMy(BackendServer.Call call) {
        String nodecode = call.nodecode();
        if (nodecode == null) {
            return server.refuse("Please log in");
        }
        return server.success("", user(nodecode));
    }

    /** The user as getmy gives it: node code, nickname, avatar, contact, pay password and certification. */
    private JsonObject user(String nodecode) {
        Profile profile = profile(nodecode);
        JsonObject user = new JsonObject();
        user.addProperty("nodecode", nodecode);
        user.addProperty("nodename", profile.nodename != null ? profile.nodename : nodecode);
        user.addProperty("pic", profile.pic);
        String[] account = server.lookUp(nodecode);
        if (profile.contact != null) {
            user.addProperty(profile.contact.contains("@") ? "email" : "mobileno", profile.contact);
        } else if (account != null) {
            user.addProperty("mobileno", account[1]);
            user.addProperty("email", account[2]);
        }
        user.addProperty("ispaypwdnull", !server.hasPayPassword(nodecode));
        user.addProperty("isconfirmed", profile.authTime != null ? 1 : 0);
        user.addProperty("usertype", 0);
        return user;
    }

    /** The Me tab's functions, rows as HomeHandlers' (jumptype 1: jumpurl the NativeJumpType code); the last group is the tab's own row. */
    private static final Object[][] ME_FUNCTIONS = {
            {11, "UE swap", 1, "25", 0, 0},
            {12, "Asset sync", 1, "26", 0, 0},
            {13, "Bank card", 1, "27", 0, 0},
            {14, "CAS", 1, "31", 0, 0},
            {15, "Receiving address", 1, "42", 0, 0},
            {16, "Messages", 1, "40", 0, 1},
            {17, "Security", 1, "41", 0, 1},
    };
    private static final String[] ME_GROUPS = {"Services", "Settings"};

    /** getmyfunlist: AllFunctionBean groups of the Me tab's functions. */
    private String functions(BackendServer.Call call) {
        if (call.nodecode() == null) {
            return server.refuse("Please log in");
        }
        JsonArray groups = new JsonArray();
        for (int group = 0; group < ME_GROUPS.length; group++) {
            JsonArray subset = new JsonArray();
            for (Object[] function : ME_FUNCTIONS) {
                if ((int) function[5] == group) {
                    subset.add(HomeHandlers.functionJson(function));
                }
            }
            groups.add(HomeHandlers.functionGroup(group, ME_GROUPS[group], subset));
        }
        return server.success("", groups);
    }

    private synchronized String editUserName(BackendServer.Call call) {
        String nodecode = call.nodecode();
        String name = call.param("username");
        if (nodecode == null) {
            return server.refuse("Please log in");
        }
        if (name == null || name.trim().length() < 2 || name.trim().length() > 12) {
            return server.refuse("The nickname must have 2 to 12 characters");
        }
        profile(nodecode).nodename = name.trim();
        return server.success("Nickname changed", null);
    }

    private synchronized String editUserPhoto(BackendServer.Call call) {
        String nodecode = call.nodecode();
        String photo = call.param("photo");
        if (nodecode == null) {
            return server.refuse("Please log in");
        }
        if (photo == null || photo.isEmpty()) {
            return server.refuse("No picture was sent");
        }
        profile(nodecode).pic = photo;
        return server.success("Avatar changed", null);
    }

    /**
     * type 4 (pay password) / 5 (login password), info = the new password (RSA), smscode (RSA) = the
     * code last sent (the request names no account: the code checked is the one the server issued
     * last, to the account of the last SendSms). Answers as TokenBean. Type 6: see setNoSecretLimit.
     */
    private synchronized String editUserInfo(BackendServer.Call call) {
        String nodecode = call.nodecode();
        String type = call.param("type");
        if (nodecode == null) {
            return server.refuse("Please log in");
        }
        if (TYPE_NO_SECRET_LIMIT.equals(type)) {
            return setNoSecretLimit(call, nodecode);
        }
        if (!TYPE_PAY_PASSWORD.equals(type) && !TYPE_LOGIN_PASSWORD.equals(type)) {
            return server.refuse("Unknown change: " + type);
        }
        String password = call.secret("info");
        if (!smsCodeMatches(call)) {
            return server.refuse("The verification code is wrong or has expired");
        }
        if (TYPE_PAY_PASSWORD.equals(type)) {
            if (password == null || !password.matches("\\d{6}")) {
                return server.refuse("The pay password must be 6 digits");
            }
            server.setPayPassword(nodecode, password);
        } else if (password == null || password.length() < 6 || password.length() > 20) {
            return server.refuse("The password must have 6 to 20 characters");
        } else {
            server.setPassword(nodecode, password);
        }
        JsonObject data = new JsonObject();
        data.addProperty("nodecode", nodecode);
        return server.success(TYPE_PAY_PASSWORD.equals(type) ? "The pay password is set" : "The password is changed", data);
    }

    /**
     * type 6: info = the password-free limit (whole units, 1 to 500) with smscode (RSA), the code
     * last sent; info 0 (the switch turned off, no code) closes it. Answers no data.
     */
    private String setNoSecretLimit(BackendServer.Call call, String nodecode) {
        BigDecimal limit;
        try {
            limit = new BigDecimal(call.param("info").trim());
        } catch (RuntimeException e) {
            return server.refuse("Please enter a correct amount");
        }
        if (limit.signum() < 0 || limit.compareTo(NO_SECRET_MAX) > 0 || limit.stripTrailingZeros().scale() > 0) {
            return server.refuse("The amount must be a whole number up to " + NO_SECRET_MAX);
        }
        if (limit.signum() > 0 && !smsCodeMatches(call)) {
            return server.refuse("The verification code is wrong or has expired");
        }
        profile(nodecode).noSecretLimit = limit;
        return server.success(limit.signum() > 0 ? "Password-free payment is open" : "Password-free payment is closed", null);
    }

    /** smscode (RSA) is the code last issued to the number of the last SendSms (Mobileno, any capitals). */
    private boolean smsCodeMatches(BackendServer.Call call) {
        Map<String, String> sms = server.lastParams(BackendServer.PATH_SEND_SMS);
        String number = null;
        if (sms != null) {
            for (Map.Entry<String, String> param : sms.entrySet()) {
                if (param.getKey().equalsIgnoreCase("mobileno")) {
                    number = param.getValue();
                }
            }
        }
        String issued = number == null ? null : server.lastSmsCode(number);
        String code = call.secret("smscode");
        return code != null && issued != null && issued.equals(code);
    }

    // ---------------------------------------------------------------- bank cards

    private String getBanks(BackendServer.Call call) {
        JsonArray banks = new JsonArray();
        for (String[] bank : BANKS) {
            JsonObject info = new JsonObject();
            info.addProperty("bankinfoid", Integer.parseInt(bank[0]));
            info.addProperty("bankchinaname", bank[1]);
            banks.add(info);
        }
        return server.success("", banks);
    }

    private synchronized String getUserBanks(BackendServer.Call call) {
        String nodecode = call.nodecode();
        if (nodecode == null) {
            return server.refuse("Please log in");
        }
        JsonArray cards = new JsonArray();
        for (JsonObject card : profile(nodecode).bankCards) {
            cards.add(card.deepCopy());
        }
        return server.success("", cards);
    }

    /** accountname, account (card number), bankinfoid, bankcity (area id), branchbank, mobileno. */
    private synchronized String createBank(BackendServer.Call call) {
        String nodecode = call.nodecode();
        if (nodecode == null) {
            return server.refuse("Please log in");
        }
        String name = call.param("accountname");
        String cardNo = call.param("account");
        String bankName = bankName(call.param("bankinfoid"));
        if (isBlank(name) || isBlank(cardNo) || isBlank(call.param("branchbank")) || isBlank(call.param("mobileno"))) {
            return server.refuse("Please fill in every field");
        }
        if (!cardNo.matches("\\d{12,19}")) {
            return server.refuse("The card number must have 12 to 19 digits");
        }
        if (bankName == null) {
            return server.refuse("Please choose a bank");
        }
        Profile profile = profile(nodecode);
        for (JsonObject card : profile.bankCards) {
            if (cardNo.equals(card.get("cardno").getAsString())) {
                return server.refuse("This card is already bound");
            }
        }
        JsonObject card = new JsonObject();
        card.addProperty("bankaccoutid", nextBankId++);
        card.addProperty("accountname", name);
        card.addProperty("cardno", cardNo);
        card.addProperty("bankname", bankName);
        card.addProperty("bankaddress", call.param("branchbank"));
        card.addProperty("mobileno", call.param("mobileno"));
        profile.bankCards.add(card);
        return server.success("The bank card is added", null);
    }

    private synchronized String deleteBank(BackendServer.Call call) {
        String nodecode = call.nodecode();
        String id = call.param("bankaccoutid");
        if (nodecode == null) {
            return server.refuse("Please log in");
        }
        List<JsonObject> cards = profile(nodecode).bankCards;
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).get("bankaccoutid").getAsString().equals(id)) {
                cards.remove(i);
                return server.success("The bank card is removed", null);
            }
        }
        return server.refuse("No such bank card");
    }

    private static String bankName(String bankInfoId) {
        for (String[] bank : BANKS) {
            if (bank[0].equals(bankInfoId)) {
                return bank[1];
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- feedback

    /** title, message, image (comma-joined picture URLs, may be empty). */
    private synchronized String createFeedback(BackendServer.Call call) {
        String nodecode = call.nodecode();
        if (nodecode == null) {
            return server.refuse("Please log in");
        }
        if (isBlank(call.param("title")) || isBlank(call.param("message"))) {
            return server.refuse("Title and content are required");
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("title", call.param("title"));
        feedback.addProperty("message", call.param("message"));
        feedback.addProperty("image", call.param("image"));
        feedback.addProperty("status", 0);
        profile(nodecode).feedbacks.add(0, feedback);
        return server.success("Thank you for your feedback", null);
    }

    private synchronized String getFeedback(BackendServer.Call call) {
        String nodecode = call.nodecode();
        if (nodecode == null) {
            return server.refuse("Please log in");
        }
        JsonArray list = new JsonArray();
        for (JsonObject feedback : profile(nodecode).feedbacks) {
            list.add(feedback.deepCopy());
        }
        return server.success("", list);
    }

    /**
     * oldmobileno, newmobileno (phone or email), oldsmscode and newsmscode (RSA): each code must be
     * the one last sent to its number. The login account itself stays the server's.
     */
    private synchronized String editMobile(BackendServer.Call call) {
        String nodecode = call.nodecode();
        if (nodecode == null) {
            return server.refuse("Please log in");
        }
        String oldNumber = call.param("oldmobileno");
        String newNumber = call.param("newmobileno");
        if (isBlank(newNumber) || newNumber.equals(oldNumber)) {
            return server.refuse("Please enter a new number");
        }
        String oldCode = oldNumber == null ? null : server.lastSmsCode(oldNumber);
        String newCode = server.lastSmsCode(newNumber);
        if (oldCode == null || !oldCode.equals(call.secret("oldsmscode"))
                || newCode == null || !newCode.equals(call.secret("newsmscode"))) {
            return server.refuse("The verification code is wrong or has expired");
        }
        profile(nodecode).contact = newNumber;
        return server.success("Changed", null);
    }

    // ---------------------------------------------------------------- certification

    /** getpkauth (the partner's identity, before certifying) / getueauth (the certified identity). */
    private synchronized String identity(BackendServer.Call call, boolean certified) {
        Profile profile = call.nodecode() == null ? null : profile(call.nodecode());
        if (profile == null || profile.identity == null || certified != (profile.authTime != null)) {
            return server.refuse(certified ? "Not certified yet" : "No identity on file to certify with");
        }
        JsonObject identity = profile.identity.deepCopy();
        if (certified) {
            identity.addProperty("authtime", profile.authTime);
            identity.addProperty("status", 1);
        }
        return server.success("", identity);
    }

    /** Certifies the user with the identity on file; answers the certification time. */
    private synchronized String confirmIdentity(BackendServer.Call call) {
        Profile profile = call.nodecode() == null ? null : profile(call.nodecode());
        if (profile == null || profile.identity == null) {
            return server.refuse("No identity on file to certify with");
        }
        if (profile.authTime == null) {
            profile.authTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        }
        return server.success("Certified", new com.google.gson.JsonPrimitive(profile.authTime));
    }

    // ---------------------------------------------------------------- password-free payment

    private synchronized String noSecretList(BackendServer.Call call) {
        if (call.nodecode() == null) {
            return server.refuse("Please log in");
        }
        JsonArray list = new JsonArray();
        for (JsonObject open : profile(call.nodecode()).noSecret.values()) {
            list.add(open.deepCopy());
        }
        return server.success("", list);
    }

    /** paypwd (RSA), opentype, opennodecode (the shop's account), opennodeid; answers OpenNoSecretResult. */
    private synchronized String noSecretOpen(BackendServer.Call call) {
        String nodecode = call.nodecode();
        if (nodecode == null) {
            return server.refuse("Please log in");
        }
        int opentype;
        try {
            opentype = Integer.parseInt(call.param("opentype"));
        } catch (RuntimeException e) {
            return server.refuse("Unknown open type");
        }
        if (!payPasswordMatches(server, nodecode, call.secret("paypwd"))) {
            return server.refuse("The pay password is wrong");
        }
        JsonObject open = new JsonObject();
        open.addProperty("nodecode", call.param("opennodecode"));
        open.addProperty("name", call.param("opennodecode"));
        open.addProperty("logo", "");
        open.addProperty("opentype", opentype);
        profile(nodecode).noSecret.put(opentype, open);
        JsonObject result = new JsonObject();
        result.addProperty("errorcount", "0");
        return server.success("Password-free payment is open", result);
    }

    private synchronized String noSecretStatus(BackendServer.Call call) {
        Profile profile = call.nodecode() == null ? null : profile(call.nodecode());
        return profile != null && profile.noSecret.containsKey(toInt(call.param("opentype")))
                ? server.success("", null) : server.refuse("Password-free payment is not open");
    }

    private synchronized String noSecretClose(BackendServer.Call call) {
        Profile profile = call.nodecode() == null ? null : profile(call.nodecode());
        if (profile == null || profile.noSecret.remove(toInt(call.param("opentype"))) == null) {
            return server.refuse("Password-free payment is not open");
        }
        return server.success("Password-free payment is closed", null);
    }

    private static Integer toInt(String text) {
        try {
            return Integer.valueOf(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- CAS entries

    /** The CAS apps on offer: id, title, introduction, home page (a page of this server). */
    private static final Object[][] CAS_APPS = {
            {1, "Cas Mall", "Shop with your purse", "cas/mall"},
            {2, "Cas Travel", "Tickets and hotels", "cas/travel"},
            {3, "Cas Games", "Play and earn", "cas/games"},
            {4, "Cas News", "Read the news", "cas/news"},
    };

    private JsonObject casApp(int id, boolean added) {
        for (Object[] app : CAS_APPS) {
            if ((int) app[0] == id) {
                JsonObject json = new JsonObject();
                json.addProperty("id", id);
                json.addProperty("title", (String) app[1]);
                json.addProperty("introduction", (String) app[2]);
                json.addProperty("homeurl", server.baseUrl() + app[3]);
                json.addProperty("logo", "");
                json.addProperty("isaddhome", added ? 1 : 0);
                return json;
            }
        }
        return null;
    }

    /** GetCas: every app, isaddhome 1 for those on the user's desktop. */
    private synchronized String allCas(BackendServer.Call call) {
        if (call.nodecode() == null) {
            return server.refuse("Please log in");
        }
        List<Integer> added = profile(call.nodecode()).cas;
        JsonArray list = new JsonArray();
        for (Object[] app : CAS_APPS) {
            list.add(casApp((int) app[0], added.contains((Integer) app[0])));
        }
        return server.success("", list);
    }

    /** The user's desktop (added = true) in its order, or the apps not on it. */
    private synchronized String userCas(BackendServer.Call call, boolean added) {
        if (call.nodecode() == null) {
            return server.refuse("Please log in");
        }
        List<Integer> desktop = profile(call.nodecode()).cas;
        JsonArray list = new JsonArray();
        if (added) {
            for (int id : desktop) {
                list.add(casApp(id, true));
            }
        } else {
            for (Object[] app : CAS_APPS) {
                if (!desktop.contains((Integer) app[0])) {
                    list.add(casApp((int) app[0], false));
                }
            }
        }
        return server.success("", list);
    }

    /**
     * GetUserInfo: what a CAS app's page is told of the user (CasJsBridge hands the body to the
     * page's casGetUserInfoCom): the user as getmy gives it, with the app (casappid, title) and
     * isaddhome 1 when it is on the user's desktop.
     */
    private synchronized String casUserInfo(BackendServer.Call call) {
        if (call.nodecode() == null) {
            return server.refuse("Please log in");
        }
        Integer id = toInt(call.param("casAppId"));
        JsonObject app = id == null ? null : casApp(id, profile(call.nodecode()).cas.contains(id));
        if (app == null) {
            return server.refuse("No such CAS app");
        }
        JsonObject user = user(call.nodecode());
        user.addProperty("casappid", id);
        user.addProperty("title", app.get("title").getAsString());
        user.addProperty("isaddhome", app.get("isaddhome").getAsInt());
        return server.success("", user);
    }

    /** CreateCas: casappid goes on the desktop. */
    private synchronized String createCas(BackendServer.Call call) {
        if (call.nodecode() == null) {
            return server.refuse("Please log in");
        }
        Integer id = toInt(call.param("casappid"));
        if (id == null || casApp(id, false) == null) {
            return server.refuse("No such CAS app");
        }
        List<Integer> desktop = profile(call.nodecode()).cas;
        if (desktop.contains(id)) {
            return server.refuse("The CAS app is already on your desktop");
        }
        desktop.add(id);
        return server.success("Added", null);
    }

    /**
     * DeleteCas (remove = true): casappids leave the desktop; cas/add: they join it; cas/manage
     * (replace = true): the desktop becomes exactly these, in this order. casappids is a comma list
     * or a JSON array.
     */
    private synchronized String editCas(BackendServer.Call call, boolean remove, boolean replace) {
        if (call.nodecode() == null) {
            return server.refuse("Please log in");
        }
        List<Integer> ids = new ArrayList<>();
        for (String part : String.valueOf(call.param("casappids")).replaceAll("[\\[\\]\" ]", "").split(",")) {
            if (part.isEmpty() || "null".equals(part)) {
                continue;
            }
            Integer id = toInt(part);
            if (id == null || casApp(id, false) == null) {
                return server.refuse("No such CAS app: " + part);
            }
            ids.add(id);
        }
        if (ids.isEmpty()) {
            return server.refuse(replace ? "Keep at least one CAS app" : "No CAS app chosen");
        }
        List<Integer> desktop = profile(call.nodecode()).cas;
        if (replace) {
            desktop.clear();
        }
        for (Integer id : ids) {
            desktop.remove(id);
            if (!remove) {
                desktop.add(id);
            }
        }
        return server.success(remove ? "Deleted" : "Saved", null);
    }

    // ---------------------------------------------------------------- mails

    /** GetMails: the user's mails, newest first (deleted ones left out). */
    private synchronized String mails(BackendServer.Call call) {
        if (call.nodecode() == null) {
            return server.refuse("Please log in");
        }
        JsonArray list = new JsonArray();
        for (JsonObject mail : profile(call.nodecode()).mails) {
            if (mail.get("status").getAsInt() != -1) {
                list.add(mail.deepCopy());
            }
        }
        return server.success("", list);
    }

    /** EditMailStatus: hisids (comma list), status 1 read, -1 deleted. */
    private synchronized String editMails(BackendServer.Call call) {
        if (call.nodecode() == null) {
            return server.refuse("Please log in");
        }
        Integer status = toInt(call.param("status"));
        if (status == null || (status != 1 && status != -1)) {
            return server.refuse("Unknown status");
        }
        int changed = 0;
        for (String id : String.valueOf(call.param("hisids")).split(",")) {
            for (JsonObject mail : profile(call.nodecode()).mails) {
                if (mail.get("hisid").getAsString().equals(id.trim())) {
                    mail.addProperty("status", status);
                    changed++;
                }
            }
        }
        return changed == 0 ? server.refuse("No such mail") : server.success("", new JsonPrimitive(String.valueOf(changed)));
    }

    // ---------------------------------------------------------------- UE swap at the ATM

    /** The ATMs (config id, currency) and the amounts a swap can be for, with their fee. */
    private static final String[][] ATMS = {{"1", "CNY"}};
    private static final String[] SWAP_AMOUNTS = {"100", "200", "500"};
    private static final BigDecimal SWAP_FEE_RATE = new BigDecimal("0.01");
    private static final String SWAP_COIN = "UE";
    private static final int SWAP_SECONDS = 120;

    /** GetAtmHomePageInfo_V2: per ATM, both directions (2 out of the UE purse, 1 into it). */
    private synchronized String atmHome(BackendServer.Call call) {
        String nodecode = call.nodecode();
        if (nodecode == null) {
            return server.refuse("Please log in");
        }
        JsonArray atms = new JsonArray();
        for (String[] atm : ATMS) {
            JsonObject info = new JsonObject();
            info.addProperty("configid", atm[0]);
            info.addProperty("currency", atm[1]);
            JsonArray pages = new JsonArray();
            pages.add(swapHome(nodecode, 2, atm[1]));
            pages.add(swapHome(nodecode, 1, atm[1]));
            info.add("atmpageinfo", pages);
            atms.add(info);
        }
        return server.success("", atms);
    }

    private JsonObject swapHome(String nodecode, int operateType, String currency) {
        BigDecimal balance = server.purseBalance(nodecode, SWAP_COIN);
        BigDecimal frozen = profile(nodecode).frozen;
        JsonObject home = new JsonObject();
        home.addProperty("operatetypes", operateType);
        home.addProperty("title", operateType == 2 ? "UE to " + currency : currency + " to UE");
        home.addProperty("purseid", SWAP_COIN);
        home.addProperty("pursetype", SWAP_COIN);
        home.addProperty("pursename", SWAP_COIN);
        home.addProperty("balance", balance.toPlainString());
        home.addProperty("balanceformat", money(balance));
        home.addProperty("freezeamount", frozen.toPlainString());
        home.addProperty("freezevalueformat", money(frozen));
        home.addProperty("note", "Show the QR code at the ATM before it expires");
        JsonArray list = new JsonArray();
        for (String num : SWAP_AMOUNTS) {
            BigDecimal amount = new BigDecimal(num);
            BigDecimal fee = amount.multiply(SWAP_FEE_RATE);
            boolean can = operateType != 2 || balance.compareTo(amount.add(fee)) >= 0;
            JsonObject item = new JsonObject();
            item.addProperty("num", num);
            item.addProperty("fee", money(fee));
            item.addProperty("amount", money(operateType == 2 ? amount.add(fee) : amount));
            item.addProperty("iscannext", can);
            item.addProperty("note", can ? "" : "The UE balance is too low");
            list.add(item);
        }
        home.add("list", list);
        return home;
    }

    /**
     * GenerateQrCode_V2: isfaceorfingerprint 0 and paypwd (RSA) the pay password, operatetypes,
     * atmamout (one of the amounts), pursetype, atmconfigid. A swap out holds the amount and its
     * fee back from the purse until the ATM completes it or the code expires.
     */
    private synchronized String generateSwap(BackendServer.Call call) {
        String nodecode = call.nodecode();
        if (nodecode == null) {
            return server.refuse("Please log in");
        }
        if (!"0".equals(call.param("isfaceorfingerprint")) || !server.payPasswordMatches(nodecode, call.secret("paypwd"))) {
            return server.refuse("The pay password is wrong");
        }
        Integer operateType = toInt(call.param("operatetypes"));
        String num = call.param("atmamout");
        if (operateType == null || (operateType != 1 && operateType != 2) || !java.util.Arrays.asList(SWAP_AMOUNTS).contains(num)
                || !SWAP_COIN.equals(call.param("pursetype")) || atm(call.param("atmconfigid")) == null) {
            return server.refuse("No such swap");
        }
        BigDecimal amount = new BigDecimal(num);
        BigDecimal fee = amount.multiply(SWAP_FEE_RATE);
        Profile profile = profile(nodecode);
        if (operateType == 2) {
            BigDecimal balance = server.purseBalance(nodecode, SWAP_COIN);
            if (balance.compareTo(amount.add(fee)) < 0) {
                return server.refuse("The UE balance is too low");
            }
            server.setPurseBalance(nodecode, SWAP_COIN, balance.subtract(amount.add(fee)));
            profile.frozen = profile.frozen.add(amount.add(fee));
        }
        long now = System.currentTimeMillis();
        Swap swap = new Swap("AP" + (nextSwapId++), nodecode, operateType, amount, fee, now + SWAP_SECONDS * 1000L);
        swaps.put(swap.applyId, swap);
        JsonObject history = new JsonObject();
        history.addProperty("hsuuid", swap.applyId);
        history.addProperty("atmnum", num);
        history.addProperty("num", num);
        history.addProperty("fee", money(fee));
        history.addProperty("typeid", operateType);
        history.addProperty("status", 0);
        history.addProperty("createtime", time(now));
        history.addProperty("shownote", (operateType == 2 ? "UE to " : "To UE ") + atm(call.param("atmconfigid"))[1]);
        history.addProperty("nodecode", nodecode);
        profile.swapHistory.add(0, history);
        swap.history = history;
        JsonObject bean = new JsonObject();
        bean.addProperty("applyid", swap.applyId);
        bean.addProperty("servertime", time(now));
        bean.addProperty("expiredate", time(swap.expiresAt));
        return server.success("", bean);
    }

    /** ValidateQrCode: 0 waiting, 2 scanned and being paid out, 3 completed, -1 expired (with its message). */
    private synchronized String validateSwap(BackendServer.Call call) {
        Swap swap = swaps.get(String.valueOf(call.param("applyid")));
        if (swap == null || !swap.nodecode.equals(call.nodecode())) {
            return server.refuse("No such swap");
        }
        if (swap.status == 0 && System.currentTimeMillis() >= swap.expiresAt) {
            endSwap(swap, -1);
        }
        return swap.status == -1 ? server.success("The QR code has expired", new JsonPrimitive(-1))
                : server.success("", new JsonPrimitive(swap.status == 1 ? 2 : swap.status == 2 ? 3 : 0));
    }

    /** His: the user's swaps, newest first. */
    private synchronized String swapHistory(BackendServer.Call call) {
        if (call.nodecode() == null) {
            return server.refuse("Please log in");
        }
        JsonArray list = new JsonArray();
        for (JsonObject entry : profile(call.nodecode()).swapHistory) {
            list.add(entry.deepCopy());
        }
        return server.success("", list);
    }

    /** GetPurse: the purse of a coin (purseid is the coin, as the swap screens name it). */
    private synchronized String purse(BackendServer.Call call) {
        String nodecode = call.nodecode();
        String coin = call.param("purseid");
        if (nodecode == null) {
            return server.refuse("Please log in");
        }
        if (isBlank(coin)) {
            return server.refuse("No such purse");
        }
        BigDecimal balance = server.purseBalance(nodecode, coin);
        BigDecimal frozen = SWAP_COIN.equalsIgnoreCase(coin) ? profile(nodecode).frozen : BigDecimal.ZERO;
        JsonObject purse = new JsonObject();
        purse.addProperty("balance", balance.toPlainString());
        purse.addProperty("balanceformat", money(balance));
        purse.addProperty("freezevalue", frozen.toPlainString());
        purse.addProperty("freezevalueformat", money(frozen));
        return server.success("", purse);
    }

    /** status: 1 scanned, 2 completed (the held amount is paid out, or a swap in is credited), -1 expired (released). */
    private void endSwap(Swap swap, int status) {
        Profile profile = profile(swap.nodecode);
        BigDecimal total = swap.amount.add(swap.fee);
        if (swap.operateType == 2 && status != 1) {
            profile.frozen = profile.frozen.subtract(total);
            if (status == -1) {
                server.setPurseBalance(swap.nodecode, SWAP_COIN, server.purseBalance(swap.nodecode, SWAP_COIN).add(total));
            }
        } else if (swap.operateType == 1 && status == 2) {
            server.setPurseBalance(swap.nodecode, SWAP_COIN, server.purseBalance(swap.nodecode, SWAP_COIN).add(swap.amount));
        }
        swap.status = status;
        swap.history.addProperty("status", status);
    }

    private static String[] atm(String configId) {
        for (String[] atm : ATMS) {
            if (atm[0].equals(configId)) {
                return atm;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- YG account and DP exchange

    private static final String DP_FEE_RATE = "0.005";

    /** GetSynInfo: the YG account linked to the user (the same node code) and the DP fee rate. */
    private String ygInfo(BackendServer.Call call) {
        if (call.nodecode() == null) {
            return server.refuse("Please log in");
        }
        JsonObject info = new JsonObject();
        info.addProperty("nodecode", call.nodecode());
        info.addProperty("dpfeerate", DP_FEE_RATE);
        return server.success("", info);
    }

    /** SynPursePrepare: nodecode, typeid 0 (sync) / 1 (DP exchange, once synced); the YG purses. */
    private synchronized String ygPrepare(BackendServer.Call call) {
        String nodecode = call.nodecode();
        if (nodecode == null || !nodecode.equals(call.param("nodecode"))) {
            return server.refuse("Please log in");
        }
        if ("1".equals(call.param("typeid")) && !profile(nodecode).ygSynced) {
            return server.refuse("Please sync your YG account first");
        }
        JsonObject dp = new JsonObject();
        dp.addProperty("balance", server.purseBalance(nodecode, "DP"));
        dp.addProperty("pursename", "DP");
        dp.addProperty("purseunit", "DP");
        JsonArray purses = new JsonArray();
        purses.add(dp);
        JsonObject prepare = new JsonObject();
        prepare.addProperty("nodecode", nodecode);
        prepare.add("purseinfo", purses);
        return server.success("", prepare);
    }

    /**
     * SynPurse2: typeid 0 syncs the YG account; typeid 1 exchanges amount DP out of the purse, its
     * fee (amount x rate, up to cents) paid in DOS; isfaceorfingerprint 0 with paypwd (RSA).
     */
    private synchronized String ygSync(BackendServer.Call call) {
        String nodecode = call.nodecode();
        if (nodecode == null || !nodecode.equals(call.param("nodecode"))) {
            return server.refuse("Please log in");
        }
        if (!"0".equals(call.param("isfaceorfingerprint")) || !server.payPasswordMatches(nodecode, call.secret("paypwd"))) {
            return server.refuse("The pay password is wrong");
        }
        Profile profile = profile(nodecode);
        if ("0".equals(call.param("typeid"))) {
            profile.ygSynced = true;
            return server.success("The YG account is synced", null);
        }
        if (!"1".equals(call.param("typeid")) || !profile.ygSynced) {
            return server.refuse("Please sync your YG account first");
        }
        BigDecimal amount = HomeHandlers.decimal(call.param("amount"));
        if (amount == null) {
            return server.refuse("Please enter a correct amount");
        }
        BigDecimal dp = server.purseBalance(nodecode, "DP");
        BigDecimal fee = amount.multiply(new BigDecimal(DP_FEE_RATE)).setScale(2, java.math.RoundingMode.UP);
        BigDecimal dos = server.purseBalance(nodecode, "DOS");
        if (amount.signum() <= 0 || amount.compareTo(dp) > 0) {
            return server.refuse(amount.signum() <= 0 ? "Please enter a correct amount" : "The DP balance is too low");
        }
        if (fee.compareTo(dos) > 0) {
            return server.refuse("The DOS balance is too low for the fee");
        }
        server.setPurseBalance(nodecode, "DP", dp.subtract(amount));
        server.setPurseBalance(nodecode, "DOS", dos.subtract(fee));
        return server.success("Exchanged", null);
    }

    // ---------------------------------------------------------------- fingerprint switches, app authorization

    /**
     * OpenSafeCheck: pwdtypeid 2 (pay) / 1 (login), isopen 1 / 0, paypwd (RSA: the pay password, or
     * the login password for login). Opening checks that password and answers a new key (privatekey)
     * encrypted with the key the client sent at login; for login it is the key fingerprint login
     * (logintype 2) must send. Closing forgets the key.
     */
    private synchronized String safeCheck(BackendServer.Call call) {
        String nodecode = call.nodecode();
        if (nodecode == null) {
            return server.refuse("Please log in");
        }
        boolean login = "1".equals(call.param("pwdtypeid"));
        if (!login && !"2".equals(call.param("pwdtypeid"))) {
            return server.refuse("Unknown fingerprint switch");
        }
        String what = login ? "Fingerprint login" : "Fingerprint payment";
        Profile profile = profile(nodecode);
        if ("0".equals(call.param("isopen"))) {
            if (login) {
                server.setFingerprintKey(nodecode, null);
            } else {
                profile.fingerprintPayKey = null;
            }
            return server.success(what + " is closed", null);
        }
        String password = call.secret("paypwd");
        if (login ? !server.passwordMatches(nodecode, password) : !server.payPasswordMatches(nodecode, password)) {
            return server.refuse(login ? "The password is wrong" : "The pay password is wrong");
        }
        String key = BackendCrypto.randomString(32);
        JsonObject data = new JsonObject();
        try {
            data.addProperty("privatekey", BackendCrypto.rsaEncrypt(key, call.clientPublicKey()));
        } catch (Exception e) {
            return server.refuse("Please log in again");
        }
        if (login) {
            server.setFingerprintKey(nodecode, key);
        } else {
            profile.fingerprintPayKey = key;
        }
        return server.success(what + " is open", data);
    }

    /** CreateUserOpen: opentype (the app's platform code), openid (the app's account): the user authorises it. */
    private synchronized String authorizeApp(BackendServer.Call call) {
        if (call.nodecode() == null) {
            return server.refuse("Please log in");
        }
        if (isBlank(call.param("openid")) || toInt(call.param("opentype")) == null) {
            return server.refuse("No app to authorise");
        }
        profile(call.nodecode()).authorizedApps.put(call.param("openid"), toInt(call.param("opentype")));
        JsonObject msg = new JsonObject();
        msg.addProperty("errorcount", "0");
        return server.success("Authorised", msg);
    }

    // ---------------------------------------------------------------- uploads

    /** GetTemporaryS3Credentials: a bucket, the user's folder and a session for the object store stand-in. */
    private String uploadCredentials(BackendServer.Call call) {
        if (call.nodecode() == null) {
            return server.refuse("Please log in");
        }
        ObjectStore store = ObjectStore.get();
        JsonObject credentials = new JsonObject();
        credentials.addProperty("accesskeyid", "AK" + BackendCrypto.randomString(16));
        credentials.addProperty("secretaccesskey", BackendCrypto.randomString(32));
        credentials.addProperty("sessiontoken", store.issueToken());
        credentials.addProperty("expiration", time(System.currentTimeMillis() + 3600_000L));
        credentials.addProperty("accelerateModeEnabled", false);
        JsonObject credential = new JsonObject();
        credential.addProperty("stsbucketname", ObjectStore.BUCKET);
        credential.addProperty("path", "upload/" + call.nodecode() + "/");
        credential.addProperty("endpoint", store.endpoint());
        credential.add("credentials", credentials);
        return server.success("", credential);
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, java.math.RoundingMode.DOWN).toPlainString();
    }

    private static String time(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(millis));
    }

    /** One swap applied for at an ATM (status 0 unused, 1 scanned, 2 completed, -1 expired). */
    private static final class Swap {
        final String applyId;
        final String nodecode;
        final int operateType;
        final BigDecimal amount;
        final BigDecimal fee;
        final long expiresAt;
        int status;
        JsonObject history;

        Swap(String applyId, String nodecode, int operateType, BigDecimal amount, BigDecimal fee, long expiresAt) {
            this.applyId = applyId;
            this.nodecode = nodecode;
            this.operateType = operateType;
            this.amount = amount;
            this.fee = fee;
            this.expiresAt = expiresAt;
        }
    }

    // ---------------------------------------------------------------- state

    private Profile profile(String nodecode) {
        Profile profile = profiles.get(nodecode);
        if (profile == null) {
            profile = new Profile();
            profiles.put(nodecode, profile);
        }
        return profile;
    }

    private synchronized Profile profileOrNull(String nodecode) {
        return profiles.get(nodecode);
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static final class Profile {
        String nodename;
        String pic;
        String contact;
        JsonObject identity;
        String authTime;
        final List<JsonObject> bankCards = new ArrayList<>();
        final List<JsonObject> feedbacks = new ArrayList<>();
        final Map<Integer, JsonObject> noSecret = new LinkedHashMap<>();
        /** The CAS apps on the user's desktop, in order. */
        final List<Integer> cas = new ArrayList<>();
        final List<JsonObject> mails = new ArrayList<>();
        final List<JsonObject> swapHistory = new ArrayList<>();
        /** UE held back for swaps out not yet completed. */
        BigDecimal frozen = BigDecimal.ZERO;
        boolean ygSynced;
        String fingerprintPayKey;
        /** The password-free payment limit last set (zero: switched off), or null while never set. */
        BigDecimal noSecretLimit;
        /** openid -> opentype of the apps the user authorised. */
        final Map<String, Integer> authorizedApps = new LinkedHashMap<>();
    }
}
