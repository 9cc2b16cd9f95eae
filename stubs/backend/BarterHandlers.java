// Part of the backend stand-in (see BackendServer): the barter and shop screens' paths. The barter
// pools (spot and futures listings, filtered by what the screens send), selling and buying with the
// pay password (balances move), the buy and sell records, stock-in purchase orders and shipping out
// of a purse with their histories, the token shop's catalogue (banner, categories, home product
// groups), and shipping addresses with the area list. The pay password and the purse balances are
// the account's, kept by BackendServer; the rest lives in memory, one set per server.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

/**
 * Serves each barter, stock, address and shop path from one State kept per BackendServer in a weak
 * map, so that state is dropped along with its server. install binds every path to a State method,
 * and the test hooks change that same State under its lock. Listing moves the amount and its fee
 * out of the seller's token balance; cancelling gives both back, while a purchase passes only the
 * amount to the buyer and moves num × price between the two accounts' purses. Purse checks and
 * moves also lock the server, so no other payment comes between them.
 */
public final class BarterHandlers {

    public static final String PATH_MARKET = "/api/Yht/GetYhtTradingMarket";
    public static final String PATH_TRADING_INFO = "/api/Yht/GetYhtUserTradingInfo";
    public static final String PATH_DETAIL_LIST = "/api/Yht/GetYhtDetailList";
    public static final String PATH_SELL_INFO = "/api/Yht/GetHhlSellInfo";
    public static final String PATH_SELL = "/api/Yht/HhlSell";
    public static final String PATH_CANCEL_SELL = "/api/Yht/HhlCancelSell";
    public static final String PATH_PRODUCT = "/api/Yht/GerYhtInfo";
    public static final String PATH_BUY = "/api/Yht/YhtBuy";
    public static final String PATH_MY_INFO = "/api/Yht/GetMyYHTInfo";
    public static final String PATH_OPEN = "/api/Yht/OpenYht";
    public static final String PATH_FUTURES_RECORD = "/api/Yht/GetHltFuturesRecord";
    public static final String PATH_STOCK_IN_INFO = "/api/Purse/DosStockInInfo";
    public static final String PATH_STOCK_IN = "/api/Purse/DosStockIn";
    public static final String PATH_STOCK_IN_HISTORY = "/api/Purse/DosStockInHis";
    public static final String PATH_ADDRESSES = "/api/User/GetAddress";
    public static final String PATH_CREATE_ADDRESS = "/api/User/CreateAddress";
    public static final String PATH_DELETE_ADDRESS = "/api/User/DeleteAddress";
    public static final String PATH_AREAS = "/api/Sys/GetAreas";
    public static final String PATH_SHOP_BANNERS = "/api/TokenShop/GetBannerList";
    public static final String PATH_SHOP_TYPES = "/api/TokenShop/GetProductTypeList";
    public static final String PATH_SHOP_PRODUCTS = "/api/TokenShop/GetHomeProList";
    public static final String PATH_STOCK_OUT = "/api/Stock/Stockout";
    public static final String PATH_STOCK_OUT_HISTORY = "/api/Stock/GetStockOutHis";
    /** The coin shipped out (the home purses offer shipping on the DOS purse only: its operations 3,1,2). */
    static final String SHIPPED_COIN = "DOS";

    static final int SPOT = 0;
    static final int FUTURES = 1;
    /** Listing states as the record list reads them. */
    static final int FOR_SALE = 0;
    static final int SOLD = 2;
    static final int CANCELLED = -1;

    static final BigDecimal FEE_RATE = new BigDecimal("0.01");
    static final BigDecimal MIN_FEE = new BigDecimal("0.01");
    /** The delivery periods (days) the futures filter offers. */
    static final String ARRIVAL_DAYS = "1,3,7";

    /** Payment types a listing can ask for: key -> the coin of the account's purse it is paid from. */
    static final Map<String, String> PURSE_TYPES = new LinkedHashMap<>();

    static {
        PURSE_TYPES.put("1", "USDT");
        PURSE_TYPES.put("2", "DOS");
        PURSE_TYPES.put("3", "UE");
    }

    /** The shop's categories (typeid = index + 1). */
    static final String[] PRODUCT_TYPES = {"Digital", "Home", "Food"};

    /** The shop's products: {productid, name, category typeid, home group (1-4 tabs, 5 recommended), DOS price, CNV price (-1 none)}. */
    static final Object[][] PRODUCTS = {
            {1, "Phone", 1, 1, "120", "-1"}, {2, "Headphones", 1, 1, "30", "25"},
            {3, "Lamp", 2, 3, "15", "12"},
            {4, "Tea", 3, 5, "5", "4"}, {5, "Chair", 2, 5, "40", "-1"}};

    /** Areas as {areaid, pareaid, name}; provinces hang under area 1. */
    static final Object[][] AREAS = {
            {11, 1, "Beijing"}, {1101, 11, "Beijing"}, {110102, 1101, "Xicheng"},
            {44, 1, "Guangdong"}, {4401, 44, "Guangzhou"}, {440104, 4401, "Yuexiu"}, {440106, 4401, "Tianhe"},
            {4403, 44, "Shenzhen"}, {440305, 4403, "Nanshan"}};

    private static final Map<BackendServer, State> STATES = new WeakHashMap<>();

    private BarterHandlers() {
    }

