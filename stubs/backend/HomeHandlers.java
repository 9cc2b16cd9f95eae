// Part of the backend stand-in (see BackendServer): the paths of the home and purses screens —
// the user's purses with their balances (added / hidden / ordered), the home functions and their
// saved order, the home banners, the message center, finding a user to pay, transfers that move
// balances between users (checked against the pay password), a purse's history and statistics,
// the currency rates.
// State lives in memory, one set per server instance; the pay password and the purse balances are
// the account's, kept by BackendServer (so every part pays from the same purses).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class HomeHandlers {

    /** The kinds of purse every user has: config id (PurseBean.id; 1 is the base purse paying fees), name, currency. */
    private static final Object[][] PURSE_KINDS = {
            {1, "DOS", 8, "3,1,2"},
            {2, "USDT", 1, "3,5,7,8"},
            {3, "UE", 9, "3"},
    };

    /** funid, name, jumptype (1 native, 5 token operation), jumpurl, optype, group typeid. */
    private static final Object[][] FUNCTIONS = {
            {1, "Transfer", 5, "", 3, 1},
            {2, "Top up", 5, "", 5, 1},
            {3, "Scan", 1, "21", 0, 1},
            {4, "Token purchase", 1, "23", 0, 2},
            {5, "Barter", 1, "24", 0, 2},
            {6, "UE swap", 1, "25", 0, 2},
            {7, "Bank card", 1, "27", 0, 2},
    };
    private static final List<Integer> DEFAULT_HOME_FUNCTIONS = java.util.Arrays.asList(1, 2, 3);
    private static final String[] GROUP_NAMES = {"Home", "Assets", "Services"};

    private static final Map<BackendServer, State> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    private HomeHandlers() {
    }

    public static void install(BackendServer server) {
        STATES.put(server, new State());
        server.route("/master2/api/Home/GetPurses", call -> server.success("", purses(server, call.nodecode(), true)));
        server.route("/master2/api/Home/UpdateUserToken", call -> updatePurseOrder(server, call));
        server.route("/master2/api/purse/getpurse", call -> purseDetail(server, call));
        server.route("/master2/api/purse/getpursestatistics", call -> statistics(server, call));
        server.route("/master2/api/Purse/GetPurseHis", call -> history(server, call));
        server.route("/master2/api/Home/GetHomeFunList", call -> homeFunctions(server, call));
        server.route("/master2/api/Home/GetAllFunList", call -> allFunctions(server, call));
        server.route("/master2/api/Home/SetFunSort", call -> saveHomeFunctions(server, call));
        server.route("/master2/api/Home/GetBannerList", call -> banners(server, call));
        server.route("/master2/api/Message/GetList", call -> messages(server, call));
        server.route("/master2/api/Message/GetUnRead", call -> unread(server, call));
        server.route("/master2/api/Message/SetRead", call -> markMessages(server, call, false));
        server.route("/master2/api/Message/Delete", call -> markMessages(server, call, true));
        server.route("/master2/api/sys/getcurrencylist", call -> currencies(server));
        server.route("/api/Purse/SearchUser", call -> recentRecipients(server, call));
        server.route("/api/User/GetUserInfo", call -> findUser(server, call));
        server.route("/api/Purse/Tansfer2", call -> transfer(server, call));
        server.route("/users", call -> users(server, call));
        server.route("/api/Purse/GetUserUsdtTransactionHis", call -> deposits(server, call));
    }

    /** The coin of one of the user's purses by its id (as the purse list hands ids out), or null. */
    public static String purseCoin(BackendServer server, String nodecode, String purseId) {
        State state = STATES.get(server);
        synchronized (state) {
            Purse purse = purseId == null || !purseId.matches("\\d+") ? null
                    : purseById(state, nodecode, Integer.parseInt(purseId));
            return purse == null ? null : purse.name;
        }
    }

    // ---------------------------------------------------------------- test hooks
    /** The id of the user's purse of this coin, as the purse list hands it out. */
    public static String purseId(BackendServer server, String nodecode, String coin) {
        State state = STATES.get(server);
        synchronized (state) {
            return String.valueOf(purseByName(state, nodecode, coin).purseId);
        }
    }


    /** Sets the balance of one of the user's purses (by name: DOS, USDT, UE). */
    public static void setBalance(BackendServer server, String nodecode, String purseName, String balance) {
        server.setPurseBalance(nodecode, purseName, new BigDecimal(balance));
    }

    public static BigDecimal balance(BackendServer server, String nodecode, String purseName) {
        return server.purseBalance(nodecode, purseName);
    }

    /** A transfer between two users' purses of this kind, as the transfer screen makes one (no checks). */
    public static void recordTransfer(BackendServer server, String from, String to, String purseName, String amount) {
        State state = STATES.get(server);
        synchronized (state) {
            move(server, state, purseByName(state, from, purseName), to, new BigDecimal(amount), "");
        }
    }

    /** A deposit arriving at the user's deposit address: it credits the purse of its coin. */
    public static void addDeposit(BackendServer server, String nodecode, String symbol, String network, String amount, String txhash) {
        State state = STATES.get(server);
        synchronized (state) {
            synchronized (server) {
                server.setPurseBalance(nodecode, symbol, server.purseBalance(nodecode, symbol).add(new BigDecimal(amount)));
            }
            JsonObject deposit = new JsonObject();
            deposit.addProperty("time", System.currentTimeMillis() / 1000);
            deposit.addProperty("amount", new BigDecimal(amount));
            deposit.addProperty("symbol", symbol);
            deposit.addProperty("status", "Success");
            deposit.addProperty("url", "");
            deposit.addProperty("txhash", txhash);
            deposit.addProperty("network", network);
            state.deposits.computeIfAbsent(nodecode, key -> new ArrayList<>()).add(0, deposit);
        }
    }

    /** The user's UE deposit address on a network (mainCoinType), or null until the top-up screen asked for one. */
    public static String ueDepositAddress(BackendServer server, String nodecode, String mainCoinType) {
        State state = STATES.get(server);
        synchronized (state) {
            return state.ueDepositAddresses.get(nodecode + "/" + mainCoinType);
        }
    }

    /** The names of the purses the user shows, in their saved order. */
    public static List<String> purseNames(BackendServer server, String nodecode) {
        State state = STATES.get(server);
        synchronized (state) {
            List<String> names = new ArrayList<>();
            for (Purse purse : pursesOf(state, nodecode)) {
                if (purse.added) {
                    names.add(purse.name);
                }
            }
            return names;
        }
    }

    /** The pay password a transfer is checked against (the account's; the "me and security" screens set it too). */
    public static void setPayPassword(BackendServer server, String nodecode, String password) {
        server.setPayPassword(nodecode, password);
    }

    /** Sends the user a message for the message center; returns its id. */
    public static int addMessage(BackendServer server, String nodecode, String title, String content) {
        State state = STATES.get(server);
        synchronized (state) {
            Message message = new Message(++state.lastMessageId, title, content);
            messagesOf(state, nodecode).add(0, message);
            return message.id;
        }
    }

    /** Titles of the user's messages, newest first. */
    public static List<String> messageTitles(BackendServer server, String nodecode) {
        State state = STATES.get(server);
        synchronized (state) {
            List<String> titles = new ArrayList<>();
            for (Message message : messagesOf(state, nodecode)) {
                titles.add(message.title);
            }
            return titles;
        }
    }

    /** Adds a banner of this type (the home page asks for type 3); banner lists answer it from then on, after those added before. */
    public static void addBanner(BackendServer server, int type, String picUrl, int jumptype, String jumpurl) {
        State state = STATES.get(server);
        synchronized (state) {
            JsonObject banner = new JsonObject();
            banner.addProperty("picurl", picUrl);
            banner.addProperty("jumptype", jumptype);
            banner.addProperty("jumpurl", jumpurl);
            state.banners.computeIfAbsent(type, key -> new JsonArray()).add(banner);
        }
    }

    /** The user's home functions by name, in their saved order. */
    public static List<String> homeFunctionNames(BackendServer server, String nodecode) {
        State state = STATES.get(server);
        synchronized (state) {
            List<String> names = new ArrayList<>();
            for (int funid : homeOf(state, nodecode)) {
                names.add((String) function(funid)[1]);
            }
            return names;
        }
    }

    private static String banners(BackendServer server, BackendServer.Call call) {
        State state = STATES.get(server);
        synchronized (state) {
            JsonArray list = state.banners.get(parseInt(call.param("type"), -1));
            return server.success("", list == null ? new JsonArray() : list.deepCopy());
        }
    }

    // ---------------------------------------------------------------- purses

    private static JsonArray purses(BackendServer server, String nodecode, boolean all) {
        State state = STATES.get(server);
        synchronized (state) {
            JsonArray list = new JsonArray();
            for (Purse purse : pursesOf(state, nodecode)) {
                if (all || purse.added) {
                    list.add(purseJson(server, purse));
                }
            }
            return list;
        }
    }

    private static JsonObject purseJson(BackendServer server, Purse purse) {
        JsonObject json = new JsonObject();
        json.addProperty("id", purse.configId);
        json.addProperty("purseid", purse.purseId);
        json.addProperty("pursename", purse.name);
        json.addProperty("pursepic", "");
        String balance = server.purseBalance(purse.owner, purse.name).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
        json.addProperty("balance", balance);
        json.addProperty("balanceformat", balance);
        json.addProperty("balanceshowname", balance + " " + purse.name);
        json.addProperty("freeze", "0.00");
        json.addProperty("purseunit", purse.currency);
        json.addProperty("purseunitname", purse.name);
        json.addProperty("pursetypeid", purse.configId);
        json.addProperty("pursetype", purse.configId);
        json.addProperty("pursetypename", purse.name);
        json.addProperty("added", purse.added ? 1 : 0);
        json.addProperty("optype", purse.optype);
        json.addProperty("detailurl", server.baseUrl() + BackendServer.PATH_PAGES.substring(1) + "token/" + purse.name.toLowerCase() + ".html");
        return json;
    }

    /** configids: JSON list of the config ids to show, in the order wanted; the others are hidden. */
    private static String updatePurseOrder(BackendServer server, BackendServer.Call call) {
        JsonArray ids = parseArray(call.param("configids"));
        if (ids == null || ids.size() == 0) {
            return server.refuse("Keep at least one purse");
        }
        State state = STATES.get(server);
        synchronized (state) {
            List<Purse> purses = pursesOf(state, call.nodecode());
            List<Purse> ordered = new ArrayList<>();
            for (JsonElement id : ids) {
                for (Purse purse : purses) {
                    if (purse.configId == id.getAsInt() && !ordered.contains(purse)) {
                        ordered.add(purse);
                    }
                }
            }
            for (Purse purse : purses) {
                purse.added = ordered.contains(purse);
                if (!purse.added) {
                    ordered.add(purse);
                }
            }
            purses.clear();
            purses.addAll(ordered);
        }
        return server.success("Saved", null);
    }

    private static String purseDetail(BackendServer server, BackendServer.Call call) {
        State state = STATES.get(server);
        synchronized (state) {
            Purse purse = purseById(state, call.nodecode(), parseInt(call.param("purseid"), -1));
            return purse == null ? server.refuse("No such purse") : server.success("", purseJson(server, purse));
        }
    }

    /** The balance at the end of each of the last seven days (oldest first), from the purse's history. */
    private static String statistics(BackendServer server, BackendServer.Call call) {
        State state = STATES.get(server);
        synchronized (state) {
            Purse purse = purseById(state, call.nodecode(), parseInt(call.param("purseid"), -1));
            if (purse == null) {
                return server.refuse("No such purse");
            }
            JsonArray days = new JsonArray();
            long dayStart = System.currentTimeMillis() / 1000 / 86400 * 86400;
            for (int i = 6; i >= 0; i--) {
                long end = dayStart - (i - 1) * 86400L;
                BigDecimal balance = server.purseBalance(purse.owner, purse.name);
                for (Entry entry : state.history) {
                    if (entry.purse == purse && entry.time >= end) {
                        balance = balance.subtract(entry.amount);
                    }
                }
                JsonObject day = new JsonObject();
                day.addProperty("balance", balance);
                day.addProperty("balanceformat", balance.toPlainString());
                day.addProperty("index", 6 - i);
                day.addProperty("statisticstime", new java.text.SimpleDateFormat("MM-dd").format(new java.util.Date((end - 86400) * 1000)));
                days.add(day);
            }
            return server.success("", days);
        }
    }

    /**
     * purseid (absent: all), transactiontype (0 all, 1 income, 2 expense), starttime / endtime
     * (yyyy-MM-dd), pageindex (from 1), pagesize. Newest first.
     */
    private static String history(BackendServer server, BackendServer.Call call) {
        String nodecode = call.nodecode();
        int purseId = parseInt(call.param("purseid"), -1);
        int type = parseInt(call.param("transactiontype"), 0);
        int page = Math.max(1, parseInt(call.param("pageindex"), 1));
        int size = Math.max(1, parseInt(call.param("pagesize"), 30));
        long start = parseDay(call.param("starttime"), Long.MIN_VALUE);
        long end = parseDay(call.param("endtime"), Long.MAX_VALUE - 86400) + 86400;
        State state = STATES.get(server);
        synchronized (state) {
            List<Entry> matching = new ArrayList<>();
            for (int i = state.history.size() - 1; i >= 0; i--) {
                Entry entry = state.history.get(i);
                boolean income = entry.amount.signum() > 0;
                if (entry.owner.equals(nodecode) && (purseId == -1 || entry.purse.purseId == purseId)
                        && (type == 0 || (type == 1) == income) && entry.time >= start && entry.time < end) {
                    matching.add(entry);
                }
            }
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(matching.size(), page * size); i++) {
                Entry entry = matching.get(i);
                JsonObject json = new JsonObject();
                String amount = (entry.amount.signum() > 0 ? "+" : "") + entry.amount.toPlainString();
                json.addProperty("amount", amount);
                json.addProperty("amountformat", amount);
                json.addProperty("balanceafter", entry.balanceAfter.toPlainString());
                json.addProperty("balanceafterformat", entry.balanceAfter.toPlainString());
                json.addProperty("createtime", entry.time);
                json.addProperty("nodecode", entry.other);
                json.addProperty("pursename", entry.purse.name);
                json.addProperty("remarks", entry.remarks);
                json.addProperty("state", 1);
                json.addProperty("title", entry.amount.signum() > 0 ? "Transfer in" : "Transfer out");
                json.addProperty("typeid", entry.amount.signum() > 0 ? 1 : 2);
                list.add(json);
            }
            return server.success("", list);
        }
    }

    // ---------------------------------------------------------------- functions

    private static String homeFunctions(BackendServer server, BackendServer.Call call) {
        State state = STATES.get(server);
        synchronized (state) {
            JsonArray list = new JsonArray();
            for (int funid : homeOf(state, call.nodecode())) {
                list.add(functionJson(function(funid)));
            }
            return server.success("", list);
        }
    }

    /** AllFunctionBean groups: typeid 0 holds the user's home functions in order, then each category. */
    private static String allFunctions(BackendServer server, BackendServer.Call call) {
        State state = STATES.get(server);
        synchronized (state) {
            JsonArray groups = new JsonArray();
            for (int group = 0; group < GROUP_NAMES.length; group++) {
                JsonArray subset = new JsonArray();
                if (group == 0) {
                    for (int funid : homeOf(state, call.nodecode())) {
                        subset.add(functionJson(function(funid)));
                    }
                } else {
                    for (Object[] function : FUNCTIONS) {
                        if ((int) function[5] == group) {
                            subset.add(functionJson(function));
                        }
                    }
                }
                groups.add(functionGroup(group, GROUP_NAMES[group], subset));
            }
            return server.success("", groups);
        }
    }

    /** One AllFunctionBean group (also the Me tab's, MeHandlers). */
    static JsonObject functionGroup(int typeid, String name, JsonArray subset) {
        JsonObject json = new JsonObject();
        json.addProperty("typeid", typeid);
        json.addProperty("typename", name);
        json.add("subset", subset);
        return json;
    }

    /** funids: JSON list of the home functions in their new order (the app keeps 3 to 7). */
    private static String saveHomeFunctions(BackendServer server, BackendServer.Call call) {
        JsonArray ids = parseArray(call.param("funids"));
        if (ids == null) {
            return server.refuse("funids is required");
        }
        List<Integer> home = new ArrayList<>();
        for (JsonElement id : ids) {
            if (function(id.getAsInt()) == null) {
                return server.refuse("Unknown function " + id);
            }
            if (!home.contains(id.getAsInt())) {
                home.add(id.getAsInt());
            }
        }
        State state = STATES.get(server);
        synchronized (state) {
            state.homeFunctions.put(call.nodecode(), home);
        }
        return server.success("Saved", null);
    }

    /** A function row {funid, name, jumptype, jumpurl, optype, typeid} as AllFunctionBean's entry (also MeHandlers'). */
    static JsonObject functionJson(Object[] function) {
        JsonObject json = new JsonObject();
        json.addProperty("funid", (int) function[0]);
        json.addProperty("name", (String) function[1]);
        json.addProperty("icon", "");
        json.addProperty("jumptype", (int) function[2]);
        json.addProperty("jumpurl", (String) function[3]);
        json.addProperty("optype", (int) function[4]);
        json.addProperty("typeid", (int) function[5]);
        return json;
    }

    private static Object[] function(int funid) {
        for (Object[] function : FUNCTIONS) {
            if ((int) function[0] == funid) {
                return function;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- messages

    private static String messages(BackendServer server, BackendServer.Call call) {
        State state = STATES.get(server);
        synchronized (state) {
            JsonArray list = new JsonArray();
            for (Message message : messagesOf(state, call.nodecode())) {
                JsonObject json = new JsonObject();
                json.addProperty("hisid", message.id);
                json.addProperty("title", message.title);
                json.addProperty("content", message.content);
                json.addProperty("createtime", message.createTime);
                json.addProperty("status", message.read ? 1 : 0);
                json.addProperty("typeid", 1);
                json.addProperty("icon", "");
                json.addProperty("jumpurl", "");
                list.add(json);
            }
            return server.success("", list);
        }
    }

    private static String unread(BackendServer server, BackendServer.Call call) {
        State state = STATES.get(server);
        synchronized (state) {
            int count = 0;
            for (Message message : messagesOf(state, call.nodecode())) {
                count += message.read ? 0 : 1;
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", count);
            return server.success("", data);
        }
    }

    /** hisids: JSON list of message ids to mark read, or to delete. */
    private static String markMessages(BackendServer server, BackendServer.Call call, boolean delete) {
        JsonArray ids = parseArray(call.param("hisids"));
        if (ids == null || ids.size() == 0) {
            return server.refuse("Select a message");
        }
        State state = STATES.get(server);
        synchronized (state) {
            List<Message> messages = messagesOf(state, call.nodecode());
            for (JsonElement id : ids) {
                for (int i = messages.size() - 1; i >= 0; i--) {
                    if (messages.get(i).id == id.getAsInt()) {
                        if (delete) {
                            messages.remove(i);
                        } else {
                            messages.get(i).read = true;
                        }
                    }
                }
            }
        }
        return server.success(delete ? "Deleted" : "", null);
    }

    // ---------------------------------------------------------------- transfers

    private static String currencies(BackendServer server) {
        JsonArray list = new JsonArray();
        for (Object[] kind : PURSE_KINDS) {
            JsonObject json = new JsonObject();
            json.addProperty("currencyid", (int) kind[2]);
            json.addProperty("exchangerate", 1.0);
            list.add(json);
        }
        return server.success("", list);
    }

    /** purseid: the users the caller has paid from this purse before (from any purse without it), latest first. */
    private static String recentRecipients(BackendServer server, BackendServer.Call call) {
        State state = STATES.get(server);
        int purseId = parseInt(call.param("purseid"), -1);
        List<String> recent = new ArrayList<>();
        synchronized (state) {
            for (int i = state.history.size() - 1; i >= 0; i--) {
                Entry entry = state.history.get(i);
                if (entry.owner.equals(call.nodecode()) && entry.amount.signum() < 0 && !recent.contains(entry.other)
                        && (purseId <= 0 || entry.purse.purseId == purseId)) {
                    recent.add(entry.other);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (String nodecode : recent) {
            String[] account = account(server, nodecode);
            if (account != null) {
                list.add(userJson(account));
            }
        }
        return server.success("", list);
    }

    /** nodecode: the account as typed (node code, phone or e-mail). */
    private static String findUser(BackendServer server, BackendServer.Call call) {
        String[] account = account(server, call.param("nodecode"));
        if (account == null) {
            return server.refuse("The user does not exist");
        }
        return server.success("", userJson(account));
    }

    private static JsonObject userJson(String[] account) {
        JsonObject json = new JsonObject();
        json.addProperty("nodecode", account[0]);
        json.addProperty("nodecodenoencry", account[0]);
        json.addProperty("nodename", account[0]);
        json.addProperty("mobileno", account[1]);
        json.addProperty("mobilenonoencry", account[1]);
        json.addProperty("email", account[2]);
        json.addProperty("emailnoencry", account[2]);
        json.addProperty("imgurl", "");
        json.addProperty("searchidentitytype", 0);
        json.addProperty("nowidentitytype", 0);
        json.addProperty("isopen", true);
        json.addProperty("issafeuser", true);
        json.addProperty("transfermaxamount", 1000000);
        json.addProperty("openurl", "");
        return json;
    }

    /**
     * paypwd (RSA; type 0 the pay password), frompurseid, tonodecode, amount, remarks. The amount
     * leaves the sender's purse and reaches the recipient's purse of the same kind; the fee of the
     * configuration's rule (as UeTransferPresenter shows it, every currency rate being 1) leaves
     * the sender's base purse.
     */
    private static String transfer(BackendServer server, BackendServer.Call call) {
        String from = call.nodecode();
        String[] to = account(server, call.param("tonodecode"));
        BigDecimal amount = decimal(call.param("amount"));
        if (amount == null) {
            return server.refuse("Please enter the transfer amount");
        }
        if (to == null) {
            return server.refuse("The user does not exist");
        }
        if (to[0].equals(from)) {
            return server.refuse("You cannot transfer money to yourself");
        }
        if (amount.signum() <= 0) {
            return server.refuse("Please enter the transfer amount");
        }
        State state = STATES.get(server);
        if (!server.hasPayPassword(from)) {
            return server.refuse("Please set a payment password first");
        }
        if (!"0".equals(call.param("isfaceorfingerprint")) || !server.payPasswordMatches(from, call.secret("paypwd"))) {
            return server.refuse("The payment password is wrong");
        }
        synchronized (state) {
            Purse source = purseById(state, from, parseInt(call.param("frompurseid"), -1));
            if (source == null) {
                return server.refuse("No such purse");
            }
            String feeCoin = (String) PURSE_KINDS[0][1];
            BigDecimal fee = amount.setScale(2, RoundingMode.UP).multiply(BackendServer.TRANSFER_FEE_RATE).setScale(2, RoundingMode.UP);
            synchronized (server) {
                if (server.purseBalance(from, feeCoin).compareTo(source.name.equals(feeCoin) ? amount.add(fee) : fee) < 0) {
                    return server.refuse("Insufficient balance to pay the transfer fee");
                }
                if (!move(server, state, source, to[0], amount, call.param("remarks") == null ? "" : call.param("remarks"))) {
                    return server.refuse("Insufficient balance");
                }
                server.setPurseBalance(from, feeCoin, server.purseBalance(from, feeCoin).subtract(fee));
            }
        }
        return server.success("Transferred", null);
    }

    /**
     * Moves the amount from the source purse to the recipient's purse of its kind (the accounts'
     * balances, under the server's lock so no other part's payment comes between); both get a
     * history entry. False, and nothing moved, when the source holds too little.
     */
    private static boolean move(BackendServer server, State state, Purse source, String to, BigDecimal amount, String remarks) {
        Purse target = purseByName(state, to, source.name);
        BigDecimal sourceAfter;
        BigDecimal targetAfter;
        synchronized (server) {
            sourceAfter = server.purseBalance(source.owner, source.name).subtract(amount);
            if (sourceAfter.signum() < 0) {
                return false;
            }
            targetAfter = server.purseBalance(to, target.name).add(amount);
            server.setPurseBalance(source.owner, source.name, sourceAfter);
            server.setPurseBalance(to, target.name, targetAfter);
        }
        long now = System.currentTimeMillis() / 1000;
        state.history.add(new Entry(source.owner, source, to, amount.negate(), sourceAfter, now, remarks));
        state.history.add(new Entry(to, target, source.owner, amount, targetAfter, now, remarks));
        return true;
    }

    // ---------------------------------------------------------------- deposits

    /**
     * The UE deposit of /udun/uDunController/getAddress (WalletHandlers answers the on-chain
     * wallets' type DTC and hands type UE here): userId (the caller's node code), mainCoinType
     * (the network), amount. ChainTokenDto: the user's own deposit address on that network, the
     * same one each time; what arrives there is credited to the user's purse of its coin.
     */
    public static String ueDepositAddress(BackendServer server, BackendServer.Call call) {
        String nodecode = call.nodecode();
        String network = call.param("mainCoinType");
        if (nodecode == null || !nodecode.equals(call.param("userId"))) {
            return server.refuse("Please log in first");
        }
        if (network == null || network.trim().isEmpty()) {
            return server.refuse("Please select a network");
        }
        BigDecimal amount = decimal(call.param("amount"));
        if (amount == null || amount.signum() <= 0) {
            return server.refuse("Please enter the amount");
        }
        State state = STATES.get(server);
        String address;
        synchronized (state) {
            address = state.ueDepositAddresses.computeIfAbsent(nodecode + "/" + network.trim(), key -> randomAddress());
        }
        JsonObject data = new JsonObject();
        data.addProperty("address", address);
        data.addProperty("coinType", network.trim());
        return server.success("", data);
    }

    private static String randomAddress() {
        StringBuilder address = new StringBuilder("0x");
        java.security.SecureRandom random = new java.security.SecureRandom();
        for (int i = 0; i < 40; i++) {
            address.append(Character.forDigit(random.nextInt(16), 16));
        }
        return address.toString();
    }

    // ---------------------------------------------------------------- state

    private static List<Purse> pursesOf(State state, String nodecode) {
        List<Purse> purses = state.purses.get(nodecode);
        if (purses == null) {
            purses = new ArrayList<>();
            for (Object[] kind : PURSE_KINDS) {
                purses.add(new Purse(nodecode, ++state.lastPurseId, (int) kind[0], (String) kind[1], (int) kind[2], (String) kind[3]));
            }
            state.purses.put(nodecode, purses);
        }
        return purses;
    }

    private static Purse purseById(State state, String nodecode, int purseId) {
        for (Purse purse : pursesOf(state, nodecode)) {
            if (purse.purseId == purseId) {
                return purse;
            }
        }
        return null;
    }

    private static Purse purseByName(State state, String nodecode, String name) {
        for (Purse purse : pursesOf(state, nodecode)) {
            if (purse.name.equalsIgnoreCase(name)) {
                return purse;
            }
        }
        throw new IllegalArgumentException("no purse " + name);
    }

    private static List<Integer> homeOf(State state, String nodecode) {
        List<Integer> home = state.homeFunctions.get(nodecode);
        if (home == null) {
            home = new ArrayList<>(DEFAULT_HOME_FUNCTIONS);
            state.homeFunctions.put(nodecode, home);
        }
        return home;
    }

    private static List<Message> messagesOf(State state, String nodecode) {
        List<Message> messages = state.messages.get(nodecode);
        if (messages == null) {
            messages = new ArrayList<>();
            state.messages.put(nodecode, messages);
        }
        return messages;
    }

    /**
     * {nodecode, mobileno, email} of a registered account named by node code, phone or e-mail, or
     * null. BackendServer keeps its accounts to itself; this reads them through its own lookup.
     */
    /** The caller's deposits, newest first: pagenum (from 1), pagesize. */
    private static String deposits(BackendServer server, BackendServer.Call call) {
        int page = Math.max(1, parseInt(call.param("pagenum"), 1));
        int size = Math.max(1, parseInt(call.param("pagesize"), 10));
        State state = STATES.get(server);
        synchronized (state) {
            List<JsonObject> all = state.deposits.getOrDefault(call.nodecode(), Collections.emptyList());
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                list.add(all.get(i));
            }
            return server.success("", list);
        }
    }

    /**
     * The user list (UserService.getUsers, a bare JSON array): users numbered in the order they
     * registered from 2 (a refresh asks for those after id 1), those after id since, at most
     * per_page of them.
     */
    private static String users(BackendServer server, BackendServer.Call call) {
        int since = parseInt(call.param("since"), 0);
        int perPage = Math.max(1, parseInt(call.param("per_page"), 30));
        JsonArray list = new JsonArray();
        int id = 1;
        for (String[] account : server.accountList()) {
            String email = account[2];
            if (++id > since && list.size() < perPage) {
                JsonObject user = new JsonObject();
                user.addProperty("id", id);
                user.addProperty("login", email != null && !email.isEmpty() ? email : account[1]);
                user.addProperty("avatar_url", "");
                list.add(user);
            }
        }
        return list.toString();
    }

    private static String[] account(BackendServer server, String name) {
        return name == null || name.trim().isEmpty() ? null : server.lookUp(name);
    }

    private static JsonArray parseArray(String text) {
        try {
            JsonElement json = JsonParser.parseString(text == null ? "" : text);
            return json.isJsonArray() ? json.getAsJsonArray() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** An amount as sent (a purse's units), or null when the text is not a number. */
    static BigDecimal decimal(String text) {
        try {
            return new BigDecimal(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int parseInt(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** Epoch seconds at the start of a "yyyy-MM-dd" day (local time), or the fallback. */
    private static long parseDay(String text, long otherwise) {
        if (text == null || text.trim().isEmpty()) {
            return otherwise;
        }
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd").parse(text.trim()).getTime() / 1000;
        } catch (java.text.ParseException e) {
            return otherwise;
        }
    }

    private static final class State {
        final Map<String, List<Purse>> purses = new HashMap<>();
        final Map<String, List<Integer>> homeFunctions = new HashMap<>();
        final Map<String, List<Message>> messages = new HashMap<>();
        final List<Entry> history = new ArrayList<>();
        final Map<String, List<JsonObject>> deposits = new HashMap<>();
        /** Banner type -> its banners, in the order they were set. */
        final Map<Integer, JsonArray> banners = new HashMap<>();
        /** nodecode/mainCoinType -> the user's UE deposit address on that network. */
        final Map<String, String> ueDepositAddresses = new HashMap<>();
        int lastPurseId = 1000;
        int lastMessageId;
    }

    private static final class Purse {
        final String owner;
        final int purseId;
        final int configId;
        final String name;
        final int currency;
        final String optype;
        boolean added = true;

        Purse(String owner, int purseId, int configId, String name, int currency, String optype) {
            this.owner = owner;
            this.purseId = purseId;
            this.configId = configId;
            this.name = name;
            this.currency = currency;
            this.optype = optype;
        }
    }

    private static final class Entry {
        final String owner;
        final Purse purse;
        final String other;
        final BigDecimal amount;
        final BigDecimal balanceAfter;
        final long time;
        final String remarks;

        Entry(String owner, Purse purse, String other, BigDecimal amount, BigDecimal balanceAfter, long time, String remarks) {
            this.owner = owner;
            this.purse = purse;
            this.other = other;
            this.amount = amount;
            this.balanceAfter = balanceAfter;
            this.time = time;
            this.remarks = remarks;
        }
    }

    private static final class Message {
        final int id;
        final String title;
        final String content;
        final String createTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        boolean read;

        Message(int id, String title, String content) {
            this.id = id;
            this.title = title;
            this.content = content;
        }
    }
}
