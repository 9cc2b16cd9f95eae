// Part of the backend stand-in (see BackendServer): the card part's /api/Ucard paths. State is in
// memory, per server and per logged-in user: the card applications (status 1 pending, 2 issued,
// 3 and 5 refused, 6 reported lost), the card balances, deposits, merchants' charges and PINs, so
// that a later screen sees what an earlier one did. The purses the fees and top-ups are paid from,
// and the payment password, are the account's at BackendServer (shared with the other parts'
// screens).
// The KYC pictures are uploaded to the object store stand-in (ObjectStore, with the credentials
// MeHandlers hands out); an application may name only pictures found there. The card features page
// (ucarddescriptionurl) is a page of the stand-in under /page/, as the purses' detailurl.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public final class CardHandlers {

    /** Fees are paid from this purse (CardListInfoBean.ucardapplyfeepurseinfo / -id). */
    public static final String FEE_PURSE = "USDT";
    public static final BigDecimal APPLY_FEE = new BigDecimal("10");
    public static final BigDecimal ANNUAL_FEE = new BigDecimal("5");
    /** Share of a top-up charged as fee, in the purse's unit. */
    public static final BigDecimal TOP_UP_FEE_RATE = new BigDecimal("0.015");
    /** Smallest top-up, in HKD after the rate. */
    public static final BigDecimal MIN_TOP_UP_HKD = new BigDecimal("100");
    public static final int LOCK_FEE = 5;
    public static final int REPLACEMENT_FEE = 10;
    public static final int LOGISTICS_FEE = 3;
    private static final int MAX_CARDS = 3;

    /** The purses cards are paid from: name, id, HKD per unit. */
    private static final Object[][] PURSES = {{"USDT", 1, "7.75"}, {"UE", 2, "0.5"}};

    private static final String[][] OCCUPATIONS = {{"1", "Employee"}, {"2", "Self-employed"}, {"3", "Student"}};
    private static final String[][] POSITIONS = {{"1", "Staff"}, {"2", "Manager"}, {"3", "Director"}};

    private static final Map<BackendServer, Map<String, User>> STATE = new WeakHashMap<>();

    private CardHandlers() {
    }

    public static void install(BackendServer server) {
        server.route("/api/Ucard/GetUcardList", call -> withUser(server, call, user -> server.success("", cardList(server, user))));
        server.route("/api/Ucard/UcardValidateMobile", call -> validateMobile(server, call));
        server.route("/api/Ucard/GetUCardOccupationInfo", call -> server.success("", occupations()));
        server.route("/api/Ucard/GetUCardApplyInfo", call -> withUser(server, call, user -> applyInfo(server, call, user)));
        server.route("/api/Ucard/KycMasterApplyEV2", call -> withUser(server, call, user -> apply(server, call, user)));
        server.route("/api/Ucard/CancelUCardApply", call -> withUser(server, call, user -> cancel(server, call, user)));
        server.route("/api/Ucard/UcardCardIDCardImageIdentV2", call -> identify(server, call));
        server.route("/api/Ucard/GetPurseTypeList", call -> withUser(server, call, user -> purseTypes(server, user)));
        server.route("/api/Ucard/GetUCardRate", call -> server.success("", rates()));
        server.route("/api/Ucard/CardTopUp", call -> withUser(server, call, user -> topUp(server, call, user)));
        server.route("/api/Ucard/UCardTopUpHisByPage", call -> withUser(server, call, user -> page(server, call, user, true)));
        server.route("/api/Ucard/CardETransactionByPage", call -> withUser(server, call, user -> page(server, call, user, false)));
        server.route("/api/Ucard/UCardChangePin", call -> withUser(server, call, user -> changePin(server, call, user)));
        server.route("/api/Ucard/GetUCardLockInfo", call -> server.success("", lockInfo()));
        server.route("/api/Ucard/UCardLock", call -> withUser(server, call, user -> lock(server, call, user)));
    }

    // ---------------------------------------------------------------- test hooks

    public static void setPurseBalance(BackendServer server, String nodecode, String purse, String amount) {
        server.setPurseBalance(nodecode, purse, new BigDecimal(amount));
    }

    public static BigDecimal purseBalance(BackendServer server, String nodecode, String purse) {
        return server.purseBalance(nodecode, purse);
    }

    /** The payment password the card payments are confirmed with (six digits). */
    public static void setPayPassword(BackendServer server, String nodecode, String password) {
        server.setPayPassword(nodecode, password);
    }

    /**
     * Adds an application in the given status (2: an issued card; 3 or 5: refused, to be renewed)
     * for a sample applicant with a passport picture already stored; returns its applyid.
     */
    public static int addCard(BackendServer server, String nodecode, int status) {
        synchronized (STATE) {
            User user = user(server, nodecode);
            Card card = user.newCard();
            card.status = status;
            String[][] sample = {{"phone", "13800000001"}, {"firstname", "Mei"}, {"lastname", "Chan"},
                    {"firstnameen", "Mei"}, {"lastnameen", "Chan"}, {"countrycode", "852"}, {"country", "HK"},
                    {"address", "1 Queen's Road, Hong Kong"}, {"email", "mei@example.com"}, {"idnumber", "K1234567"},
                    {"idexpirydate", "2030-01-31"}, {"birthday", "1990-05-20"}, {"certtype", "1"},
                    {"annualincome", "300000"}, {"occupation", "1"}, {"position", "2"},
                    {"passimagename", "kyc/passport-" + card.applyid + ".jpg"}};
            for (String[] field : sample) {
                card.info.addProperty(field[0], field[1]);
            }
            card.pin = "000000";
            if (status == 3 || status == 5) {
                card.failReason = "The document picture is not readable";
            }
            return card.applyid;
        }
    }

    /** The user's applications, oldest first. */
    public static List<Integer> applyIds(BackendServer server, String nodecode) {
        synchronized (STATE) {
            return new ArrayList<>(user(server, nodecode).cards.keySet());
        }
    }

    /** The card office's decision on a pending application: status 2 gives it a card number. */
    public static void decide(BackendServer server, String nodecode, int applyid, int status) {
        synchronized (STATE) {
            user(server, nodecode).cards.get(applyid).status = status;
        }
    }

    /**
     * A merchant's charge on an issued card, as it reaches the server: posted and taken from the
     * card's balance when the balance covers it, else declined; either way listed first among the
     * card's transactions (CardETransactionByPage).
     */
    public static void charge(BackendServer server, String nodecode, int applyid, String amount, String merchant) {
        synchronized (STATE) {
            Card card = user(server, nodecode).cards.get(applyid);
            BigDecimal hkd = new BigDecimal(amount);
            boolean posted = card.balance.compareTo(hkd) >= 0;
            if (posted) {
                card.balance = card.balance.subtract(hkd);
            }
            JsonObject charge = entry(card, hkd, merchant);
            charge.addProperty("entrytype", "DEBIT");
            charge.addProperty("intent", "charge");
            charge.addProperty("status", posted ? "posted" : "declined");
            card.transactions.add(0, charge);
        }
    }

    /** The application's fields as last sent (UserCardInfoBean), status, balance, pin. */
    public static Map<String, String> card(BackendServer server, String nodecode, int applyid) {
        synchronized (STATE) {
            Card card = user(server, nodecode).cards.get(applyid);
            if (card == null) {
                return null;
            }
            Map<String, String> fields = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : card.info.entrySet()) {
                fields.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
            }
            fields.put("status", String.valueOf(card.status));
            fields.put("balance", card.balance.toPlainString());
            fields.put("pin", card.pin);
            return fields;
        }
    }

    // ---------------------------------------------------------------- handlers

    private interface UserHandler {
        String handle(User user);
    }

    private static String withUser(BackendServer server, BackendServer.Call call, UserHandler handler) {
        if (call.nodecode() == null) {
            return server.refuse("Please log in first");
        }
        // The server's lock too: a balance is read and debited in one step.
        synchronized (STATE) {
            synchronized (server) {
                return handler.handle(user(server, call.nodecode()));
            }
        }
    }

    private static JsonObject cardList(BackendServer server, User user) {
        JsonObject data = new JsonObject();
        data.addProperty("ucardapplyfee", APPLY_FEE);
        data.addProperty("ucardapplyfeepurseinfo", FEE_PURSE);
        data.addProperty("ucardapplyfeepurseinfoid", purseId(FEE_PURSE));
        data.addProperty("ucardannualfee", ANNUAL_FEE);
        data.addProperty("ucardannualfeepurseinfo", FEE_PURSE);
        data.addProperty("ucardapplyfeestr", "Apply now: " + APPLY_FEE + " " + FEE_PURSE);
        data.addProperty("ucardapplycerttype", "0,1");
        data.addProperty("ucarddescriptionurl", server.baseUrl() + BackendServer.PATH_PAGES.substring(1) + "ucard/features.html");
        data.addProperty("ucardimgurl", "");
        data.addProperty("ucardtopupfeerate", TOP_UP_FEE_RATE);
        data.addProperty("checkbalance", server.purseBalance(user.nodecode, FEE_PURSE).compareTo(APPLY_FEE.add(ANNUAL_FEE)) >= 0);
        JsonArray list = new JsonArray();
        for (Card card : user.cards.values()) {
            JsonObject item = new JsonObject();
            item.addProperty("applyid", card.applyid);
            item.addProperty("status", card.status);
            item.addProperty("balance", card.balance);
            item.addProperty("cardnumber", card.status == 2 || card.status == 6 ? card.number : "");
            item.addProperty("applyfailreason", card.failReason);
            list.add(item);
        }
        data.add("ucardlist", list);
        return data;
    }

    /** mobileno and smsCode: the code the SMS path last issued to that number. */
    private static String validateMobile(BackendServer server, BackendServer.Call call) {
        String mobile = call.param("mobileno");
        String code = call.param("smsCode");
        String issued = mobile == null ? null : server.lastSmsCode(mobile);
        if (issued == null || code == null || !issued.equals(code.trim())) {
            return server.refuse("The verification code is wrong or has expired");
        }
        return server.success("The phone number is verified", null);
    }

    private static JsonObject occupations() {
        JsonObject data = new JsonObject();
        data.add("occupationtype", options(OCCUPATIONS));
        data.add("positiontype", options(POSITIONS));
        return data;
    }

    private static JsonArray options(String[][] rows) {
        JsonArray list = new JsonArray();
        for (String[] row : rows) {
            JsonObject item = new JsonObject();
            item.addProperty("key", row[0]);
            item.addProperty("name", row[1]);
            list.add(item);
        }
        return list;
    }

    private static String applyInfo(BackendServer server, BackendServer.Call call, User user) {
        Card card = card(user, call.param("reapplyid"));
        if (card == null) {
            return server.refuse("No such application");
        }
        JsonObject info = card.info.deepCopy();
        info.addProperty("reapplyid", card.applyid);
        return server.success("", info);
    }

    private static final String[] REQUIRED = {"phone", "firstname", "lastname", "countryCode", "address", "email",
            "idnumber", "idexpirydate", "country", "birthday", "certtype", "annualincome", "occupation", "position"};

    /**
     * The KYC form. A new application pays the application and annual fees from the fee purse and
     * waits as status 1; renewing a refused one (reapplyid) sends it back to status 1, paying again
     * only when the fees were refunded (status 3).
     */
    private static String apply(BackendServer server, BackendServer.Call call, User user) {
        String refused = checkPayPassword(server, call, user);
        if (refused != null) {
            return refused;
        }
        for (String name : REQUIRED) {
            if (isEmpty(call.param(name))) {
                return server.refuse("Please fill in " + name);
            }
        }
        boolean passport = "1".equals(call.param("certtype"));
        if (passport ? isEmpty(call.param("passimagename"))
                : isEmpty(call.param("faceimagename")) || isEmpty(call.param("backimagename"))) {
            return server.refuse("Please upload the document pictures");
        }
        String pin = call.secret("pin");
        if (!isPin(pin)) {
            return server.refuse("The PIN must have 6 digits");
        }
        Card card;
        boolean pay;
        if (!isEmpty(call.param("reapplyid"))) {
            card = card(user, call.param("reapplyid"));
            if (card == null || (card.status != 3 && card.status != 5)) {
                return server.refuse("This application can't be renewed");
            }
            pay = card.status == 3;
        } else {
            card = null;
            if (user.cards.size() >= MAX_CARDS) {
                return server.refuse("You have reached the number of cards allowed");
            }
            pay = true;
        }
        // A picture is one uploaded to the object store, or the one the renewed application keeps.
        for (String picture : new String[]{"faceimagename", "backimagename", "passimagename"}) {
            String key = call.param(picture);
            boolean kept = card != null && card.info.has(picture) && !card.info.get(picture).isJsonNull()
                    && key != null && key.equals(card.info.get(picture).getAsString());
            if (!isEmpty(key) && !kept && ObjectStore.get().object(key) == null) {
                return server.refuse("The document picture was not uploaded");
            }
        }
        BigDecimal fees = APPLY_FEE.add(ANNUAL_FEE);
        BigDecimal balance = server.purseBalance(user.nodecode, FEE_PURSE);
        if (pay && balance.compareTo(fees) < 0) {
            return server.refuse("Insufficient balance");
        }
        if (pay) {
            server.setPurseBalance(user.nodecode, FEE_PURSE, balance.subtract(fees));
        }
        if (card == null) {
            card = user.newCard();
        }
        JsonObject info = new JsonObject();
        for (String name : new String[]{"phone", "firstname", "lastname", "firstnameen", "lastnameen", "address",
                "email", "idnumber", "idexpirydate", "country", "birthday", "certtype", "annualincome", "occupation",
                "position", "faceimagename", "backimagename", "passimagename"}) {
            info.addProperty(name, call.param(name));
        }
        info.addProperty("countrycode", call.param("countryCode"));
        card.info = info;
        card.pin = pin;
        card.status = 1;
        card.failReason = null;
        return server.success("Your application has been submitted", null);
    }

    private static String cancel(BackendServer server, BackendServer.Call call, User user) {
        Card card = card(user, call.param("reapplyid"));
        if (card == null || (card.status != 3 && card.status != 5)) {
            return server.refuse("This application can't be cancelled");
        }
        user.cards.remove(card.applyid);
        return server.success("The application has been cancelled", null);
    }

    /** No text is read from the picture here: the side is answered, the fields are left to the user. */
    private static String identify(BackendServer server, BackendServer.Call call) {
        JsonObject info = new JsonObject();
        info.addProperty("side", "2".equals(call.param("fileactiontype")) ? "back" : "front");
        JsonObject data = new JsonObject();
        data.add("identcardinfo", info);
        return server.success("", data);
    }

    private static String purseTypes(BackendServer server, User user) {
        JsonArray list = new JsonArray();
        for (Object[] purse : PURSES) {
            String name = (String) purse[0];
            BigDecimal balance = server.purseBalance(user.nodecode, name);
            JsonObject item = new JsonObject();
            item.addProperty("id", (Integer) purse[1]);
            item.addProperty("purseid", (Integer) purse[1]);
            item.addProperty("pursename", name);
            item.addProperty("purseunitname", name);
            item.addProperty("balance", balance);
            item.addProperty("balanceformat", balance.setScale(2, RoundingMode.DOWN).toPlainString());
            item.addProperty("freeze", 0);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("minamount", MIN_TOP_UP_HKD);
        data.add("purse", list);
        return server.success("", data);
    }

    private static JsonArray rates() {
        JsonArray list = new JsonArray();
        for (Object[] purse : PURSES) {
            JsonObject item = new JsonObject();
            item.addProperty("infoid", (Integer) purse[1]);
            item.addProperty("currencytype", (Integer) purse[1]);
            item.addProperty("showunitname", (String) purse[0]);
            item.addProperty("rate", new BigDecimal((String) purse[2]));
            list.add(item);
        }
        return list;
    }

    /**
     * applyid, amount (purse units), pursetype (purse id): the purse pays the amount plus the fee
     * (rounded up to cents), the card receives amount times the purse's HKD rate.
     */
    private static String topUp(BackendServer server, BackendServer.Call call, User user) {
        String refused = checkPayPassword(server, call, user);
        if (refused != null) {
            return refused;
        }
        Card card = card(user, call.param("applyid"));
        if (card == null || card.status != 2) {
            return server.refuse("This card can't be topped up");
        }
        Object[] purse = purse(call.param("pursetype"));
        BigDecimal amount = HomeHandlers.decimal(call.param("amount"));
        if (purse == null || amount == null || amount.signum() <= 0) {
            return server.refuse("Please enter the amount");
        }
        BigDecimal hkd = amount.multiply(new BigDecimal((String) purse[2])).setScale(2, RoundingMode.DOWN);
        if (hkd.compareTo(MIN_TOP_UP_HKD) < 0) {
            return server.refuse("The smallest top-up is " + MIN_TOP_UP_HKD + " HKD");
        }
        String name = (String) purse[0];
        BigDecimal cost = amount.add(amount.multiply(TOP_UP_FEE_RATE).setScale(2, RoundingMode.UP));
        BigDecimal balance = server.purseBalance(user.nodecode, name);
        if (balance.compareTo(cost) < 0) {
            return server.refuse("Insufficient balance");
        }
        server.setPurseBalance(user.nodecode, name, balance.subtract(cost));
        card.balance = card.balance.add(hkd);
        JsonObject deposit = entry(card, hkd, "Top up from " + name);
        String time = deposit.get("createdat").getAsString();
        deposit.addProperty("entrytype", "CREDIT");
        deposit.addProperty("status", "SUCCESS");
        deposit.addProperty("statusstr", "Success");
        card.deposits.add(0, deposit);
        JsonObject result = new JsonObject();
        result.addProperty("amount", hkd);
        result.addProperty("currency", "HKD");
        result.addProperty("cardtopuptime", time);
        result.addProperty("status", "1");
        result.addProperty("statusstr", "Success");
        return server.success("Topped up", result);
    }

    /** A card's record of an amount in HKD, made now. */
    private static JsonObject entry(Card card, BigDecimal hkd, String description) {
        JsonObject entry = new JsonObject();
        entry.addProperty("amount", hkd.toPlainString());
        entry.addProperty("currency", "HKD");
        entry.addProperty("createdat", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        entry.addProperty("cardid", String.valueOf(card.applyid));
        entry.addProperty("cardlast4", card.number.substring(card.number.length() - 4));
        entry.addProperty("description", description);
        return entry;
    }

    /** applyid, pagesize, pagetoken (the index of the page's first entry). */
    private static String page(BackendServer server, BackendServer.Call call, User user, boolean deposits) {
        Card card = card(user, call.param("applyid"));
        if (card == null) {
            return server.refuse("No such card");
        }
        List<JsonObject> all = deposits ? card.deposits : card.transactions;
        int size = Math.max(1, parseInt(call.param("pagesize"), 10));
        int from = Math.max(0, Math.min(all.size(), parseInt(call.param("pagetoken"), 0)));
        int to = Math.min(all.size(), from + size);
        JsonArray list = new JsonArray();
        for (JsonObject entry : all.subList(from, to)) {
            list.add(entry);
        }
        JsonObject data = new JsonObject();
        data.add("transactions", list);
        data.addProperty("nextpagetoken", to < all.size() ? String.valueOf(to) : "");
        data.addProperty("prevpagetoken", from > 0 ? String.valueOf(Math.max(0, from - size)) : "");
        return server.success("", data);
    }

    private static String changePin(BackendServer server, BackendServer.Call call, User user) {
        String refused = checkPayPassword(server, call, user);
        if (refused != null) {
            return refused;
        }
        Card card = card(user, call.param("applyid"));
        if (card == null || card.status != 2) {
            return server.refuse("This card can't change its PIN");
        }
        String pin = call.secret("pin");
        if (!isPin(pin)) {
            return server.refuse("The PIN must have 6 digits");
        }
        card.pin = pin;
        return server.success("The PIN has been changed", null);
    }

    private static JsonObject lockInfo() {
        JsonObject fee = new JsonObject();
        fee.addProperty("lockfee", LOCK_FEE);
        fee.addProperty("ucardfee", REPLACEMENT_FEE);
        fee.addProperty("logisticsfee", LOGISTICS_FEE);
        fee.addProperty("total", LOCK_FEE + REPLACEMENT_FEE + LOGISTICS_FEE);
        JsonObject data = new JsonObject();
        data.add("fee", fee);
        data.addProperty("unitname", FEE_PURSE);
        return data;
    }

    /** Pays the lost-card fees from the fee purse and freezes the card (status 6). */
    private static String lock(BackendServer server, BackendServer.Call call, User user) {
        String refused = checkPayPassword(server, call, user);
        if (refused != null) {
            return refused;
        }
        Card card = card(user, call.param("applyid"));
        if (card == null || card.status != 2) {
            return server.refuse("This card can't be reported lost");
        }
        BigDecimal total = new BigDecimal(LOCK_FEE + REPLACEMENT_FEE + LOGISTICS_FEE);
        BigDecimal balance = server.purseBalance(user.nodecode, FEE_PURSE);
        if (balance.compareTo(total) < 0) {
            return server.refuse("Insufficient balance");
        }
        server.setPurseBalance(user.nodecode, FEE_PURSE, balance.subtract(total));
        card.status = 6;
        return server.success("The card has been reported lost", null);
    }

    // ---------------------------------------------------------------- state

    /** paypwd (RSA) when isfaceorfingerprint is 0; the other ways are checked on the device. */
    private static String checkPayPassword(BackendServer server, BackendServer.Call call, User user) {
        if (!"0".equals(call.param("isfaceorfingerprint"))) {
            return null;
        }
        if (!server.hasPayPassword(user.nodecode)) {
            return server.refuse("Please set the payment password first");
        }
        if (!server.payPasswordMatches(user.nodecode, call.secret("paypwd"))) {
            return server.refuse("The payment password is wrong");
        }
        return null;
    }

    private static User user(BackendServer server, String nodecode) {
        return STATE.computeIfAbsent(server, s -> new LinkedHashMap<>()).computeIfAbsent(nodecode, User::new);
    }

    private static Card card(User user, String applyid) {
        int id = parseInt(applyid, -1);
        return user.cards.get(id);
    }

    private static Object[] purse(String id) {
        for (Object[] purse : PURSES) {
            if (String.valueOf(purse[1]).equals(id)) {
                return purse;
            }
        }
        return null;
    }

    private static int purseId(String name) {
        for (Object[] purse : PURSES) {
            if (purse[0].equals(name)) {
                return (Integer) purse[1];
            }
        }
        return 0;
    }

    private static boolean isPin(String pin) {
        return pin != null && pin.matches("\\d{6}");
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static int nextApplyId = 1000;

    private static final class User {
        final String nodecode;
        final Map<Integer, Card> cards = new LinkedHashMap<>();

        User(String nodecode) {
            this.nodecode = nodecode;
        }

        Card newCard() {
            Card card = new Card(++nextApplyId);
            cards.put(card.applyid, card);
            return card;
        }
    }

    private static final class Card {
        final int applyid;
        final String number;
        int status;
        String failReason;
        String pin;
        BigDecimal balance = BigDecimal.ZERO;
        JsonObject info = new JsonObject();
        final List<JsonObject> deposits = new ArrayList<>();
        final List<JsonObject> transactions = new ArrayList<>();

        Card(int applyid) {
            this.applyid = applyid;
            this.number = "5312" + String.format(Locale.US, "%012d", applyid * 7919L);
        }
    }
}