    public static void install(BackendServer server) {
        State s = state(server);
        server.route(PATH_MARKET, call -> s.market(server, call));
        server.route(PATH_TRADING_INFO, call -> s.tradingInfo(server, call));
        server.route(PATH_DETAIL_LIST, call -> s.detailList(server, call));
        server.route(PATH_SELL_INFO, call -> s.sellInfo(server, call));
        server.route(PATH_SELL, call -> s.sell(server, call));
        server.route(PATH_CANCEL_SELL, call -> s.cancelSell(server, call));
        server.route(PATH_PRODUCT, call -> s.product(server, call));
        server.route(PATH_BUY, call -> s.buy(server, call));
        server.route(PATH_MY_INFO, call -> s.myInfo(server, call));
        server.route(PATH_OPEN, call -> s.open(server, call));
        server.route(PATH_FUTURES_RECORD, call -> s.futuresRecord(server, call));
        server.route(PATH_STOCK_IN_INFO, call -> s.stockInInfo(server, call));
        server.route(PATH_STOCK_IN, call -> s.stockIn(server, call));
        server.route(PATH_STOCK_IN_HISTORY, call -> s.history(server, call, u -> u.stockIns));
        server.route(PATH_ADDRESSES, call -> s.addresses(server, call));
        server.route(PATH_CREATE_ADDRESS, call -> s.createAddress(server, call));
        server.route(PATH_DELETE_ADDRESS, call -> s.deleteAddress(server, call));
        server.route(PATH_AREAS, call -> s.areas(server));
        server.route(PATH_SHOP_BANNERS, call -> s.banners(server));
        server.route(PATH_SHOP_TYPES, call -> s.productTypes(server));
        server.route(PATH_SHOP_PRODUCTS, call -> s.shopProducts(server));
        server.route(PATH_STOCK_OUT, call -> s.stockOut(server, call));
        server.route(PATH_STOCK_OUT_HISTORY, call -> s.history(server, call, u -> u.stockOuts));
    }

    // ---------------------------------------------------------------- test hooks

    /** Sets the account's pay password, which selling, buying and orders are confirmed with. */
    public static void setPayPassword(BackendServer server, String nodecode, String payPassword) {
        server.setPayPassword(nodecode, payPassword);
    }

    /** Sets the user's barter token balance of one account type (0 spot, 1 futures). */
    public static void setTokenBalance(BackendServer server, String nodecode, int type, String amount) {
        State s = state(server);
        synchronized (s) {
            s.user(nodecode).tokens[type] = new BigDecimal(amount);
        }
    }

    /** Sets the account's purse balance of a purse type (key of {@link #PURSE_TYPES}: "1" USDT, "2" DOS, "3" UE). */
    public static void setPurseBalance(BackendServer server, String nodecode, String purseType, String amount) {
        server.setPurseBalance(nodecode, PURSE_TYPES.get(purseType), new BigDecimal(amount));
    }

    /** Opens the user's barter account (what OpenYht does once its fee is paid). */
    public static void openAccount(BackendServer server, String nodecode) {
        State s = state(server);
        synchronized (s) {
            s.user(nodecode).opened = true;
        }
    }

    public static String tokenBalance(BackendServer server, String nodecode, int type) {
        State s = state(server);
        synchronized (s) {
            return plain(s.user(nodecode).tokens[type]);
        }
    }

    public static String purseBalance(BackendServer server, String nodecode, String purseType) {
        return plain(server.purseBalance(nodecode, PURSE_TYPES.get(purseType)));
    }

    /** Lists tokens for sale as another user would; returns the listing's id. */
    public static String addListing(BackendServer server, String sellerNodecode, String sellerName, int type,
                                    String num, String price, String purseType) {
        State s = state(server);
        synchronized (s) {
            return s.list(sellerNodecode, sellerName, type, new BigDecimal(num), new BigDecimal(price), purseType, 0,
                    BigDecimal.ZERO).id;
        }
    }

    /** Hands a listing to the buyer as a paid purchase does (its tokens; no payment). */
    public static void handOver(BackendServer server, String infoid, String buyerNodecode) {
        State s = state(server);
        synchronized (s) {
            s.handOver(s.listing(infoid), buyerNodecode);
        }
    }

    /** Lists futures as another user would, delivered in the given number of days; returns the listing's id. */
    public static String addFuturesListing(BackendServer server, String sellerNodecode, String sellerName, String num,
                                           String price, String purseType, int days) {
        State s = state(server);
        synchronized (s) {
            return s.list(sellerNodecode, sellerName, FUTURES, new BigDecimal(num), new BigDecimal(price), purseType, days,
                    BigDecimal.ZERO).id;
        }
    }

    /** Stores a shipping address for the user, as the address editor would; returns its id. */
    public static int addAddress(BackendServer server, String nodecode, int regionId, String address, String name,
                                 String mobile) {
        State s = state(server);
        synchronized (s) {
            Address a = new Address();
            a.id = s.nextAddress++;
            a.regionId = regionId;
            a.address = address;
            a.name = name;
            a.mobile = mobile;
            User u = s.user(nodecode);
            a.isDefault = u.addresses.isEmpty() ? 1 : 0;
            u.addresses.add(a);
            return a.id;
        }
    }

    private static synchronized State state(BackendServer server) {
        return STATES.computeIfAbsent(server, k -> new State());
    }

