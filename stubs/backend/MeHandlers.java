// Part of the backend stand-in (see BackendServer): the paths of the "me and security" screens:
// the profile (GetMyV2, nickname, avatar, phone or email change), certification, the pay and login passwords set with an SMS code
// (EditUserInfoV2), password-free payment (NoSecret), bank cards with their bank list (the area list is BarterHandlers'), and feedback. State in memory,
// per server, keyed by the caller's node code.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class MeHandlers {

    public static final String PATH_GET_MY = "/api/User/GetMyV2";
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

    /** EditUserInfoV2 "type": 4 sets the pay password, 5 the login password (see the reset screen). */
    private static final String TYPE_PAY_PASSWORD = "4";
    private static final String TYPE_LOGIN_PASSWORD = "5";

    /** The banks a card can be opened with (bankinfoid, name). */
    private static final String[][] BANKS = {{"1", "Bank of China"}, {"2", "China Construction Bank"},
            {"3", "Industrial and Commercial Bank of China"}};

    private static final Map<BackendServer, MeHandlers> STATES =
            Collections.synchronizedMap(new WeakHashMap<BackendServer, MeHandlers>());

    private final BackendServer server;
    private final Map<String, Profile> profiles = new LinkedHashMap<>();
    private int nextBankId = 1;

    private MeHandlers(BackendServer server) {
        this.server = server;
    }

    public static void install(BackendServer server) {
        MeHandlers me = new MeHandlers(server);
        STATES.put(server, me);
        server.route(PATH_GET_MY, me::getMy);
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
    }

    // ---------------------------------------------------------------- hooks

    /** The nickname the user last set, or null. */
    public static String nickname(BackendServer server, String nodecode) {
        Profile profile = of(server).profileOrNull(nodecode);
        return profile == null ? null : profile.nodename;
    }

    /** True when the user has set a pay password and it is this one (for other parts' pay checks). */
    public static boolean payPasswordMatches(BackendServer server, String nodecode, String password) {
        Profile profile = of(server).profileOrNull(nodecode);
        return profile != null && profile.payPasswordHash != null && password != null
                && MessageDigest.isEqual(hash(profile.payPasswordSalt, password).getBytes(StandardCharsets.UTF_8),
                profile.payPasswordHash.getBytes(StandardCharsets.UTF_8));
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

    /** Sets the user's pay password, as the pay password screen would. */
    public static void setPayPassword(BackendServer server, String nodecode, String password) {
        MeHandlers me = of(server);
        synchronized (me) {
            Profile profile = me.profile(nodecode);
            profile.payPasswordSalt = Long.toHexString(System.nanoTime());
            profile.payPasswordHash = hash(profile.payPasswordSalt, password);
        }
    }

    /** True while the user has password-free payment open for this open type. */
    public static boolean noSecretOpen(BackendServer server, String nodecode, int opentype) {
        Profile profile = of(server).profileOrNull(nodecode);
        return profile != null && profile.noSecret.containsKey(opentype);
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
        Profile profile = profile(nodecode);
        JsonObject user = new JsonObject();
        user.addProperty("nodecode", nodecode);
        user.addProperty("nodename", profile.nodename != null ? profile.nodename : nodecode);
        user.addProperty("pic", profile.pic);
        if (profile.contact != null) {
            user.addProperty(profile.contact.contains("@") ? "email" : "mobileno", profile.contact);
        }
        user.addProperty("ispaypwdnull", profile.payPasswordHash == null);
        user.addProperty("isconfirmed", profile.authTime != null ? 1 : 0);
        user.addProperty("usertype", 0);
        return server.success("", user);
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
     * last, to the account of the last SendSms). Answers as TokenBean.
     */
    private synchronized String editUserInfo(BackendServer.Call call) {
        String nodecode = call.nodecode();
        String type = call.param("type");
        if (nodecode == null) {
            return server.refuse("Please log in");
        }
        if (!TYPE_PAY_PASSWORD.equals(type) && !TYPE_LOGIN_PASSWORD.equals(type)) {
            return server.refuse("Unknown change: " + type);
        }
        String password = call.secret("info");
        String code = call.secret("smscode");
        Map<String, String> sms = server.lastParams(BackendServer.PATH_SEND_SMS);
        String issued = sms == null ? null : server.lastSmsCode(sms.get("mobileno"));
        if (code == null || issued == null || !issued.equals(code)) {
            return server.refuse("The verification code is wrong or has expired");
        }
        Profile profile = profile(nodecode);
        if (TYPE_PAY_PASSWORD.equals(type)) {
            if (password == null || !password.matches("\\d{6}")) {
                return server.refuse("The pay password must be 6 digits");
            }
            profile.payPasswordSalt = Long.toHexString(System.nanoTime());
            profile.payPasswordHash = hash(profile.payPasswordSalt, password);
        } else if (password == null || password.length() < 6 || password.length() > 20) {
            return server.refuse("The password must have 6 to 20 characters");
        }
        JsonObject data = new JsonObject();
        data.addProperty("nodecode", nodecode);
        return server.success(TYPE_PAY_PASSWORD.equals(type) ? "The pay password is set" : "The password is changed", data);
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

    private static String hash(String salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return BackendCrypto.base64Url(digest.digest((salt + password).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class Profile {
        String nodename;
        String pic;
        String payPasswordSalt;
        String payPasswordHash;
        String contact;
        JsonObject identity;
        String authTime;
        final List<JsonObject> bankCards = new ArrayList<>();
        final List<JsonObject> feedbacks = new ArrayList<>();
        final Map<Integer, JsonObject> noSecret = new LinkedHashMap<>();
    }
}
