// Part of the backend stand-in (see BackendServer): the "pay" part's paths. A merchant's order is
// looked up (PayPrepare from a merchant app's link, PayPrepareV2 from an order number and pay code),
// then paid with the payer's payment password (the account's, at BackendServer), or without it when
// the payer has password-free payment open for the merchant (MeHandlers) and the amount is within
// the limit: the amount leaves the payer's purse of the order's coin (the account's, at
// BackendServer) for the merchant's takings, and the order is marked paid. An order in a token of the
// chain (WalletHandlers) names its symbol and the store's address in PayPrepareV2: the app asks
// vendor.transfer.fee (TransferFee: the payer's wallet's DTT and token balances, the fee in DTT by the
// token's transfer fee rule, can_pay), and PayV2 with dtcaddress moves the token from that wallet to the
// store's address and takes the fee in DTT. State is kept in memory for each server.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class PayHandlers {

    public static final String PATH_PAY_PREPARE = "/api/Purse/PayPrepare";
    public static final String PATH_PAY = "/api/Purse/Pay";
    public static final String PATH_PAY_PREPARE_V2 = "/api/Purse/PayPrepareV2";
    public static final String PATH_PAY_V2 = "/api/Purse/PayV2";
    public static final String PATH_TRANSFER_FEE = "/dtc/api/v3/vendor.transfer.fee";

    /** Wrong payment passwords in a row before the payment password locks (result -3). */
    static final int MAX_PASSWORD_ERRORS = 5;
    static final int LOCK_HOURS = 2;
    static final String UNIT = "UE";
    private static final Map<BackendServer, State> STATES = new WeakHashMap<>();

    private PayHandlers() {
    }

    public static void install(BackendServer server) {
        state(server);
        server.route(PATH_PAY_PREPARE, call -> prepare(server, call, false));
        server.route(PATH_PAY_PREPARE_V2, call -> prepare(server, call, true));
        server.route(PATH_PAY, call -> pay(server, call, false));
        server.route(PATH_PAY_V2, call -> pay(server, call, true));
        server.route(PATH_TRANSFER_FEE, call -> transferFee(server, call));
    }

    // ---------------------------------------------------------------- test hooks

    /** A merchant's order in UE, as the merchant's own server would place it; no password-free payment. */
    public static void addOrder(BackendServer server, String storename, String orderno, String paycode,
                                String amount, String subject) {
        addOrder(server, storename, orderno, paycode, amount, subject, UNIT, 0, null);
    }

    /**
     * A merchant's order paid from the purse of this coin; opentype is the open type of the
     * merchant's password-free payment (as its link to open it names it), 0 when it offers none.
     * With a storeaddress the coin is a token of the chain, paid from the payer's on-chain wallet
     * to that address.
     */
    public static void addOrder(BackendServer server, String storename, String orderno, String paycode,
                                String amount, String subject, String coin, int opentype, String storeaddress) {
        State state = state(server);
        synchronized (state) {
            state.orders.put(orderno, new Order(storename, orderno, paycode, new BigDecimal(amount), subject,
                    coin.toUpperCase(), opentype, storeaddress));
        }
    }

    /** What the merchant has taken in (all coins), as a plain number ("0" when nothing). */
    public static String takings(BackendServer server, String storename) {
        State state = state(server);
        synchronized (state) {
            return state.takings.getOrDefault(storename, BigDecimal.ZERO).stripTrailingZeros().toPlainString();
        }
    }

    public static boolean isPaid(BackendServer server, String orderno) {
        State state = state(server);
        synchronized (state) {
            Order order = state.orders.get(orderno);
            return order != null && order.ordernoue != null;
        }
    }

    // ---------------------------------------------------------------- handlers

    /**
     * V1 (a merchant app's link): the link's JSON fields, of which orderno names the order; answers a
     * list of UePayPrepareV1Bean (the payer's purse beside the order). V2: paycode, orderno; answers
     * one UePayPrepareBean, whose isneedpaypwd is false when the order may be paid password-free.
     */
    private static String prepare(BackendServer server, BackendServer.Call call, boolean v2) {
        String nodecode = call.nodecode();
        if (nodecode == null) {
            return server.refuse("Please log in first");
        }
        State state = state(server);
        synchronized (state) {
            Order order = state.orders.get(call.param("orderno"));
            String problem = orderProblem(order, call, v2);
            if (problem != null) {
                return server.refuse(problem);
            }
            boolean needPassword = !passwordFree(server, nodecode, order);
            if (v2) {
                JsonObject bean = new JsonObject();
                bean.addProperty("orderno", order.orderno);
                bean.addProperty("paycode", order.paycode);
                bean.addProperty("storename", order.storename);
                bean.addProperty("storelogo", "");
                bean.addProperty("amount", order.amount);
                bean.addProperty("amountshow", order.amount.toPlainString() + " " + order.coin);
                bean.addProperty("isneedpaypwd", needPassword);
                bean.addProperty("subject", order.subject);
                bean.addProperty("body", order.coin);
                if (order.storeaddress != null) {
                    bean.addProperty("symbol", order.coin);
                    bean.addProperty("storeaddress", order.storeaddress);
                }
                return server.success("", bean);
            }
            BigDecimal balance = server.purseBalance(nodecode, order.coin);
            JsonObject bean = new JsonObject();
            bean.addProperty("id", 1);
            bean.addProperty("purseid", 1);
            bean.addProperty("paytype", 1);
            bean.addProperty("pursename", order.coin + " purse");
            bean.addProperty("purseunitname", order.coin);
            bean.addProperty("amount", order.amount.toPlainString());
            bean.addProperty("amountorig", order.amount.toPlainString());
            bean.addProperty("balance", balance.toPlainString());
            bean.addProperty("balanceformat", balance.toPlainString());
            bean.addProperty("freeze", "0");
            bean.addProperty("storename", order.storename);
            bean.addProperty("storelogo", "");
            bean.addProperty("isneedpaypwd", needPassword);
            JsonArray list = new JsonArray();
            list.add(bean);
            return server.success("", list);
        }
    }

    /**
     * orderno (and paycode for V2), paypwd (RSA; empty for a password-free payment). A wrong password
     * answers -4 with the error count, the fifth in a row -3 with the lock time; too small a balance
     * is refused; else the amount moves to the merchant and PaySuccessBean comes back.
     */
    private static String pay(BackendServer server, BackendServer.Call call, boolean v2) {
        String nodecode = call.nodecode();
        if (nodecode == null) {
            return server.refuse("Please log in first");
        }
        State state = state(server);
        synchronized (state) {
            Order order = state.orders.get(call.param("orderno"));
            String problem = orderProblem(order, call, v2);
            if (problem != null) {
                return server.refuse(problem);
            }
            String password = call.secret("paypwd");
            if (password == null || password.isEmpty()) {
                if (!passwordFree(server, nodecode, order)) {
                    return server.refuse("Please enter the payment password");
                }
            } else {
                if (!server.hasPayPassword(nodecode)) {
                    return server.refuse("Please set a payment password first");
                }
                int errors = state.errorCounts.getOrDefault(nodecode, 0);
                if (errors >= MAX_PASSWORD_ERRORS) {
                    return lockReply();
                }
                if (!server.payPasswordMatches(nodecode, password)) {
                    errors++;
                    state.errorCounts.put(nodecode, errors);
                    if (errors >= MAX_PASSWORD_ERRORS) {
                        return lockReply();
                    }
                    JsonObject data = new JsonObject();
                    data.addProperty("errorcount", String.valueOf(errors));
                    return reply(-4, "The payment password is wrong", data);
                }
                state.errorCounts.remove(nodecode);
            }
            if (order.storeaddress != null) {
                String refusal = payFromWallet(server, nodecode, order, call.param("dtcaddress"));
                if (refusal != null) {
                    return server.refuse(refusal);
                }
            } else {
                synchronized (server) {
                    BigDecimal balance = server.purseBalance(nodecode, order.coin);
                    if (balance.compareTo(order.amount) < 0) {
                        return server.refuse("Insufficient balance");
                    }
                    server.setPurseBalance(nodecode, order.coin, balance.subtract(order.amount));
                }
            }
            state.takings.merge(order.storename, order.amount, BigDecimal::add);
            order.ordernoue = "UE" + System.currentTimeMillis() + state.orders.size();
            JsonObject data = new JsonObject();
            data.addProperty("orderno", order.orderno);
            data.addProperty("ordernoue", order.ordernoue);
            data.addProperty("paycode", order.paycode);
            data.addProperty("storename", order.storename);
            data.addProperty("storelogo", "");
            data.addProperty("subject", order.subject);
            data.addProperty("amountshow", order.amount.toPlainString() + " " + order.coin);
            data.addProperty("symbol", order.coin);
            return server.success("Payment succeeded", data);
        }
    }

    /**
     * address (the payer's wallet), symbol, amount (units of the token), to_address (the store's):
     * TransferFee, the wallet's DTT and token balances, the fee in DTT and whether the wallet can pay.
     */
    private static String transferFee(BackendServer server, BackendServer.Call call) {
        String nodecode = call.nodecode();
        if (nodecode == null) {
            return server.refuse("Please log in first");
        }
        String address = call.param("address");
        if (!ownsWallet(server, nodecode, address)) {
            return server.refuse("This wallet does not belong to you");
        }
        WalletHandlers.Token token = WalletHandlers.TOKENS.get(call.param("symbol"));
        if (token == null) {
            return server.refuse("Unknown token");
        }
        BigInteger amount;
        try {
            amount = baseUnits(new BigDecimal(call.param("amount")), token);
        } catch (RuntimeException e) {
            return server.refuse("The amount is not valid");
        }
        BigInteger fee = token.fee(amount);
        WalletHandlers.Token dtt = WalletHandlers.TOKENS.get("DTT");
        JsonObject balances = new JsonObject();
        balances.add("DTT", tokenAmount(dtt, WalletHandlers.balanceInBaseUnits(server, address, dtt.symbol)));
        balances.add("TOKEN", tokenAmount(token, WalletHandlers.balanceInBaseUnits(server, address, token.symbol)));
        JsonObject fees = new JsonObject();
        fees.add("DTT", tokenAmount(dtt, fee));
        JsonObject data = new JsonObject();
        data.addProperty("can_pay", canPay(server, address, token, amount, fee));
        data.add("balances", balances);
        data.add("fees", fees);
        return server.success("", data);
    }

    /**
     * Moves the order's token from the payer's wallet to the store's address and takes the fee in
     * DTT: the refusal, or null when paid.
     */
    private static String payFromWallet(BackendServer server, String nodecode, Order order, String address) {
        if (!ownsWallet(server, nodecode, address)) {
            return "This wallet does not belong to you";
        }
        WalletHandlers.Token token = WalletHandlers.TOKENS.get(order.coin);
        BigInteger amount = baseUnits(order.amount, token);
        BigInteger fee = token.fee(amount);
        WalletHandlers.State chain = WalletHandlers.state(server);
        synchronized (chain) {
            if (!canPay(server, address, token, amount, fee)) {
                return "Insufficient balance";
            }
            Map<String, BigInteger> held = chain.wallets.get(address.toLowerCase()).balances;
            held.put("DTT", held.get("DTT").subtract(fee));
            return WalletHandlers.move(server, address, order.storeaddress, token.symbol, amount);
        }
    }

    /** The wallet holds the amount of the token and the fee in DTT (both in DTT when the token is DTT). */
    private static boolean canPay(BackendServer server, String address, WalletHandlers.Token token, BigInteger amount,
                                  BigInteger fee) {
        BigInteger dtt = WalletHandlers.balanceInBaseUnits(server, address, "DTT");
        if ("DTT".equals(token.symbol)) {
            return dtt.compareTo(amount.add(fee)) >= 0;
        }
        return WalletHandlers.balanceInBaseUnits(server, address, token.symbol).compareTo(amount) >= 0
                && dtt.compareTo(fee) >= 0;
    }

    private static boolean ownsWallet(BackendServer server, String nodecode, String address) {
        return address != null && WalletHandlers.walletAddresses(server, nodecode).stream().anyMatch(address::equalsIgnoreCase);
    }

    private static BigInteger baseUnits(BigDecimal units, WalletHandlers.Token token) {
        return units.multiply(token.dividend()).toBigInteger();
    }

    /** TransferFee's TOKENBean: symbol, amount (base units), amount_string (units), decimals. */
    private static JsonObject tokenAmount(WalletHandlers.Token token, BigInteger baseUnits) {
        JsonObject bean = new JsonObject();
        bean.addProperty("symbol", token.symbol);
        bean.addProperty("amount", baseUnits.toString());
        bean.addProperty("amount_string", new BigDecimal(baseUnits).divide(token.dividend()).stripTrailingZeros().toPlainString());
        bean.addProperty("decimals", token.decimals);
        return bean;
    }

    /** The payer has password-free payment open for the order's merchant and the amount is within the payer's limit (MeHandlers). */
    private static boolean passwordFree(BackendServer server, String nodecode, Order order) {
        return order.opentype != 0 && MeHandlers.noSecretOpen(server, nodecode, order.opentype)
                && order.amount.compareTo(MeHandlers.noSecretLimit(server, nodecode)) <= 0;
    }

    private static String orderProblem(Order order, BackendServer.Call call, boolean v2) {
        if (order == null || (v2 && !order.paycode.equals(call.param("paycode")))) {
            return "The order does not exist";
        }
        if (order.ordernoue != null) {
            return "The order has already been paid";
        }
        return null;
    }

    private static String lockReply() {
        JsonObject data = new JsonObject();
        data.addProperty("hourlock", String.valueOf(LOCK_HOURS));
        data.addProperty("minutelock", "0");
        return reply(-3, "The payment password is locked", data);
    }

    /** A BaseResponse with one of the pay screens' own result codes (not a plain refusal). */
    private static String reply(int result, String message, JsonObject data) {
        JsonObject response = new JsonObject();
        response.addProperty("result", result);
        response.addProperty("error", false);
        response.addProperty("message", message);
        response.add("data", data);
        return response.toString();
    }

    private static State state(BackendServer server) {
        synchronized (STATES) {
            return STATES.computeIfAbsent(server, s -> new State());
        }
    }

    private static final class State {
        /** Wrong payment passwords in a row, by node code. */
        final Map<String, Integer> errorCounts = new HashMap<>();
        final Map<String, Order> orders = new HashMap<>();
        /** What each merchant (by store name) has taken in. */
        final Map<String, BigDecimal> takings = new HashMap<>();
    }

    private static final class Order {
        final String storename;
        final String orderno;
        final String paycode;
        final BigDecimal amount;
        final String subject;
        /** The coin of the purse it is paid from. */
        final String coin;
        /** The merchant's password-free open type; 0 for none. */
        final int opentype;
        /** The store's address on the chain, for an order in a token paid from the payer's wallet; else null. */
        final String storeaddress;
        /** The app's own number for the payment, once paid. */
        String ordernoue;

        Order(String storename, String orderno, String paycode, BigDecimal amount, String subject, String coin,
              int opentype, String storeaddress) {
            this.storename = storename;
            this.orderno = orderno;
            this.paycode = paycode;
            this.amount = amount;
            this.subject = subject;
            this.coin = coin;
            this.opentype = opentype;
            this.storeaddress = storeaddress;
        }
    }
}