    // ---------------------------------------------------------------- state

    /** What the barter part keeps of an account; its pay password and purses are the account's (BackendServer). */
    static final class User {
        final BigDecimal[] tokens = {BigDecimal.ZERO, BigDecimal.ZERO};
        boolean opened;
        final List<JsonObject> stockIns = new ArrayList<>();
        final List<JsonObject> stockOuts = new ArrayList<>();
        final List<Address> addresses = new ArrayList<>();
    }

    static final class Listing {
        String id;
        String seller;
        String sellerName;
        int type;
        BigDecimal num;
        BigDecimal price;
        BigDecimal fee;
        String purseType;
        int futuresTime;
        int status = FOR_SALE;
        String buyer;
        String createTime;
        String soldTime;
    }

    static final class Address {
        int id;
        int regionId;
        String address;
        String name;
        String mobile;
        String postcode;
        int isDefault;
    }

    static final class State {
        final Map<String, User> users = new HashMap<>();
        final List<Listing> listings = new ArrayList<>();
        int nextListing = 1001;
        int nextAddress = 1;
        int nextStockIn = 1;
        int nextStockOut = 1;

        User user(String nodecode) {
            return users.computeIfAbsent(nodecode, k -> new User());
        }

        Listing list(String seller, String sellerName, int type, BigDecimal num, BigDecimal price, String purseType,
                     int futuresTime, BigDecimal fee) {
            Listing l = new Listing();
            l.id = String.valueOf(nextListing++);
            l.seller = seller;
            l.sellerName = sellerName;
            l.type = type;
            l.num = num;
            l.price = price;
            l.fee = fee;
            l.purseType = purseType;
            l.futuresTime = futuresTime;
            l.createTime = now();
            listings.add(l);
            return l;
        }

        Listing listing(String id) {
            for (Listing l : listings) {
                if (l.id.equals(id)) {
                    return l;
                }
            }
            return null;
        }

        /** A pay password check against the account's; null when it passes, else the refusal. */
        String checkPayPassword(BackendServer server, BackendServer.Call call) {
            if (!server.hasPayPassword(call.nodecode())) {
                return server.refuse("Please set a pay password first");
            }
            if (!server.payPasswordMatches(call.nodecode(), call.secret("paypwd"))) {
                return server.refuse("The pay password is wrong");
            }
            return null;
        }

        /** The balance of the account's purse that a purse type pays from. */
        BigDecimal purse(BackendServer server, String nodecode, String purseType) {
            return server.purseBalance(nodecode, PURSE_TYPES.get(purseType));
        }

        void addToPurse(BackendServer server, String nodecode, String purseType, BigDecimal amount) {
            server.setPurseBalance(nodecode, PURSE_TYPES.get(purseType), purse(server, nodecode, purseType).add(amount));
        }

        // ------------------------------------------------------------ barter

        synchronized String market(BackendServer server, BackendServer.Call call) {
            if (call.nodecode() == null) {
                return server.refuse("Please log in");
            }
            int type = intParam(call, "yhttype", SPOT);
            BigDecimal minNum = decimal(call.param("minnum"));
            BigDecimal maxNum = decimal(call.param("maxnum"));
            BigDecimal minPrice = decimal(call.param("minprice"));
            BigDecimal maxPrice = decimal(call.param("maxprice"));
            String purseTypes = call.param("sellpursetypes");
            // arrivaltime (futures): delivered within that many days
            int within = intParam(call, "arrivaltime", Integer.MAX_VALUE);
            List<Listing> found = new ArrayList<>();
            for (Listing l : listings) {
                if (l.type != type || l.status != FOR_SALE
                        || (minNum != null && l.num.compareTo(minNum) < 0)
                        || (maxNum != null && l.num.compareTo(maxNum) > 0)
                        || (minPrice != null && l.price.compareTo(minPrice) < 0)
                        || (maxPrice != null && l.price.compareTo(maxPrice) > 0)
                        || (purseTypes != null && !purseTypes.isEmpty()
                        && !Arrays.asList(purseTypes.split(",")).contains(l.purseType))
                        || (type == FUTURES && l.futuresTime > within)) {
                    continue;
                }
                found.add(l);
            }
            // yhttagsort: 0 newest first, 1 by price, 2 by delivery time; yhtsorttype 1 reverses.
            String tag = call.param("yhttagsort");
            Comparator<Listing> order = "1".equals(tag) ? Comparator.comparing(l -> l.price)
                    : "2".equals(tag) ? Comparator.comparingInt(l -> l.futuresTime)
                    : Comparator.comparingInt((Listing l) -> Integer.parseInt(l.id)).reversed();
            if (("1".equals(tag) || "2".equals(tag)) && "1".equals(call.param("yhtsorttype"))) {
                order = order.reversed();
            }
            found.sort(order);
            int page = Math.max(1, intParam(call, "pageindex", 1));
            int size = Math.max(1, intParam(call, "pagesize", 10));
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                Listing l = found.get(i);
                JsonObject o = new JsonObject();
                o.addProperty("infoid", l.id);
                o.addProperty("typeid", String.valueOf(l.type));
                o.addProperty("pursetype", l.purseType);
                o.addProperty("num", plain(l.num));
                o.addProperty("price", plain(l.price));
                o.addProperty("numstr", plain(l.num) + " HTL");
                o.addProperty("pricestr", plain(l.price) + " " + PURSE_TYPES.get(l.purseType));
                o.addProperty("mobileno", l.sellerName);
                o.addProperty("releasetime", l.type == FUTURES ? futuresDay(l.futuresTime) : "");
                o.addProperty("tztypeid", String.valueOf(l.futuresTime));
                data.add(o);
            }
            return server.success("", data);
        }

        synchronized String tradingInfo(BackendServer server, BackendServer.Call call) {
            String me = call.nodecode();
            if (me == null) {
                return server.refuse("Please log in");
            }
            User u = user(me);
            JsonObject data = new JsonObject();
            data.add("cashsaleinfo", saleInfo(me, u, SPOT));
            data.add("futuresinfo", saleInfo(me, u, FUTURES));
            data.add("sellpursetypes", purseTypes(false));
            data.addProperty("arrivaltimes", ARRIVAL_DAYS); // the futures filter's choices, in days
            data.addProperty("yhtopenfee", 100);
            return server.success("", data);
        }

        private JsonObject saleInfo(String me, User u, int type) {
            BigDecimal sold = BigDecimal.ZERO;
            for (Listing l : listings) {
                if (l.seller.equals(me) && l.type == type && l.status == SOLD) {
                    sold = sold.add(l.num);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("balance", plain(u.tokens[type]));
            o.addProperty("sellnumtotal", plain(sold));
            return o;
        }

        /** yhttype (0 spot, 1 futures), yhtdetailtag (0 bought, 1 sold). */
        synchronized String detailList(BackendServer server, BackendServer.Call call) {
            String me = call.nodecode();
            if (me == null) {
                return server.refuse("Please log in");
            }
            int type = intParam(call, "yhttype", SPOT);
            boolean sold = "1".equals(call.param("yhtdetailtag"));
            JsonArray data = new JsonArray();
            for (int i = listings.size() - 1; i >= 0; i--) {
                Listing l = listings.get(i);
                if (l.type != type || !(sold ? me.equals(l.seller) : me.equals(l.buyer))) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("infoid", l.id);
                o.addProperty("num", plain(l.num));
                o.addProperty("price", plain(l.price));
                o.addProperty("pursetypestr", PURSE_TYPES.get(l.purseType));
                o.addProperty("tztypeidstr", l.type == FUTURES ? "HTL futures" : "HTL");
                o.addProperty("createtime", sold ? l.createTime : l.soldTime);
                o.addProperty("releasetime", l.type == FUTURES ? futuresDay(l.futuresTime) : "");
                o.addProperty("truenum", l.status == SOLD ? l.num.doubleValue() : 0);
                o.addProperty("trueprice", l.status == SOLD ? total(l).doubleValue() : 0);
                o.addProperty("status", l.status);
                o.addProperty("statusstr", statusText(l.status, sold));
                data.add(o);
            }
            return server.success("", data);
        }

        synchronized String sellInfo(BackendServer server, BackendServer.Call call) {
            String me = call.nodecode();
            if (me == null) {
                return server.refuse("Please log in");
            }
            int type = intParam(call, "hhlselltype", SPOT) == SPOT ? SPOT : FUTURES;
            BigDecimal balance = user(me).tokens[type];
            JsonObject data = new JsonObject();
            data.addProperty("balance", plain(balance));
            data.addProperty("maxsellnum", plain(maxSellable(balance)));
            data.addProperty("yhtexchangefeerate", FEE_RATE.doubleValue());
            data.addProperty("minexchangefee", MIN_FEE.doubleValue());
            data.addProperty("hhlselltypestr", type == SPOT ? "Spot" : "Futures");
            data.addProperty("tztypestr", type == SPOT ? "" : "HTL futures");
            data.addProperty("releasetime", type == SPOT ? "" : futuresDay(intParam(call, "tztimeid", 0)));
            data.add("sellpursetypes", purseTypes(true));
            return server.success("", data);
        }

        /**
         * Lists tokens: the amount and its fee leave the seller's balance (held by the listing);
         * paypwd (RSA) must be the seller's pay password.
         */
        synchronized String sell(BackendServer server, BackendServer.Call call) {
            String me = call.nodecode();
            if (me == null) {
                return server.refuse("Please log in");
            }
            String refused = checkPayPassword(server, call);
            if (refused != null) {
                return refused;
            }
            int type = intParam(call, "hhlselltype", SPOT) == SPOT ? SPOT : FUTURES;
            BigDecimal num = decimal(call.param("sellnum"));
            BigDecimal price = decimal(call.param("sellprice"));
            String purseType = call.param("pursetype");
            if (num == null || num.signum() <= 0) {
                return server.refuse("Please enter the amount to sell");
            }
            if (price == null || price.signum() <= 0) {
                return server.refuse("Please enter the price");
            }
            if (purseType == null || !PURSE_TYPES.containsKey(purseType)) {
                return server.refuse("Please choose a payment type");
            }
            User u = user(me);
            BigDecimal fee = fee(num);
            if (num.add(fee).compareTo(u.tokens[type]) > 0) {
                return server.refuse("Insufficient balance");
            }
            u.tokens[type] = u.tokens[type].subtract(num.add(fee));
            Listing l = list(me, call.nodecode(), type, num, price, purseType,
                    intParam(call, "tztimeid", 0), fee);
            JsonObject data = new JsonObject();
            data.addProperty("infoid", l.id);
            return server.success("Listed for sale", data);
        }

        /** The seller withdraws a listing still for sale; its amount and fee come back. */
        synchronized String cancelSell(BackendServer server, BackendServer.Call call) {
            Listing l = listing(call.param("yhtinfoid"));
            if (l == null || !l.seller.equals(call.nodecode())) {
                return server.refuse("This listing does not exist");
            }
            if (l.status != FOR_SALE) {
                return server.refuse("This listing can no longer be cancelled");
            }
            l.status = CANCELLED;
            User u = user(l.seller);
            u.tokens[l.type] = u.tokens[l.type].add(l.num).add(l.fee);
            return server.success("Cancelled", null);
        }

        synchronized String product(BackendServer server, BackendServer.Call call) {
            Listing l = listing(call.param("infoid"));
            if (l == null) {
                return server.refuse("This listing does not exist");
            }
            JsonObject o = new JsonObject();
            o.addProperty("infoid", Integer.parseInt(l.id));
            o.addProperty("num", l.num.doubleValue());
            o.addProperty("price", plain(l.price));
            o.addProperty("pursetype", Integer.parseInt(l.purseType));
            o.addProperty("pursetypestr", PURSE_TYPES.get(l.purseType));
            o.addProperty("tztypeid", l.futuresTime);
            o.addProperty("tztypeidstr", l.type == FUTURES ? "HTL futures" : "HTL");
            o.addProperty("yhttypeidstr", l.type == FUTURES ? "Futures" : "Spot");
            o.addProperty("typeid", l.type);
            o.addProperty("yhtsellfeerate", FEE_RATE.doubleValue());
            o.addProperty("yhtsellfee", l.fee.doubleValue());
            o.addProperty("totalfee", plain(total(l)));
            o.addProperty("createtime", l.createTime);
            o.addProperty("releasetime", l.type == FUTURES ? futuresDay(l.futuresTime) : "");
            o.addProperty("mobileno", l.sellerName);
            o.addProperty("yhtopenstatus", user(call.nodecode()).opened ? 1 : 0);
            o.addProperty("pic", "");
            o.addProperty("photourl", "");
            return server.success("", o);
        }

        /** The buyer pays num x price from the listing's purse type to the seller and gets the tokens. */
        synchronized String buy(BackendServer server, BackendServer.Call call) {
            String me = call.nodecode();
            if (me == null) {
                return server.refuse("Please log in");
            }
            String refused = checkPayPassword(server, call);
            if (refused != null) {
                return refused;
            }
            Listing l = listing(call.param("infoid"));
            if (l == null || l.status != FOR_SALE) {
                return server.refuse("This listing is no longer for sale");
            }
            if (l.seller.equals(me)) {
                return server.refuse("You cannot buy your own listing");
            }
            User buyer = user(me);
            if (!buyer.opened) {
                return server.refuse("Please open your barter account first");
            }
            BigDecimal total = total(l);
            synchronized (server) { // no other part's payment comes between the check and the move
                if (purse(server, me, l.purseType).compareTo(total) < 0) {
                    return server.refuse("Insufficient balance");
                }
                addToPurse(server, me, l.purseType, total.negate());
                addToPurse(server, l.seller, l.purseType, total);
            }
            handOver(l, me);
            return server.success("Bought", null);
        }

        /** The bought listing's tokens go to the buyer. */
        void handOver(Listing l, String buyer) {
            user(buyer).tokens[l.type] = user(buyer).tokens[l.type].add(l.num);
            l.status = SOLD;
            l.buyer = buyer;
            l.soldTime = now();
        }

        synchronized String myInfo(BackendServer server, BackendServer.Call call) {
            String me = call.nodecode();
            if (me == null) {
                return server.refuse("Please log in");
            }
            User u = user(me);
            BigDecimal[] listed = {BigDecimal.ZERO, BigDecimal.ZERO};
            BigDecimal[] sold = {BigDecimal.ZERO, BigDecimal.ZERO};
            for (Listing l : listings) {
                if (l.seller.equals(me) && l.status == FOR_SALE) {
                    listed[l.type] = listed[l.type].add(l.num);
                } else if (l.seller.equals(me) && l.status == SOLD) {
                    sold[l.type] = sold[l.type].add(l.num);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("yhtopenstatus", u.opened ? 1 : 0);
            data.addProperty("yhtopenstr", u.opened ? "Renew" : "Open");
            data.addProperty("endtime", u.opened ? "2099-12-31" : "");
            JsonObject cash = new JsonObject();
            cash.addProperty("balance", plain(u.tokens[SPOT]));
            cash.addProperty("freezevalue", plain(listed[SPOT]));
            data.add("cashsaleinfo", cash);
            JsonObject futures = new JsonObject();
            futures.addProperty("totalnum", plain(u.tokens[FUTURES].add(listed[FUTURES])));
            futures.addProperty("localnum", plain(u.tokens[FUTURES]));
            futures.addProperty("sellnum", plain(sold[FUTURES]));
            futures.addProperty("nexttime", futuresDay(1));
            futures.addProperty("times", "1");
            data.add("futuresinfo", futures);
            return server.success("", data);
        }

        synchronized String open(BackendServer server, BackendServer.Call call) {
            if (call.nodecode() == null) {
                return server.refuse("Please log in");
            }
            String refused = checkPayPassword(server, call);
            if (refused != null) {
                return refused;
            }
            user(call.nodecode()).opened = true;
            return server.success("Opened", new com.google.gson.JsonPrimitive("1"));
        }

        /**
         * The futures the user bought or lists, grouped by delivery time: prenum is what the user
         * bought of that issue, status 1 once its delivery day has come.
         */
        synchronized String futuresRecord(BackendServer server, BackendServer.Call call) {
            String me = call.nodecode();
            if (me == null) {
                return server.refuse("Please log in");
            }
            Map<Integer, JsonObject> byTime = new LinkedHashMap<>();
            for (Listing l : listings) {
                if (l.type != FUTURES || !(l.seller.equals(me) || me.equals(l.buyer))) {
                    continue;
                }
                JsonObject group = byTime.computeIfAbsent(l.futuresTime, t -> {
                    JsonObject g = new JsonObject();
                    g.addProperty("infoid", t);
                    g.addProperty("daytime", futuresDay(t));
                    g.addProperty("times", t);
                    g.addProperty("prenum", 0);
                    g.addProperty("selltotalnum", 0);
                    g.addProperty("status", t <= 0 ? 1 : 0);
                    g.add("yhtinfo", new JsonArray());
                    return g;
                });
                if (me.equals(l.buyer)) {
                    group.addProperty("prenum", group.get("prenum").getAsDouble() + l.num.doubleValue());
                    continue;
                }
                group.addProperty("selltotalnum", group.get("selltotalnum").getAsDouble() + l.num.doubleValue());
                JsonObject info = new JsonObject();
                info.addProperty("infoid", l.id);
                info.addProperty("fkid", l.id);
                info.addProperty("num", l.num.doubleValue());
                info.addProperty("status", l.status);
                info.addProperty("statusstr", statusText(l.status, true));
                group.getAsJsonArray("yhtinfo").add(info);
            }
            JsonObject data = new JsonObject();
            data.addProperty("times", byTime.size());
            data.addProperty("totalnum", user(me).tokens[FUTURES].intValue());
            JsonArray groups = new JsonArray();
            byTime.values().forEach(groups::add);
            data.add("tzrecord", groups);
            return server.success("", data);
        }

        // ------------------------------------------------------------ stock-in orders

        static final String[][] STOCK_IN_OPTIONS = {{"1", "100", "10"}, {"2", "500", "60"}, {"3", "1000", "150"}};

        synchronized String stockInInfo(BackendServer server, BackendServer.Call call) {
            String me = call.nodecode();
            if (me == null) {
                return server.refuse("Please log in");
            }
            User u = user(me);
            JsonObject data = new JsonObject();
            data.addProperty("title", "Stock in");
            data.addProperty("note", "Pay in USDT; the stock arrives after the stock-in time.");
            data.addProperty("stocktime", "T+1");
            BigDecimal usdt = purse(server, me, "1");
            BigDecimal dos = purse(server, me, "2");
            data.addProperty("usdt", plain(usdt));
            data.addProperty("usdtshowname", plain(usdt) + " USDT");
            data.addProperty("cnv", plain(dos));
            data.addProperty("cnvshowname", plain(dos) + " DOS");
            data.addProperty("balance", plain(u.tokens[SPOT]));
            data.addProperty("freezevalue", "0");
            JsonArray list = new JsonArray();
            for (String[] option : STOCK_IN_OPTIONS) {
                JsonObject o = new JsonObject();
                o.addProperty("configid", option[0]);
                o.addProperty("num", option[1]);
                o.addProperty("givenum", option[2]);
                o.addProperty("payinfo", "Pay " + option[1] + " USDT");
                o.addProperty("note", "+" + option[2]);
                o.addProperty("iscannext", usdt.compareTo(new BigDecimal(option[1])) >= 0);
                list.add(o);
            }
            data.add("list", list);
            return server.success("", data);
        }

        /** configid, paypwd (RSA): pays the option's USDT and records the order. */
        synchronized String stockIn(BackendServer server, BackendServer.Call call) {
            String me = call.nodecode();
            if (me == null) {
                return server.refuse("Please log in");
            }
            String refused = checkPayPassword(server, call);
            if (refused != null) {
                return refused;
            }
            String[] option = null;
            for (String[] o : STOCK_IN_OPTIONS) {
                if (o[0].equals(call.param("configid"))) {
                    option = o;
                }
            }
            if (option == null) {
                return server.refuse("Please select the quantity");
            }
            User u = user(me);
            BigDecimal price = new BigDecimal(option[1]);
            synchronized (server) {
                if (purse(server, me, "1").compareTo(price) < 0) {
                    return server.refuse("Insufficient balance");
                }
                addToPurse(server, me, "1", price.negate());
            }
            u.tokens[SPOT] = u.tokens[SPOT].add(price).add(new BigDecimal(option[2]));
            u.stockIns.add(0, historyRow(nextStockIn++, "-" + option[1] + " USDT",
                    "Stock in " + option[1] + " (+" + option[2] + ")", "Paid"));
            return server.success("Ordered", null);
        }

        /** A row of the stock-in or stock-out history, made now (status 1). */
        JsonObject historyRow(int hisid, String amount, String remarks, String statusnote) {
            JsonObject his = new JsonObject();
            his.addProperty("hisid", hisid);
            his.addProperty("amount", amount);
            his.addProperty("createtime", now());
            his.addProperty("remarks", remarks);
            his.addProperty("status", 1);
            his.addProperty("statusnote", statusnote);
            return his;
        }

        /** The caller's stock-in or stock-out history (which one: rows), newest first. */
        synchronized String history(BackendServer server, BackendServer.Call call, Function<User, List<JsonObject>> rows) {
            String me = call.nodecode();
            if (me == null) {
                return server.refuse("Please log in");
            }
            JsonArray data = new JsonArray();
            rows.apply(user(me)).forEach(data::add);
            return server.success("", data);
        }

        /**
         * Ships out of the caller's purse to a checked account: purseid, tonodecode, amount, paypwd
         * (RSA; isfaceorfingerprint 0: the pay password). The amount leaves the caller's DOS purse
         * (the purse id must name it) and reaches the target's; the caller's stock-out history records it.
         */
        synchronized String stockOut(BackendServer server, BackendServer.Call call) {
            String me = call.nodecode();
            if (me == null) {
                return server.refuse("Please log in");
            }
            if (!"0".equals(call.param("isfaceorfingerprint"))) {
                return server.refuse("The pay password is wrong");
            }
            String refused = checkPayPassword(server, call);
            if (refused != null) {
                return refused;
            }
            String[] target = server.lookUp(call.param("tonodecode"));
            if (target == null) {
                return server.refuse("The user does not exist");
            }
            if (target[0].equals(me)) {
                return server.refuse("You cannot ship to yourself");
            }
            BigDecimal amount = decimal(call.param("amount"));
            if (amount == null || amount.signum() <= 0) {
                return server.refuse("Please enter the amount");
            }
            if (!SHIPPED_COIN.equals(HomeHandlers.purseCoin(server, me, call.param("purseid")))) {
                return server.refuse("This purse cannot ship");
            }
            synchronized (server) {
                BigDecimal balance = server.purseBalance(me, SHIPPED_COIN);
                if (balance.compareTo(amount) < 0) {
                    return server.refuse("Insufficient balance");
                }
                server.setPurseBalance(me, SHIPPED_COIN, balance.subtract(amount));
                server.setPurseBalance(target[0], SHIPPED_COIN, server.purseBalance(target[0], SHIPPED_COIN).add(amount));
            }
            JsonObject his = historyRow(nextStockOut++, "-" + plain(amount) + " " + SHIPPED_COIN, "To " + target[0], "Shipped");
            user(me).stockOuts.add(0, his);
            JsonObject data = new JsonObject();
            data.addProperty("orderno", "SO" + his.get("hisid").getAsInt());
            return server.success("Shipped", data);
        }

        // ------------------------------------------------------------ addresses

        synchronized String addresses(BackendServer server, BackendServer.Call call) {
            String me = call.nodecode();
            if (me == null) {
                return server.refuse("Please log in");
            }
            JsonArray data = new JsonArray();
            for (Address a : user(me).addresses) {
                // the area and its parents up to the province (the one under area 1)
                List<Object[]> chain = new ArrayList<>();
                for (Object[] at = area(a.regionId); at != null; at = (Integer) at[1] == 1 ? null : area((Integer) at[1])) {
                    chain.add(0, at);
                }
                String[] names = {"", "", ""};
                int[] ids = {0, 0, 0};
                for (int i = 0; i < Math.min(3, chain.size()); i++) {
                    ids[i] = (Integer) chain.get(i)[0];
                    names[i] = (String) chain.get(i)[2];
                }
                JsonObject o = new JsonObject();
                o.addProperty("consigneeid", a.id);
                o.addProperty("consigneename", a.name);
                o.addProperty("mobileno", a.mobile);
                o.addProperty("address", a.address);
                o.addProperty("postcode", a.postcode);
                o.addProperty("isdefault", a.isDefault);
                o.addProperty("regionid", a.regionId);
                o.addProperty("provinceid", ids[0]);
                o.addProperty("productname", names[0]);
                o.addProperty("cityid", ids[1]);
                o.addProperty("cityname", names[1]);
                o.addProperty("regionname", names[2]);
                o.addProperty("alladdress", names[0] + names[1] + names[2] + a.address);
                data.add(o);
            }
            return server.success("", data);
        }

        /** regionid, address, consigneename, mobile, consigneeid (0: a new one), isdefault. */
        synchronized String createAddress(BackendServer server, BackendServer.Call call) {
            String me = call.nodecode();
            if (me == null) {
                return server.refuse("Please log in");
            }
            int regionId = intParam(call, "regionid", 0);
            if (area(regionId) == null) {
                return server.refuse("Please select the area");
            }
            String address = call.param("address");
            String name = call.param("consigneename");
            String mobile = call.param("mobile");
            if (empty(address) || empty(name) || empty(mobile)) {
                return server.refuse("Please fill in the address, the consignee and the phone");
            }
            User u = user(me);
            int id = intParam(call, "consigneeid", 0);
            Address a = null;
            for (Address existing : u.addresses) {
                if (existing.id == id) {
                    a = existing;
                }
            }
            if (id != 0 && a == null) {
                return server.refuse("This address does not exist");
            }
            if (a == null) {
                a = new Address();
                a.id = nextAddress++;
                u.addresses.add(a);
            }
            a.regionId = regionId;
            a.address = address;
            a.name = name;
            a.mobile = mobile;
            a.postcode = call.param("postcode");
            a.isDefault = "1".equals(call.param("isdefault")) || u.addresses.size() == 1 ? 1 : 0;
            if (a.isDefault == 1) {
                for (Address other : u.addresses) {
                    if (other != a) {
                        other.isDefault = 0;
                    }
                }
            }
            return server.success(id == 0 ? "The address has been added" : "The address has been saved", null);
        }

        synchronized String deleteAddress(BackendServer server, BackendServer.Call call) {
            String me = call.nodecode();
            if (me == null) {
                return server.refuse("Please log in");
            }
            int id = intParam(call, "consigneeid", 0);
            if (!user(me).addresses.removeIf(a -> a.id == id)) {
                return server.refuse("This address does not exist");
            }
            return server.success("The address has been deleted", null);
        }

        String areas(BackendServer server) {
            JsonArray data = new JsonArray();
            for (Object[] a : AREAS) {
                JsonObject o = new JsonObject();
                o.addProperty("areaid", (Integer) a[0]);
                o.addProperty("pareaid", (Integer) a[1]);
                o.addProperty("areaname", (String) a[2]);
                data.add(o);
            }
            return server.success("", data);
        }

        // ------------------------------------------------------------ token shop

        String banners(BackendServer server) {
            JsonArray data = new JsonArray();
            JsonObject o = new JsonObject();
            o.addProperty("id", 1);
            o.addProperty("title", "Token shop");
            o.addProperty("picurl", "");
            o.addProperty("jumptype", 0);
            data.add(o);
            return server.success("", data);
        }

        String productTypes(BackendServer server) {
            JsonArray data = new JsonArray();
            for (int i = 0; i < PRODUCT_TYPES.length; i++) {
                JsonObject o = new JsonObject();
                o.addProperty("typeid", i + 1);
                o.addProperty("typename", PRODUCT_TYPES[i]);
                o.addProperty("typelevel", 1);
                o.addProperty("picurl", "");
                o.addProperty("orderno", i + 1);
                data.add(o);
            }
            return server.success("", data);
        }

        /** The home page's product groups: ishome 1-4 the four tabs, 5 the recommended list. */
        String shopProducts(BackendServer server) {
            Map<Integer, JsonArray> groups = new LinkedHashMap<>();
            for (Object[] p : PRODUCTS) {
                JsonObject o = new JsonObject();
                o.addProperty("productid", (Integer) p[0]);
                o.addProperty("productname", (String) p[1]);
                o.addProperty("producttypeid", (Integer) p[2]);
                o.addProperty("parentid", 0);
                o.addProperty("picurl", "");
                o.addProperty("dos", (String) p[4]);
                o.addProperty("cnv", (String) p[5]);
                o.addProperty("isreality", 1);
                o.addProperty("iscf", 0);
                groups.computeIfAbsent((Integer) p[3], k -> new JsonArray()).add(o);
            }
            JsonArray data = new JsonArray();
            groups.forEach((ishome, list) -> {
                JsonObject group = new JsonObject();
                group.addProperty("ishome", ishome);
                group.add("productlist", list);
                data.add(group);
            });
            return server.success("", data);
        }

        // ------------------------------------------------------------ helpers

        private static JsonArray purseTypes(boolean withPic) {
            JsonArray types = new JsonArray();
            for (Map.Entry<String, String> e : PURSE_TYPES.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("key", e.getKey());
                o.addProperty("name", e.getValue());
                if (withPic) {
                    o.addProperty("pic", "");
                }
                types.add(o);
            }
            return types;
        }

        private static Object[] area(int id) {
            for (Object[] a : AREAS) {
                if ((Integer) a[0] == id) {
                    return a;
                }
            }
            return null;
        }

        private static String statusText(int status, boolean sold) {
            switch (status) {
                case FOR_SALE:
                    return "For sale";
                case SOLD:
                    return sold ? "Sold" : "Received";
                default:
                    return "Cancelled";
            }
        }
    }

    static BigDecimal fee(BigDecimal num) {
        return num.multiply(FEE_RATE).setScale(2, RoundingMode.HALF_UP).max(MIN_FEE);
    }

    /** The most a balance can list once the fee is taken too. */
    static BigDecimal maxSellable(BigDecimal balance) {
        BigDecimal max = balance.divide(BigDecimal.ONE.add(FEE_RATE), 2, RoundingMode.DOWN);
        while (max.signum() > 0 && max.add(fee(max)).compareTo(balance) > 0) {
            max = max.subtract(new BigDecimal("0.01"));
        }
        return max.max(BigDecimal.ZERO);
    }

    static BigDecimal total(Listing l) {
        return l.num.multiply(l.price).setScale(2, RoundingMode.HALF_UP);
    }

    static String plain(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The delivery day of futures listed for time slot n: n days from today. */
    static String futuresDay(int n) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + n * 86_400_000L));
    }

    static BigDecimal decimal(String text) {
        try {
            return text == null || text.trim().isEmpty() ? null : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static int intParam(BackendServer.Call call, String name, int fallback) {
        try {
            String v = call.param(name);
            return v == null || v.trim().isEmpty() ? fallback : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
