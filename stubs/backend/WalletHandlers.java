// Part of the backend stand-in (on-chain wallet, DTC): the chain itself is played here, in memory.
// Wallets (address, shard), their cloud backups, token balances in base units, transfers with their
// fee in DTT, withdrawals to other networks, publicizing to a public network, moves between the
// chain and the account's repository purses (BackendServer keeps those and the pay password), swaps
// at the pool's price, the address book, the DApp catalogue, quick swaps of dUSDT into DTT at its
// DTT value, deposits from other networks to a wallet's deposit addresses (they come from outside
// the app: the test hook deposit plays the network) and the cancelling of a pending withdrawal.
// Answers from what it is sent, so a later screen sees what an earlier one did. Shapes are the
// app's entities (WalletInfoBean, DtcAddressTokenDto, DtcBalancesBean/BalancesBean, DtcBalanceBean,
// TransferResult, DtcAddressBook, DtcGetBackDto, CoinDto, NetworksDto, DtcTransactionData,
// UpDownBean, PublicChainTransactions, SwapHistoryResult, TdappInfosDto, DttExchangeConfig,
// UdunSwapResult, QuickSwapRecordResult, ChainTransactionDto, WithDrawTransactionDto).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Plays the DTC chain and the backend's wallet, swap, withdrawal, deposit, quick-swap and
 * publicizing services in memory, with one State for each BackendServer, so each answer is built
 * from what earlier calls left there rather than from any real network. Routes reach their
 * handlers through guarded, which holds the State lock for the whole answer. Balances are whole
 * base units in each Wallet's map. Transfers, swaps, quick swaps, moves and publicizings are
 * applied in full the moment they are made, and deposits are listed as already credited. A
 * withdrawal stays pending until the user cancels it.
 */
public final class WalletHandlers {

    /** One token the chain knows: decimals, fee rate, minimum fee (DTT base units), DTT base units per unit. */
    static final class Token {
        final String symbol;
        final int decimals;
        final BigDecimal transferFeeRate;
        final BigDecimal minTransferFee;
        final BigDecimal dttPer;
        /** BalancesBean.isMoveableV2: 1 moves both ways between chain and repository, 2 only up, 3 only down, 0 not at all. */
        final int moveable;
        /** The token's contract on the public network it can be publicized to (Ethereum); null for none. */
        final String publicContract;

        Token(String symbol, int decimals, String transferFeeRate, String minTransferFee, String dttPer, int moveable, String publicContract) {
            this.symbol = symbol;
            this.decimals = decimals;
            this.transferFeeRate = new BigDecimal(transferFeeRate);
            this.minTransferFee = new BigDecimal(minTransferFee);
            this.dttPer = new BigDecimal(dttPer);
            this.moveable = moveable;
            this.publicContract = publicContract;
        }

        BigDecimal dividend() {
            return BigDecimal.TEN.pow(decimals);
        }

        /** The fee of a transfer of this many base units, in DTT base units (as BalancesBean.getHandlingFee). */
        BigInteger fee(BigInteger baseUnits) {
            BigDecimal units = new BigDecimal(baseUnits).divide(dividend());
            BigDecimal perUnit = "DTT".equals(symbol) ? dividend() : dttPer;
            BigDecimal fee = units.multiply(transferFeeRate).multiply(perUnit);
            return fee.max(minTransferFee).setScale(0, RoundingMode.UP).toBigInteger();
        }
    }

    static final Map<String, Token> TOKENS = new LinkedHashMap<>();

    static {
        TOKENS.put("DTT", new Token("DTT", 6, "0.001", "10000", "1000000", 3, null));
        TOKENS.put("USDT", new Token("USDT", 6, "0.001", "10000", "1000000", 1, "0xdac17f958d2ee523a2206206994597c13d831ec7"));
        TOKENS.put("DTC", new Token("DTC", 8, "0.001", "10000", "500000", 0, "0x00000000000000000000000000000000000d7c00"));
        TOKENS.put("dUSDT", new Token("dUSDT", 6, "0.001", "10000", "1000000", 0, null));
    }

    static final class Wallet {
        final String nodecode;
        final String address;
        final String shardNonce;
        final Map<String, BigInteger> balances = new LinkedHashMap<>();
        final List<JsonObject> transactions = new ArrayList<>();
        /** PublicChainTransaction rows and SwapHistoryBean rows, oldest first. */
        final List<JsonObject> publicizations = new ArrayList<>();
        final List<JsonObject> swaps = new ArrayList<>();
        /** The tokens the user lists, in the user's order; null lists every token. */
        List<String> tokenList;

        Wallet(String nodecode, String address, String shardNonce) {
            this.nodecode = nodecode;
            this.address = address;
            this.shardNonce = shardNonce;
            for (String symbol : TOKENS.keySet()) {
                balances.put(symbol, BigInteger.ZERO);
            }
        }
    }

    static final class State {
        /** address (lower case) -> wallet. */
        final Map<String, Wallet> wallets = new LinkedHashMap<>();
        /** nodecode -> address book rows. */
        final Map<String, List<JsonObject>> addressBooks = new LinkedHashMap<>();
        final List<JsonObject> withdrawals = new ArrayList<>();
        /** ChainTransaction rows (deposits from other networks) and QuickSwapRecordBean rows, oldest first. */
        final List<JsonObject> deposits = new ArrayList<>();
        final List<JsonObject> quickSwaps = new ArrayList<>();
        /** wallet address + "/" + mainCoinType -> deposit address on that network. */
        final Map<String, String> depositAddresses = new LinkedHashMap<>();
        int nextId = 1;
    }

    private static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();

    private static final Map<BackendServer, State> STATES = new WeakHashMap<>();

    private WalletHandlers() {
    }

    static synchronized State state(BackendServer server) {
        return STATES.computeIfAbsent(server, s -> new State());
    }

    // ---------------------------------------------------------------- test hooks

    /** The payment password the wallet calls check (the account's, kept by the server; the app sends it RSA-encrypted). */
    public static void setPayPassword(BackendServer server, String nodecode, String password) {
        server.setPayPassword(nodecode, password);
    }

    /** Sets a balance in units of the token (e.g. "12.5"), as a deposit on the chain would. */
    public static void setBalance(BackendServer server, String address, String symbol, String amount) {
        State state = state(server);
        synchronized (state) {
            Token token = TOKENS.get(symbol);
            walletAt(state, address).balances.put(symbol, new BigDecimal(amount).multiply(token.dividend()).toBigInteger());
        }
    }

    /**
     * A deposit of units of a token sent from another network to a deposit address the top-up
     * screen showed, as that network's watcher reports it: the wallet is credited and the deposit
     * listed (ChainTransaction).
     */
    public static void deposit(BackendServer server, String depositAddress, String symbol, String amount) {
        State state = state(server);
        synchronized (state) {
            for (Map.Entry<String, String> entry : state.depositAddresses.entrySet()) {
                if (entry.getValue().equalsIgnoreCase(depositAddress)) {
                    String[] walletAndNetwork = entry.getKey().split("/");
                    Token token = TOKENS.get(symbol);
                    BigInteger base = new BigDecimal(amount).multiply(token.dividend()).toBigIntegerExact();
                    Wallet wallet = walletAt(state, walletAndNetwork[0]);
                    wallet.balances.put(symbol, wallet.balances.get(symbol).add(base));
                    String dtcHash = "0x" + hex(64);
                    long now = System.currentTimeMillis();
                    record(null, wallet, wallet.address, symbol, base, dtcHash, now / 1000);
                    JsonObject row = new JsonObject();
                    row.addProperty("id", state.nextId++);
                    row.addProperty("userId", wallet.address);
                    row.addProperty("address", entry.getValue());
                    row.addProperty("coinType", symbol);
                    row.addProperty("mainCoinType", walletAndNetwork[1]);
                    row.addProperty("amount", units(base, token).toPlainString());
                    row.addProperty("txId", "0x" + hex(64));
                    row.addProperty("dtcHash", dtcHash);
                    row.addProperty("scanUrl", "https://explorer.network" + walletAndNetwork[1] + ".example/tx/");
                    row.addProperty("status", 2); // credited (the app shows 0 and 2 as confirmed)
                    row.addProperty("createTime", dateTime(now));
                    state.deposits.add(row);
                    return;
                }
            }
            throw new IllegalArgumentException("No wallet has the deposit address " + depositAddress);
        }
    }

    /** The wallet at an address; one owned by no user is made when the chain has none. */
    private static Wallet walletAt(State state, String address) {
        Wallet wallet = state.wallets.get(address.toLowerCase());
        if (wallet == null) {
            wallet = new Wallet(null, address, null);
            state.wallets.put(address.toLowerCase(), wallet);
        }
        return wallet;
    }

    /** Base units of a token at an address (zero when the chain has none). */
    static BigInteger balanceInBaseUnits(BackendServer server, String address, String symbol) {
        State state = state(server);
        synchronized (state) {
            Wallet wallet = wallet(state, address);
            return wallet == null ? BigInteger.ZERO : wallet.balances.get(symbol);
        }
    }

    /** Moves base units of a token from one address to another, without a fee; the refusal, or null when done. */
    static String move(BackendServer server, String from, String to, String symbol, BigInteger amount) {
        State state = state(server);
        synchronized (state) {
            if (amount.signum() < 0) {
                return "The value is not valid";
            }
            BigInteger have = balanceInBaseUnits(server, from, symbol);
            if (have.compareTo(amount) < 0) {
                return "Insufficient balance";
            }
            walletAt(state, from).balances.put(symbol, have.subtract(amount));
            Wallet receiver = walletAt(state, to);
            receiver.balances.put(symbol, receiver.balances.get(symbol).add(amount));
            return null;
        }
    }

    /** A whole positive number of base units, or null when the text is not one. */
    static BigInteger baseUnits(String text) {
        try {
            BigInteger amount = new BigInteger(text);
            return amount.signum() > 0 ? amount : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Units of a token in base units when positive and within its decimals, or null. */
    static BigInteger baseUnits(String text, Token token) {
        try {
            BigInteger amount = new BigDecimal(text).multiply(token.dividend()).toBigIntegerExact();
            return amount.signum() > 0 ? amount : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A balance in units of the token, or null when the chain has no such address. */
    public static BigDecimal balance(BackendServer server, String address, String symbol) {
        State state = state(server);
        synchronized (state) {
            Wallet wallet = state.wallets.get(address.toLowerCase());
            if (wallet == null) {
                return null;
            }
            return new BigDecimal(wallet.balances.get(symbol)).divide(TOKENS.get(symbol).dividend());
        }
    }

    /** The addresses of a user's wallets, in the order they were made. */
    public static List<String> walletAddresses(BackendServer server, String nodecode) {
        State state = state(server);
        List<String> addresses = new ArrayList<>();
        synchronized (state) {
            for (Wallet wallet : state.wallets.values()) {
                if (nodecode.equals(wallet.nodecode)) {
                    addresses.add(wallet.address);
                }
            }
        }
        return addresses;
    }

    /** The address book rows of a user (id, network, name, address, remarks). */
    public static List<JsonObject> addressBook(BackendServer server, String nodecode) {
        State state = state(server);
        synchronized (state) {
            return new ArrayList<>(state.addressBooks.getOrDefault(nodecode, new ArrayList<>()));
        }
    }

    // ---------------------------------------------------------------- routes

    public static void install(BackendServer server) {
        State state = state(server);
        server.route("/api/Sys/GetDtcAddress", call -> guarded(server, state, call, true, () -> dtcAddresses(server, state, call)));
        server.route("/dtc/api/v1.1/createWallet", call -> guarded(server, state, call, true, () -> createWallet(server, state, call)));
        server.route("/api/Sys/GetBackDtcCloudBackupInfo", call -> guarded(server, state, call, true, () -> backups(server, state, call)));
        server.route("/dtc/api/v1.1/getBalance", call -> guarded(server, state, call, false, () -> balances(server, state, call)));
        server.route("/dtc/api/v4/tokenList.getAll", call -> guarded(server, state, call, false, () -> balances(server, state, call)));
        server.route("/dtc/api/v4/tokenList.update", call -> guarded(server, state, call, false, () -> updateTokenList(server, state, call)));
        server.route("/dtc/api/v3/token.getPublicableTokens", call -> guarded(server, state, call, false, () -> balances(server, state, call, true)));
        server.route("/dtc/api/v3/token.publicize", call -> guarded(server, state, call, true, () -> publicize(server, state, call, false)));
        server.route("/dtc/api/v3/token.getPublicizeHistory", call -> guarded(server, state, call, false, () -> publicizeHistory(server, state, call)));
        server.route("/api/Purse/getPurseBySymbol", call -> guarded(server, state, call, false, () -> purseBySymbol(server, call.nodecode(), call.param("token"))));
        server.route("/api/Purse/DtcChain", call -> guarded(server, state, call, true, () -> moveChain(server, state, call)));
        server.route("/dtc/api/v2/swap", call -> guarded(server, state, call, true, () -> swap(server, state, call, false)));
        server.route("/dtc/api/v2/getSwapHistory", call -> guarded(server, state, call, false, () -> swapHistory(server, state, call)));
        server.route("/api/Sys/GetDappInfo", call -> guarded(server, state, call, false, () -> dapps(server, call)));
        server.route(PATH_PLEDGE, call -> guarded(server, state, call, false, () -> pledge(server)));
        server.route("/dtc/api/v1.1/getBalanceOf", call -> guarded(server, state, call, false, () -> balanceOf(server, state, call)));
        server.route("/dtc/api/v1.1/transfer", call -> guarded(server, state, call, true, () -> transfer(server, state, call)));
        server.route("/dtc/api/v1.1/getTransactions", call -> guarded(server, state, call, false, () -> transactions(server, state, call)));
        server.route("/master2/api/user/getchainaddresslist", call -> guarded(server, state, call, false, () -> addressList(server, state, call)));
        server.route("/master2/api/user/createchainaddress", call -> guarded(server, state, call, false, () -> createAddress(server, state, call)));
        server.route("/master2/api/user/chainaddressdelete", call -> guarded(server, state, call, false, () -> deleteAddress(server, state, call)));
        server.route("/udun/uDunController/getWithdrawalCoin", call -> guarded(server, state, call, false, () -> server.success("", coins())));
        server.route("/udun/uDunController/getWithdrawal", call -> guarded(server, state, call, false, () -> server.success("", networks(call.param("coinName")))));
        server.route("/udun/uDunController/withdraw", call -> guarded(server, state, call, true, () -> withdraw(server, state, call)));
        server.route("/dtc/api/v2/getSwapPairs", call -> guarded(server, state, call, false, () -> server.success("", swapPairs())));
        server.route("/dtc/api/v2/swapTrial", call -> guarded(server, state, call, false, () -> swapTrial(server, state, call)));
        server.route("/udun/uDunController/listSupportCoinV2", call -> guarded(server, state, call, false, () -> server.success("", coins())));
        server.route("/udun/uDunController/getchainV2", call -> guarded(server, state, call, false, () -> server.success("", networks(call.param("coinName")))));
        server.route("/udun/uDunController/getAddress", call -> guarded(server, state, call, false, () -> depositAddress(server, state, call)));
        server.route("/udun/uDunController/getWithdrawList", call -> guarded(server, state, call, false, () -> withdrawList(server, state, call)));
        server.route("/udun/uDunController/getExchageConfig", call -> guarded(server, state, call, false, () -> quickSwapTrial(server, state, call)));
        server.route("/udun/uDunController/exchange", call -> guarded(server, state, call, true, () -> quickSwap(server, state, call)));
        server.route("/udun/uDunController/exchangeDetail", call -> guarded(server, state, call, false, () -> quickSwapHistory(server, state, call)));
        server.route("/udun/uDunController/getDetail", call -> guarded(server, state, call, false, () -> depositHistory(server, state, call)));
        // The app sends the withdrawal's id alone, without the pay password.
        server.route("/udun/uDunController/cancelWithdraw", call -> guarded(server, state, call, false, () -> cancelWithdraw(server, state, call)));
    }

    private interface Answer {
        String get();
    }

    /** Logged-in callers only; with needPassword, the payment password in "paypwd" must match. */
    private static String guarded(BackendServer server, State state, BackendServer.Call call, boolean needPassword, Answer answer) {
        if (call.nodecode() == null) {
            return server.refuse("Please log in first");
        }
        synchronized (state) {
            if (needPassword && "0".equals(call.param("isfaceorfingerprint") == null ? "0" : call.param("isfaceorfingerprint"))) {
                if (!server.hasPayPassword(call.nodecode())) {
                    return server.refuse("Please set a payment password first");
                }
                if (!server.payPasswordMatches(call.nodecode(), call.secret("paypwd"))) {
                    return server.refuse("The payment password is wrong");
                }
            }
            return answer.get();
        }
    }

    private static JsonArray addressesOf(State state, String nodecode) {
        JsonArray addresses = new JsonArray();
        for (Wallet wallet : state.wallets.values()) {
            if (nodecode.equals(wallet.nodecode)) {
                addresses.add(wallet.address);
            }
        }
        return addresses;
    }

    /** DtcAddressTokenDto: the user's wallet addresses. */
    private static String dtcAddresses(BackendServer server, State state, BackendServer.Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("status", "1");
        data.addProperty("user_id", call.nodecode());
        data.add("addresses", addressesOf(state, call.nodecode()));
        return server.success("", data);
    }

    /** A new address and its key shard; WalletInfoBean. */
    private static String createWallet(BackendServer server, State state, BackendServer.Call call) {
        String address;
        do {
            // The address is random hex from hex(40), tied to no key. The loop only avoids a clash
            // with an address this State already holds.
            address = "0x" + hex(40);
        } while (state.wallets.containsKey(address));
        Wallet wallet = new Wallet(call.nodecode(), address, hex(16));
        state.wallets.put(address, wallet);
        return server.success("The wallet has been created", walletInfo(wallet));
    }

    private static JsonObject walletInfo(Wallet wallet) {
        JsonObject data = new JsonObject();
        data.addProperty("address", wallet.address);
        data.addProperty("user_id", wallet.nodecode);
        // The shard is a made-up string built from the address and the nonce, not key material.
        data.addProperty("shard", "shard-" + wallet.address.substring(2, 10) + wallet.shardNonce);
        data.addProperty("shard_partyId", "1");
        data.addProperty("shard_nonce", wallet.shardNonce);
        // shard_sig is random hex, not a signature over anything, so nothing returned here could
        // sign a transaction.
        data.addProperty("shard_sig", hex(64));
        return data;
    }

    /** The key the app's restore screen decrypts cloud backups with. */
    static final String BACKUP_KEY = "BACKUP_PASSWORD";

    /**
     * DtcGetBackDto: the cloud backups of the user's wallets named in "addresses" (all without it),
     * each a WalletInfoBean JSON encrypted as the app's backups are (CipherUtils).
     */
    private static String backups(BackendServer server, State state, BackendServer.Call call) {
        List<String> wanted = new ArrayList<>();
        if (call.param("addresses") != null) {
            for (com.google.gson.JsonElement address : JsonParser.parseString(call.param("addresses")).getAsJsonArray()) {
                wanted.add(address.getAsString().toLowerCase());
            }
        }
        JsonArray backups = new JsonArray();
        for (Wallet wallet : state.wallets.values()) {
            if (call.nodecode().equals(wallet.nodecode) && (wanted.isEmpty() || wanted.contains(wallet.address.toLowerCase()))) {
                backups.add(encryptBackup(walletInfo(wallet).toString(), BACKUP_KEY));
            }
        }
        JsonObject data = new JsonObject();
        data.add("backups", backups);
        return server.success("", data);
    }

    private static Wallet wallet(State state, String address) {
        return address == null ? null : state.wallets.get(address.toLowerCase());
    }

    /** DtcBalancesBean: every token with the address's balance. */
    private static String balances(BackendServer server, State state, BackendServer.Call call) {
        return balances(server, state, call, false);
    }

    /** With publicOnly, only the tokens that can be publicized, each with its public networks. */
    private static String balances(BackendServer server, State state, BackendServer.Call call, boolean publicOnly) {
        Wallet wallet = wallet(state, call.param("address"));
        if (wallet == null) {
            return server.refuse("Unknown address");
        }
        JsonArray balances = new JsonArray();
        for (Token token : TOKENS.values()) {
            if (publicOnly && token.publicContract == null) {
                continue;
            }
            BigInteger amount = wallet.balances.get(token.symbol);
            int position = wallet.tokenList == null ? new ArrayList<>(TOKENS.keySet()).indexOf(token.symbol) : wallet.tokenList.indexOf(token.symbol);
            JsonObject bean = new JsonObject();
            bean.addProperty("symbol", token.symbol);
            bean.addProperty("decimals", token.decimals);
            bean.addProperty("amount", amount);
            bean.addProperty("AmountString", units(amount, token).toPlainString());
            bean.addProperty("dividend", token.dividend());
            bean.addProperty("dttPer", token.dttPer);
            bean.addProperty("transferFeeRate", token.transferFeeRate);
            bean.addProperty("publicizeFeeRate", token.transferFeeRate);
            bean.addProperty("minTransferFee", token.minTransferFee);
            bean.addProperty("isMoveableV2", token.moveable);
            bean.addProperty("userListEnable", true);
            bean.addProperty("userListSelected", position >= 0);
            bean.addProperty("userListPosition", String.valueOf(position));
            if (publicOnly) {
                JsonArray networks = new JsonArray();
                networks.add(publicNetwork(token));
                bean.add("publicNetworks", networks);
            }
            balances.add(bean);
        }
        JsonObject data = new JsonObject();
        data.addProperty("address", wallet.address);
        data.add("balances", balances);
        data.addProperty("query_time", String.valueOf(System.currentTimeMillis() / 1000));
        return server.success("", data);
    }

    /** address, tokens (a JSON list of symbols): the tokens the user lists, in that order. */
    private static String updateTokenList(BackendServer server, State state, BackendServer.Call call) {
        Wallet wallet = wallet(state, call.param("address"));
        if (wallet == null || !call.nodecode().equals(wallet.nodecode)) {
            return server.refuse("This wallet does not belong to you");
        }
        List<String> symbols = new ArrayList<>();
        for (com.google.gson.JsonElement symbol : JsonParser.parseString(call.param("tokens")).getAsJsonArray()) {
            if (!TOKENS.containsKey(symbol.getAsString())) {
                return server.refuse("Unknown token");
            }
            symbols.add(symbol.getAsString());
        }
        wallet.tokenList = symbols;
        return server.success("", null);
    }

    /** The tokens a wallet lists, in order (the token manager sets them). */
    public static List<String> tokenList(BackendServer server, String address) {
        State state = state(server);
        synchronized (state) {
            Wallet wallet = state.wallets.get(address.toLowerCase());
            return wallet.tokenList == null ? new ArrayList<>(TOKENS.keySet()) : new ArrayList<>(wallet.tokenList);
        }
    }

    /** Lists only these tokens of a wallet, in this order. */
    public static void setTokenList(BackendServer server, String address, String... symbols) {
        State state = state(server);
        synchronized (state) {
            state.wallets.get(address.toLowerCase()).tokenList = new ArrayList<>(java.util.Arrays.asList(symbols));
        }
    }

    /** DtcBalanceBean: one token's balance. */
    private static String balanceOf(BackendServer server, State state, BackendServer.Call call) {
        Wallet wallet = wallet(state, call.param("address"));
        Token token = TOKENS.get(call.param("symbol"));
        if (wallet == null || token == null) {
            return server.refuse("Unknown address or token");
        }
        BigInteger amount = wallet.balances.get(token.symbol);
        JsonObject balance = new JsonObject();
        balance.addProperty("symbol", token.symbol);
        balance.addProperty("decimals", token.decimals);
        balance.addProperty("amount", amount.toString());
        balance.addProperty("AmountString", units(amount, token));
        balance.addProperty("dividend", token.dividend());
        balance.addProperty("dttPer", token.dttPer);
        balance.addProperty("transferFeeRate", token.transferFeeRate);
        balance.addProperty("minTransferFee", token.minTransferFee);
        balance.addProperty("isDtt", "DTT".equals(token.symbol));
        balance.addProperty("isMoveable", true);
        JsonObject data = new JsonObject();
        data.addProperty("address", wallet.address);
        data.addProperty("symbol", token.symbol);
        data.addProperty("query_time", String.valueOf(System.currentTimeMillis() / 1000));
        data.add("balance", balance);
        return server.success("", data);
    }

    /**
     * to, symbol, amount (base units), shard (the sender's WalletInfoBean JSON) or dtc_address.
     * Moves the amount, takes the fee in DTT; TransferResult with txhash and submitted_at.
     */
    private static String transfer(BackendServer server, State state, BackendServer.Call call) {
        String from = call.param("dtc_address");
        String shard = call.param("shard");
        if (from == null && shard != null) {
            from = JsonParser.parseString(shard).getAsJsonObject().get("address").getAsString();
        }
        Wallet sender = wallet(state, from);
        if (sender == null || !call.nodecode().equals(sender.nodecode)) {
            return server.refuse("This wallet does not belong to you");
        }
        String to = call.param("to");
        if (to == null || !to.matches("^0x[a-fA-F0-9]{40}$")) {
            return server.refuse("The address is not valid");
        }
        if (to.equalsIgnoreCase(sender.address)) {
            return server.refuse("You cannot transfer to yourself");
        }
        Token token = TOKENS.get(call.param("symbol"));
        if (token == null) {
            return server.refuse("Unknown token");
        }
        BigInteger amount = baseUnits(call.param("amount"));
        if (amount == null) {
            return server.refuse("The amount is not valid");
        }
        BigInteger fee = token.fee(amount);
        String refusal = charge(sender, token, amount, fee, "Insufficient balance");
        if (refusal != null) {
            return server.refuse(refusal);
        }
        Wallet receiver = wallet(state, to);
        if (receiver == null) {
            receiver = new Wallet(null, to.toLowerCase(), null);
            state.wallets.put(to.toLowerCase(), receiver);
        }
        receiver.balances.put(token.symbol, receiver.balances.get(token.symbol).add(amount));

        // This txhash is random hex, not a hash of the transaction's contents. The transfer is
        // final at once, with no block or pending stage before the balances change.
        String txhash = "0x" + hex(64);
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        JsonObject result = new JsonObject();
        result.addProperty("req_id", call.param("req_id"));
        result.addProperty("txhash", txhash);
        result.addProperty("txHash", txhash);
        result.addProperty("txhash_dtc", txhash);
        result.addProperty("status", "success");
        result.addProperty("submitted_at", now);
        result.addProperty("address", to);
        result.addProperty("myAddress", sender.address);
        result.addProperty("symbol", token.symbol);
        result.addProperty("amount", units(amount, token));
        result.addProperty("fee", units(fee, TOKENS.get("DTT")).toPlainString());
        result.addProperty("browser_dtc", "");
        record(sender, receiver, to, token.symbol, amount, txhash, System.currentTimeMillis() / 1000);
        return server.success("Transfer submitted", result);
    }

    /**
     * Takes base units of a token and a fee in DTT base units from a wallet: the refusal ("Insufficient
     * balance" for the token, feeRefusal for DTT short of the fee), or null when taken.
     */
    private static String charge(Wallet sender, Token token, BigInteger amount, BigInteger fee, String feeRefusal) {
        if (sender.balances.get(token.symbol).compareTo(amount) < 0) {
            return "Insufficient balance";
        }
        if (sender.balances.get("DTT").compareTo("DTT".equals(token.symbol) ? amount.add(fee) : fee) < 0) {
            return feeRefusal;
        }
        sender.balances.put(token.symbol, sender.balances.get(token.symbol).subtract(amount));
        sender.balances.put("DTT", sender.balances.get("DTT").subtract(fee));
        return null;
    }

    /** Keeps a movement of base units of a token in the history of both ends (either may be null). */
    private static void record(Wallet sender, Wallet receiver, String to, String symbol, BigInteger amount, String txhash, long time) {
        JsonObject record = new JsonObject();
        record.addProperty("from", sender == null ? "" : sender.address);
        record.addProperty("to", to);
        record.addProperty("symbol", symbol);
        record.addProperty("amount", amount);
        record.addProperty("txhash", txhash);
        record.addProperty("time", time);
        if (sender != null) {
            sender.transactions.add(record);
        }
        if (receiver != null && receiver != sender) {
            receiver.transactions.add(record);
        }
    }

    /** A transfer of units of a token that happened at the given time (seconds), as the chain would hold it. */
    public static void recordTransfer(BackendServer server, String from, String to, String symbol, String amount, long time) {
        State state = state(server);
        synchronized (state) {
            Wallet sender = wallet(state, from);
            Wallet receiver = wallet(state, to);
            BigInteger base = new BigDecimal(amount).multiply(TOKENS.get(symbol).dividend()).toBigInteger();
            if (sender != null) {
                sender.balances.put(symbol, sender.balances.get(symbol).subtract(base));
            }
            if (receiver != null) {
                receiver.balances.put(symbol, receiver.balances.get(symbol).add(base));
            }
            record(sender, receiver, to, symbol, base, "0x" + hex(64), time);
        }
    }

    /**
     * address, symbol, type (all, in, out), dateStart and dateEnd (yyyy-MM-dd, both or none), cursor:
     * DtcTransactionData, the address's transactions of that token, newest first, 20 a page.
     */
    private static String transactions(BackendServer server, State state, BackendServer.Call call) {
        Wallet wallet = wallet(state, call.param("address"));
        String symbol = call.param("symbol");
        String type = call.param("type") == null ? "all" : call.param("type").toLowerCase();
        long from = Long.MIN_VALUE;
        long until = Long.MAX_VALUE;
        if (call.param("dateStart") != null && call.param("dateEnd") != null) {
            java.time.ZoneId zone = java.time.ZoneId.systemDefault();
            from = java.time.LocalDate.parse(call.param("dateStart")).atStartOfDay(zone).toEpochSecond();
            until = java.time.LocalDate.parse(call.param("dateEnd")).plusDays(1).atStartOfDay(zone).toEpochSecond();
        }
        List<JsonObject> matching = new ArrayList<>();
        for (int i = wallet == null ? -1 : wallet.transactions.size() - 1; i >= 0; i--) {
            JsonObject record = wallet.transactions.get(i);
            boolean in = record.get("to").getAsString().equalsIgnoreCase(wallet.address);
            long time = record.get("time").getAsLong();
            if ((symbol == null || symbol.equals(record.get("symbol").getAsString()))
                    && ("all".equals(type) || "in".equals(type) == in) && time >= from && time < until) {
                JsonObject bean = new JsonObject();
                bean.addProperty("amount", record.get("amount").getAsBigInteger());
                bean.addProperty("browser", "https://explorer.dtc.example/tx/" + record.get("txhash").getAsString());
                bean.addProperty("created_at", time);
                // Every row reads CONFIRMED because each movement recorded in this file is applied
                // in full when it is made, so no transaction is ever pending.
                bean.addProperty("state", "CONFIRMED");
                bean.addProperty("tx_hash", record.get("txhash").getAsString());
                bean.addProperty("type", in ? "IN" : "OUT");
                matching.add(bean);
            }
        }
        int start = Math.max(0, parseInt(call.param("cursor"), 0));
        JsonArray list = new JsonArray();
        for (int i = start; i < matching.size() && i < start + 20; i++) {
            list.add(matching.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("address", wallet == null ? call.param("address") : wallet.address);
        data.addProperty("symbol", symbol);
        data.addProperty("type", type);
        data.addProperty("cursor_current", String.valueOf(start));
        data.addProperty("cursor_next", start + 20 < matching.size() ? String.valueOf(start + 20) : "");
        data.add("transactions", list);
        return server.success("", data);
    }

    // ---------------------------------------------------------------- address book

    private static String addressList(BackendServer server, State state, BackendServer.Call call) {
        List<JsonObject> rows = state.addressBooks.getOrDefault(call.nodecode(), new ArrayList<>());
        int size = parseInt(call.param("pagesize"), 10);
        int page = Math.max(1, parseInt(call.param("pagenum"), 1));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) {
            data.add(rows.get(i));
        }
        return server.success("", data);
    }

    /** networkid, network, name, address, remarks; the same network and address edit the row. */
    private static String createAddress(BackendServer server, State state, BackendServer.Call call) {
        String network = call.param("network");
        String address = call.param("address");
        if (network == null || network.isEmpty() || address == null || address.isEmpty()) {
            return server.refuse("The network and address are required");
        }
        if (!BackendServer.isAddressNetwork(call.param("networkid"), network)) {
            return server.refuse("Unknown network");
        }
        List<JsonObject> rows = state.addressBooks.computeIfAbsent(call.nodecode(), k -> new ArrayList<>());
        JsonObject row = null;
        for (JsonObject existing : rows) {
            if (existing.get("network").getAsString().equalsIgnoreCase(network)
                    && existing.get("address").getAsString().equalsIgnoreCase(address)) {
                row = existing;
            }
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", state.nextId++);
            rows.add(row);
        }
        row.addProperty("networkid", call.param("networkid"));
        row.addProperty("network", network);
        row.addProperty("name", call.param("name"));
        row.addProperty("address", address);
        row.addProperty("remarks", call.param("remarks"));
        return server.success("Saved", null);
    }

    private static String deleteAddress(BackendServer server, State state, BackendServer.Call call) {
        List<JsonObject> rows = state.addressBooks.getOrDefault(call.nodecode(), new ArrayList<>());
        String id = call.param("id");
        boolean removed = rows.removeIf(row -> row.get("id").getAsString().equals(id));
        return removed ? server.success("Deleted", null) : server.refuse("No such address");
    }

    // ---------------------------------------------------------------- withdraw (to other networks)

    /** CoinDto: the tokens that can leave the chain, with their fee in units of the token. */
    private static JsonArray coins() {
        JsonArray coins = new JsonArray();
        JsonObject usdt = new JsonObject();
        usdt.addProperty("id", 1);
        usdt.addProperty("name", "USDT");
        usdt.addProperty("coinName", "USDT");
        usdt.addProperty("dtcName", "USDT");
        usdt.addProperty("coinType", "USDT");
        usdt.addProperty("mainCoinType", "60");
        usdt.addProperty("decimals", 6);
        usdt.addProperty("fee", "1");
        usdt.addProperty("isW", 1);
        usdt.addProperty("isC", 1);
        usdt.addProperty("amount", 1000);
        usdt.addProperty("remark", "At most 1000 USDT at a time");
        coins.add(usdt);
        return coins;
    }

    /** NetworksDto: the networks a coin can be withdrawn to. */
    private static JsonArray networks(String coinName) {
        JsonArray networks = new JsonArray();
        JsonObject eth = new JsonObject();
        eth.addProperty("name", "Ethereum");
        eth.addProperty("coinName", "Ethereum");
        eth.addProperty("coinType", coinName);
        eth.addProperty("mainCoinType", 60);
        eth.addProperty("decimals", "6");
        eth.addProperty("token", coinName);
        networks.add(eth);
        return networks;
    }

    /** userId (the wallet address), mainCoinType: ChainTokenDto, the wallet's deposit address on that network. */
    private static String depositAddress(BackendServer server, State state, BackendServer.Call call) {
        if ("UE".equals(call.param("type"))) {
            return HomeHandlers.ueDepositAddress(server, call); // the UE deposit, by user code (home and purses)
        }
        Wallet wallet = wallet(state, call.param("userId"));
        if (wallet == null || !call.nodecode().equals(wallet.nodecode)) {
            return server.refuse("This wallet does not belong to you");
        }
        // The deposit address is random hex, kept per wallet and network. No network watches it,
        // so funds reach it only through the deposit test hook.
        String address = state.depositAddresses.computeIfAbsent(wallet.address + "/" + call.param("mainCoinType"), k -> "0x" + hex(40));
        JsonObject data = new JsonObject();
        data.addProperty("address", address);
        data.addProperty("coinType", call.param("mainCoinType"));
        return server.success("", data);
    }

    /** A wallet's deposit address on another network (null until the top-up screen asked for one). */
    public static String depositAddress(BackendServer server, String walletAddress, String mainCoinType) {
        State state = state(server);
        synchronized (state) {
            return state.depositAddresses.get(walletAddress.toLowerCase() + "/" + mainCoinType);
        }
    }

    /** userId (the wallet address), size, page: ChainTransactionDto, the wallet's deposits newest first. */
    private static String depositHistory(BackendServer server, State state, BackendServer.Call call) {
        List<JsonObject> rows = ofAddress(state.deposits, "userId", call.param("userId"));
        JsonObject data = page(rows, call.param("page"), call.param("size"));
        data.remove("page");
        return server.success("", data);
    }

    /** fromAddress, toAddress, coinType, amount (units), chain (mainCoinType); takes amount from the wallet. */
    private static String withdraw(BackendServer server, State state, BackendServer.Call call) {
        Wallet sender = wallet(state, call.param("fromAddress"));
        if (sender == null || !call.nodecode().equals(sender.nodecode)) {
            return server.refuse("This wallet does not belong to you");
        }
        Token token = TOKENS.get(call.param("coinType"));
        if (token == null) {
            return server.refuse("Unknown token");
        }
        BigInteger amount;
        try {
            amount = new BigDecimal(call.param("amount")).multiply(token.dividend()).toBigIntegerExact();
        } catch (RuntimeException e) {
            return server.refuse("The amount is not valid");
        }
        BigInteger fee = BigInteger.ONE.multiply(token.dividend().toBigInteger());
        if (amount.compareTo(fee) <= 0) {
            return server.refuse("The amount must be larger than the fee");
        }
        if (sender.balances.get(token.symbol).compareTo(amount) < 0) {
            return server.refuse("Insufficient balance");
        }
        sender.balances.put(token.symbol, sender.balances.get(token.symbol).subtract(amount));
        int id = state.nextId++;
        long now = System.currentTimeMillis();
        JsonObject result = new JsonObject();
        result.addProperty("withdrawal_id", String.valueOf(id));
        result.addProperty("status", String.valueOf(WITHDRAWAL_PENDING));
        result.addProperty("submitted_at", String.valueOf(now / 1000));
        result.addProperty("address", call.param("toAddress"));
        result.addProperty("symbol", token.symbol);
        result.addProperty("amount", units(amount, token));
        result.addProperty("fee", "1");
        // This txhash is random. The withdrawal never leaves the chain, and no code in this file
        // moves its row past pending other than cancelWithdraw.
        result.addProperty("txhash", "0x" + hex(64));
        // The history's row (WithDrawTransactionHistory): pending until the network sends it.
        JsonObject record = new JsonObject();
        record.addProperty("id", id);
        record.addProperty("withdraw_id", String.valueOf(id));
        record.addProperty("state", WITHDRAWAL_PENDING);
        record.addProperty("account", call.nodecode());
        record.addProperty("fromAddress", sender.address);
        record.addProperty("toAddress", call.param("toAddress"));
        record.addProperty("chain", call.param("chain"));
        for (com.google.gson.JsonElement network : networks(token.symbol)) {
            if (network.getAsJsonObject().get("mainCoinType").getAsString().equals(call.param("chain"))) {
                record.addProperty("chainName", network.getAsJsonObject().get("name").getAsString());
            }
        }
        record.addProperty("coin", token.symbol);
        record.addProperty("dtcName", token.symbol);
        record.addProperty("amount", units(amount, token).toPlainString());
        record.addProperty("fee", units(fee, token).toPlainString());
        record.addProperty("createTime", dateTime(now));
        state.withdrawals.add(record);
        return server.success("Withdrawal submitted", result);
    }

    /** WithDrawTransactionHistory.state: waiting to be sent, and cancelled by the user. */
    static final int WITHDRAWAL_PENDING = 0;
    static final int WITHDRAWAL_CANCELLED = 5;

    /** fromAddress, pageNum, pageSize: WithDrawTransactionDto, the wallet's withdrawals newest first. */
    private static String withdrawList(BackendServer server, State state, BackendServer.Call call) {
        List<JsonObject> rows = ofAddress(state.withdrawals, "fromAddress", call.param("fromAddress"));
        return server.success("", page(rows, call.param("pageNum"), call.param("pageSize")));
    }

    /** withdraw_id: a pending withdrawal of the caller's wallet is cancelled and its amount goes back to the wallet. */
    private static String cancelWithdraw(BackendServer server, State state, BackendServer.Call call) {
        for (JsonObject record : state.withdrawals) {
            if (record.get("withdraw_id").getAsString().equals(call.param("withdraw_id"))) {
                Wallet sender = wallet(state, record.get("fromAddress").getAsString());
                if (sender == null || !call.nodecode().equals(sender.nodecode)) {
                    return server.refuse("This wallet does not belong to you");
                }
                if (record.get("state").getAsInt() != WITHDRAWAL_PENDING) {
                    return server.refuse("Only a pending withdrawal can be cancelled");
                }
                Token token = TOKENS.get(record.get("coin").getAsString());
                BigInteger amount = record.get("amount").getAsBigDecimal().multiply(token.dividend()).toBigIntegerExact();
                sender.balances.put(token.symbol, sender.balances.get(token.symbol).add(amount));
                record.addProperty("state", WITHDRAWAL_CANCELLED);
                record.addProperty("updateTime", dateTime(System.currentTimeMillis()));
                JsonObject data = new JsonObject();
                data.addProperty("withdraw_id", record.get("withdraw_id").getAsString());
                return server.success("The withdrawal has been cancelled", data);
            }
        }
        return server.refuse("No such withdrawal");
    }

    // ---------------------------------------------------------------- swaps

    static final BigDecimal SWAP_FEE_RATE = new BigDecimal("0.003");
    static final BigDecimal SWAP_SLIPPAGE = new BigDecimal("0.005");
    static final BigInteger SWAP_GAS_FEE = BigInteger.valueOf(10000);

    /** The pairs "from_to": every two tokens other than DTT and dUSDT (quick swap turns it into DTT), both ways. */
    private static JsonArray swapPairs() {
        JsonArray pairs = new JsonArray();
        for (String from : TOKENS.keySet()) {
            for (String to : TOKENS.keySet()) {
                if (!from.equals(to) && !"DTT".equals(from) && !"DTT".equals(to)
                        && !QUICK_SWAP_FROM.equals(from) && !QUICK_SWAP_FROM.equals(to)) {
                    pairs.add(from + "_" + to);
                }
            }
        }
        return pairs;
    }

    /**
     * input_amount (base units of the from token), pair, address: SwapTrialBean. The pool prices
     * both tokens by their DTT value (dttPer); the swap fee and the slippage come off the output.
     */
    private static String swapTrial(BackendServer server, State state, BackendServer.Call call) {
        String[] pair = String.valueOf(call.param("pair")).split("_");
        Token from = pair.length == 2 ? TOKENS.get(pair[0]) : null;
        Token to = pair.length == 2 ? TOKENS.get(pair[1]) : null;
        if (from == null || to == null || from == to || !swapPairs().contains(new com.google.gson.JsonPrimitive(call.param("pair")))) {
            return server.refuse("This pair cannot be swapped");
        }
        BigInteger input = baseUnits(call.param("input_amount"));
        if (input == null) {
            return server.refuse("The amount is not valid");
        }
        BigDecimal units = new BigDecimal(input).divide(from.dividend());
        // The output comes from the fixed DTT values in dttPer, not from any reserves, so no trade
        // size moves the price. That is why price_loss and market_impact below are always 0.
        BigDecimal output = units.multiply(from.dttPer).divide(to.dttPer, 18, RoundingMode.DOWN)
                .multiply(BigDecimal.ONE.subtract(SWAP_FEE_RATE));
        BigInteger minOutput = output.multiply(BigDecimal.ONE.subtract(SWAP_SLIPPAGE)).multiply(to.dividend()).toBigInteger();
        JsonObject trial = new JsonObject();
        trial.addProperty("pair", call.param("pair"));
        trial.addProperty("input_symbol", from.symbol);
        trial.addProperty("input_amount", input);
        trial.addProperty("output_symbol", to.symbol);
        trial.addProperty("output_symbol_decimals", to.decimals);
        trial.addProperty("min_output_amount", minOutput);
        trial.addProperty("slippage", SWAP_SLIPPAGE);
        trial.addProperty("tx_fee_rate", SWAP_FEE_RATE);
        trial.addProperty("tx_fee", new BigDecimal(input).multiply(SWAP_FEE_RATE).toBigInteger());
        trial.addProperty("gas_fee", SWAP_GAS_FEE);
        trial.addProperty("price_loss", 0);
        trial.addProperty("market_impact", 0);
        return server.success("", trial);
    }

    /**
     * req_id, input_amount, min_output_amount (base units), pair, dtc_address: swaps at the pool's
     * price (as the trial) unless the output would fall below the minimum; the gas fee in DTT.
     * signed: the user's hardware wallet signed it (WebHandlers checked), so it is no wallet made here.
     */
    private static String swap(BackendServer server, State state, BackendServer.Call call, boolean signed) {
        Wallet wallet = wallet(state, call.param("dtc_address"));
        if (wallet == null || !signed && !call.nodecode().equals(wallet.nodecode)) {
            return server.refuse("This wallet does not belong to you");
        }
        String[] pair = String.valueOf(call.param("pair")).split("_");
        if (pair.length != 2 || !swapPairs().contains(new com.google.gson.JsonPrimitive(call.param("pair")))) {
            return server.refuse("This pair cannot be swapped");
        }
        Token from = TOKENS.get(pair[0]);
        Token to = TOKENS.get(pair[1]);
        BigInteger input;
        BigInteger minOutput;
        try {
            input = new BigInteger(call.param("input_amount"));
            minOutput = new BigInteger(call.param("min_output_amount"));
        } catch (RuntimeException e) {
            return server.refuse("The amount is not valid");
        }
        if (input.signum() <= 0) {
            return server.refuse("The amount is not valid");
        }
        // This is the same fixed-value formula as swapTrial, without the slippage cut. A
        // min_output_amount taken from the trial is therefore always met unless the caller changed
        // it.
        BigInteger output = new BigDecimal(input).divide(from.dividend()).multiply(from.dttPer)
                .divide(to.dttPer, 18, RoundingMode.DOWN).multiply(BigDecimal.ONE.subtract(SWAP_FEE_RATE))
                .multiply(to.dividend()).toBigInteger();
        if (output.compareTo(minOutput) < 0) {
            return server.refuse("The price has moved beyond the slippage; please try again");
        }
        String refusal = charge(wallet, from, input, SWAP_GAS_FEE, "Insufficient DTT for the gas fee");
        if (refusal != null) {
            return server.refuse(refusal);
        }
        wallet.balances.put(to.symbol, wallet.balances.get(to.symbol).add(output));
        String txhash = "0x" + hex(64);
        long now = System.currentTimeMillis() / 1000;
        JsonObject row = new JsonObject();
        row.addProperty("browser", "https://explorer.dtc.example/tx/" + txhash);
        row.addProperty("input_amount", input);
        row.addProperty("input_symbol", from.symbol);
        row.addProperty("output_amount", output);
        row.addProperty("output_symbol", to.symbol);
        row.addProperty("success", true);
        row.addProperty("swapped_at", now);
        row.addProperty("txhash", txhash);
        wallet.swaps.add(row);
        JsonObject result = new JsonObject();
        result.addProperty("req_id", call.param("req_id"));
        result.addProperty("txHash", txhash);
        result.addProperty("txhash", txhash);
        result.addProperty("txhash_dtc", txhash);
        result.addProperty("browser_dtc", row.get("browser").getAsString());
        result.addProperty("status", "success");
        result.addProperty("submitted_at", String.valueOf(now));
        result.addProperty("symbol", to.symbol);
        result.addProperty("amount", units(output, to));
        return server.success("Swapped", result);
    }

    /** A swap or publicizing of a user's hardware wallet, by the call that prepared it, applied as its route applies it once signed. */
    static String applySigned(BackendServer server, BackendServer.Call prepared) {
        State state = state(server);
        synchronized (state) {
            return WebHandlers.PATH_SWAP_TXN.equals(prepared.path) ? swap(server, state, prepared, true) : publicize(server, state, prepared, true);
        }
    }

    /** address: SwapHistoryResult, newest first. */
    private static String swapHistory(BackendServer server, State state, BackendServer.Call call) {
        Wallet wallet = wallet(state, call.param("address"));
        JsonObject data = new JsonObject();
        data.addProperty("cursor_next", "");
        data.add("transactions", newestFirst(wallet == null ? new ArrayList<>() : wallet.swaps));
        return server.success("", data);
    }

    // ---------------------------------------------------------------- quick swap (dUSDT into DTT)

    static final String QUICK_SWAP_FROM = "dUSDT";

    /** DTT base units for base units of dUSDT, at its DTT value (dttPer). */
    private static BigInteger quickSwapOutput(BigInteger input) {
        Token from = TOKENS.get(QUICK_SWAP_FROM);
        return new BigDecimal(input).divide(from.dividend()).multiply(from.dttPer).toBigInteger();
    }

    /**
     * ueId, dtcAddress, amount (units of dUSDT): DttExchangeConfig, the DTT the amount brings, the
     * rate (DTT for one dUSDT) and the wallet's dUSDT as the most that can be swapped.
     */
    private static String quickSwapTrial(BackendServer server, State state, BackendServer.Call call) {
        Wallet wallet = wallet(state, call.param("dtcAddress"));
        if (wallet == null || !call.nodecode().equals(wallet.nodecode)) {
            return server.refuse("This wallet does not belong to you");
        }
        Token from = TOKENS.get(QUICK_SWAP_FROM);
        BigInteger input = baseUnits(call.param("amount"), from);
        if (input == null) {
            return server.refuse("The amount is not valid");
        }
        JsonObject config = new JsonObject();
        config.addProperty("amount", units(quickSwapOutput(input), TOKENS.get("DTT")).toPlainString());
        config.addProperty("maxAmount", units(wallet.balances.get(from.symbol), from).toPlainString());
        config.addProperty("rate", units(quickSwapOutput(from.dividend().toBigInteger()), TOKENS.get("DTT")).toPlainString());
        return server.success("", config);
    }

    /**
     * ueId, dtcAddress, amount (units of dUSDT), with the pay password: the dUSDT leaves the
     * wallet and the DTT it brings comes in; UdunSwapResult with the dUSDT left.
     */
    private static String quickSwap(BackendServer server, State state, BackendServer.Call call) {
        Wallet wallet = wallet(state, call.param("dtcAddress"));
        if (wallet == null || !call.nodecode().equals(wallet.nodecode)) {
            return server.refuse("This wallet does not belong to you");
        }
        Token from = TOKENS.get(QUICK_SWAP_FROM);
        Token dtt = TOKENS.get("DTT");
        BigInteger input = baseUnits(call.param("amount"), from);
        if (input == null) {
            return server.refuse("The amount is not valid");
        }
        if (wallet.balances.get(from.symbol).compareTo(input) < 0) {
            return server.refuse("Insufficient balance");
        }
        BigInteger output = quickSwapOutput(input);
        wallet.balances.put(from.symbol, wallet.balances.get(from.symbol).subtract(input));
        wallet.balances.put(dtt.symbol, wallet.balances.get(dtt.symbol).add(output));
        String airdropTx = "0x" + hex(64);
        JsonObject row = new JsonObject();
        row.addProperty("id", state.nextId++);
        row.addProperty("ueId", call.nodecode());
        row.addProperty("dttAddress", wallet.address);
        row.addProperty("depletion", units(input, from).toPlainString());
        row.addProperty("depletionCoin", from.symbol);
        row.addProperty("obtain", units(output, dtt).toPlainString());
        row.addProperty("obtainCoin", dtt.symbol);
        row.addProperty("burnTx", "0x" + hex(64));
        row.addProperty("airdropTx", airdropTx);
        row.addProperty("browser", "https://explorer.dtc.example/tx/" + airdropTx);
        row.addProperty("createTime", dateTime(System.currentTimeMillis()));
        state.quickSwaps.add(row);
        JsonObject result = new JsonObject();
        result.addProperty("airdropTx", airdropTx);
        result.addProperty("createTime", row.get("createTime").getAsString());
        result.addProperty("maxAmount", units(wallet.balances.get(from.symbol), from).toPlainString());
        return server.success("Exchanged", result);
    }

    /** dtcAddress, size, page: QuickSwapRecordResult, the wallet's quick swaps newest first. */
    private static String quickSwapHistory(BackendServer server, State state, BackendServer.Call call) {
        List<JsonObject> rows = ofAddress(state.quickSwaps, "dttAddress", call.param("dtcAddress"));
        return server.success("", page(rows, call.param("page"), call.param("size")));
    }

    // ---------------------------------------------------------------- publicize (to a public network)

    static final String PUBLIC_NETWORK = "ETH";

    /** ChainNetworkBean: the public network a token can be publicized to. */
    private static JsonObject publicNetwork(Token token) {
        JsonObject network = new JsonObject();
        network.addProperty("network", PUBLIC_NETWORK);
        network.addProperty("networkName", "Ethereum");
        network.addProperty("contractAddress", token.publicContract);
        network.addProperty("tokenType", "ERC20");
        network.addProperty("networkEstimateTime", "5");
        network.addProperty("iconImage", "");
        return network;
    }

    /** The fee of publicizing base units of a token, in DTT base units (as BalancesBean.getPublicChainFee). */
    private static BigInteger publicizeFee(Token token, BigInteger amount) {
        return new BigDecimal(amount).divide(token.dividend()).multiply(token.transferFeeRate).multiply(token.dttPer)
                .setScale(0, RoundingMode.UP).toBigInteger();
    }

    /**
     * req_id, target_address, target_network, symbol, amount (base units), shard or dtc_address:
     * takes the amount from the wallet (it leaves the chain for the public network) and the fee in
     * DTT; TransferResult with execute_time. signed: as for swap.
     */
    private static String publicize(BackendServer server, State state, BackendServer.Call call, boolean signed) {
        String from = call.param("dtc_address");
        if (from == null && call.param("shard") != null) {
            from = JsonParser.parseString(call.param("shard")).getAsJsonObject().get("address").getAsString();
        }
        Wallet sender = wallet(state, from);
        if (sender == null || !signed && !call.nodecode().equals(sender.nodecode)) {
            return server.refuse("This wallet does not belong to you");
        }
        Token token = TOKENS.get(call.param("symbol"));
        if (token == null || token.publicContract == null || !PUBLIC_NETWORK.equals(call.param("target_network"))) {
            return server.refuse("This token cannot be publicized to that network");
        }
        String target = call.param("target_address");
        if (target == null || !target.matches("^0x[a-fA-F0-9]{40}$")) {
            return server.refuse("The address is not valid");
        }
        BigInteger amount = baseUnits(call.param("amount"));
        if (amount == null) {
            return server.refuse("The amount is not valid");
        }
        BigInteger fee = publicizeFee(token, amount);
        String refusal = charge(sender, token, amount, fee, "Insufficient DTT for the fee");
        if (refusal != null) {
            return server.refuse(refusal);
        }
        String txhash = "0x" + hex(64);
        long now = System.currentTimeMillis() / 1000;
        record(sender, null, target, token.symbol, amount, txhash, now);

        JsonObject row = new JsonObject();
        row.addProperty("amount", amount.toString());
        row.addProperty("amount_string", units(amount, token).toPlainString());
        row.addProperty("browser_dtc", "");
        row.addProperty("browser_public", "");
        row.addProperty("execute_time", String.valueOf(now));
        row.addProperty("fee", fee.toString());
        row.addProperty("status", "success");
        row.addProperty("symbol", token.symbol);
        row.addProperty("target_address", target);
        row.addProperty("target_network", PUBLIC_NETWORK);
        row.addProperty("txhash_dtc", txhash);
        // txhash_public is random as well. No token reaches any public network, even though the
        // row reports success with execute_time equal to the time it was submitted.
        row.addProperty("txhash_public", "0x" + hex(64));
        sender.publicizations.add(row);

        JsonObject result = new JsonObject();
        result.addProperty("req_id", call.param("req_id"));
        result.addProperty("address", target);
        result.addProperty("address_public", target);
        result.addProperty("network", PUBLIC_NETWORK);
        result.addProperty("symbol", token.symbol);
        result.addProperty("amount", units(amount, token));
        result.addProperty("fee", units(fee, TOKENS.get("DTT")).toPlainString());
        result.addProperty("status", "success");
        result.addProperty("submitted_at", String.valueOf(now));
        result.addProperty("execute_time", String.valueOf(now));
        result.addProperty("txhash_dtc", txhash);
        result.addProperty("txhash_public", row.get("txhash_public").getAsString());
        return server.success("Publicized", result);
    }

    /** address: PublicChainTransactions, newest first. */
    private static String publicizeHistory(BackendServer server, State state, BackendServer.Call call) {
        Wallet wallet = wallet(state, call.param("address"));
        JsonObject data = new JsonObject();
        data.addProperty("address", call.param("address"));
        data.add("transactions", newestFirst(wallet == null ? new ArrayList<>() : wallet.publicizations));
        return server.success("", data);
    }

    private static JsonArray newestFirst(List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            list.add(rows.get(i));
        }
        return list;
    }

    // ---------------------------------------------------------------- up and down the chain (purse <-> wallet)

    /** The repository purse of each token that moves (its id among the user's purses), and the fee purse and rate. */
    static final Map<String, Integer> PURSE_IDS = new LinkedHashMap<>();
    static final String CHAIN_FEE_PURSE = "DOS";
    static final BigDecimal CHAIN_FEE_RATE = new BigDecimal("0.01");

    static {
        PURSE_IDS.put("USDT", 2);
        PURSE_IDS.put("DTT", 4);
    }

    /** token (a symbol): UpDownBean, the user's purse of that token with the fee rates and the fee purse. */
    private static String purseBySymbol(BackendServer server, String nodecode, String symbol) {
        Integer id = symbol == null ? null : PURSE_IDS.get(symbol.toUpperCase());
        if (id == null) {
            return server.refuse("This token cannot move between the chain and the repository");
        }
        BigDecimal balance = server.purseBalance(nodecode, symbol);
        JsonObject fee = new JsonObject();
        fee.addProperty("balance", server.purseBalance(nodecode, CHAIN_FEE_PURSE));
        fee.addProperty("feepursename", CHAIN_FEE_PURSE);
        JsonObject bean = new JsonObject();
        bean.addProperty("id", id);
        bean.addProperty("purseid", id);
        bean.addProperty("pursetype", id);
        bean.addProperty("pursetypeid", id);
        bean.addProperty("pursename", symbol.toUpperCase());
        bean.addProperty("symbol", symbol.toUpperCase());
        bean.addProperty("balance", balance.toPlainString());
        bean.addProperty("balanceformat", balance.setScale(2, RoundingMode.DOWN).toPlainString());
        bean.addProperty("freeze", "0");
        bean.addProperty("pursetodtcfee", CHAIN_FEE_RATE.toPlainString());
        bean.addProperty("pursefromdtcfee", CHAIN_FEE_RATE.toPlainString());
        bean.add("feepursenameinfo", fee);
        return server.success("", bean);
    }

    /**
     * amount (units), direction (1 up: purse to wallet, 2 down: wallet to purse), pursetype,
     * dtcaddress: moves the amount, the fee (rate times amount, rounded up to cents) from the fee purse.
     * With Onekey (Base64 of the transactions moveDtt.txn prepared) the user's hardware wallet must have signed it.
     */
    private static String moveChain(BackendServer server, State state, BackendServer.Call call) {
        String nodecode = call.nodecode();
        Wallet wallet = wallet(state, call.param("dtcaddress"));
        String onekey = call.param("Onekey");
        if (wallet == null || onekey == null && !nodecode.equals(wallet.nodecode)) {
            return server.refuse("This wallet does not belong to you");
        }
        String symbol = null;
        for (Map.Entry<String, Integer> purse : PURSE_IDS.entrySet()) {
            if (String.valueOf(purse.getValue()).equals(call.param("pursetype"))) {
                symbol = purse.getKey();
            }
        }
        boolean up = "1".equals(call.param("direction"));
        if (symbol == null || !up && !"2".equals(call.param("direction"))) {
            return server.refuse("This token cannot move between the chain and the repository");
        }
        Token token = TOKENS.get(symbol);
        BigDecimal amount;
        BigInteger base;
        try {
            amount = new BigDecimal(call.param("amount"));
            base = amount.multiply(token.dividend()).toBigIntegerExact();
        } catch (RuntimeException e) {
            return server.refuse("The amount is not valid");
        }
        if (amount.compareTo(BigDecimal.ONE) < 0) {
            return server.refuse("The amount cannot be less than 1 " + symbol);
        }
        String unsigned = onekey == null ? null : WebHandlers.signedMove(server, nodecode, wallet.address, onekey, symbol, base);
        if (unsigned != null) {
            return server.refuse(unsigned);
        }
        BigDecimal fee = amount.multiply(CHAIN_FEE_RATE).setScale(2, RoundingMode.UP);
        synchronized (server) {
            BigDecimal purse = server.purseBalance(nodecode, symbol);
            BigDecimal feePurse = server.purseBalance(nodecode, CHAIN_FEE_PURSE);
            if (up ? purse.compareTo(amount) < 0 : wallet.balances.get(symbol).compareTo(base) < 0) {
                return server.refuse("Insufficient balance");
            }
            if (feePurse.compareTo(fee) < 0) {
                return server.refuse("Insufficient balance for the handling fee");
            }
            server.setPurseBalance(nodecode, CHAIN_FEE_PURSE, feePurse.subtract(fee));
            server.setPurseBalance(nodecode, symbol, server.purseBalance(nodecode, symbol).add(up ? amount.negate() : amount));
            wallet.balances.put(symbol, up ? wallet.balances.get(symbol).add(base) : wallet.balances.get(symbol).subtract(base));
        }
        // The move between purse and wallet is settled at once, under the server's lock. The hash
        // is random, like every other hash in this file.
        String txhash = "0x" + hex(64);
        long now = System.currentTimeMillis() / 1000;
        record(up ? null : wallet, up ? wallet : null, up ? wallet.address : "", symbol, base, txhash, now);
        JsonObject result = new JsonObject();
        result.addProperty("symbol", symbol);
        result.addProperty("amount", amount);
        result.addProperty("fee", fee.toPlainString());
        result.addProperty("status", "success");
        result.addProperty("txhash", txhash);
        result.addProperty("txhash_dtc", txhash);
        result.addProperty("submitted_at", String.valueOf(now));
        result.addProperty("execute_time", String.valueOf(now));
        return server.success(up ? "Moved up the chain" : "Moved off the chain", result);
    }

    // ---------------------------------------------------------------- DApps

    /** The pledge DApp (DAPPS' third), which the configuration's pledgeurl asks for. */
    static final String PATH_PLEDGE = "/api/Dapp/GetPledge";

    /** appid, name, description, url, isdapp (1 opens with the wallet's bridge). */
    static final String[][] DAPPS = {
            {"1", "DTC Swap", "Swap tokens on the DTC chain", "https://swap.dtc.example", "1"},
            {"2", "DTC Explorer", "Blocks, addresses and transactions", "https://explorer.dtc.example", "0"},
            {"3", "DTC Pledge", "Pledge DTT and earn", "https://pledge.dtc.example", "1"},
    };

    /** DappBean: the pledge DApp, which the wallet tab opens. */
    private static String pledge(BackendServer server) {
        JsonObject dapp = new JsonObject();
        dapp.addProperty("appId", DAPPS[2][0]);
        dapp.addProperty("dappName", DAPPS[2][1]);
        dapp.addProperty("dappIntroduce", DAPPS[2][2]);
        dapp.addProperty("dappUrl", DAPPS[2][3]);
        dapp.addProperty("dappIcon", "");
        return server.success("", dapp);
    }

    /** pagesize, pagenum (from 0): TdappInfosDto, the DApps of the page and the banners. */
    private static String dapps(BackendServer server, BackendServer.Call call) {
        int size = Math.max(1, parseInt(call.param("pagesize"), 15));
        int page = Math.max(0, parseInt(call.param("pagenum"), 0));
        JsonArray list = new JsonArray();
        for (int i = page * size; i < DAPPS.length && i < (page + 1) * size; i++) {
            list.add(dapp(DAPPS[i]));
        }
        JsonArray banners = new JsonArray();
        JsonObject banner = dapp(DAPPS[0]);
        banner.addProperty("bannerurl", "https://swap.dtc.example/banner.png");
        banners.add(banner);
        JsonObject data = new JsonObject();
        data.add("dappinfo", list);
        data.add("bannerinfo", banners);
        return server.success("", data);
    }

    private static JsonObject dapp(String[] row) {
        JsonObject dapp = new JsonObject();
        dapp.addProperty("appid", row[0]);
        dapp.addProperty("infoid", row[0]);
        dapp.addProperty("dappname", row[1]);
        dapp.addProperty("dappdesc", row[2]);
        dapp.addProperty("dappicon", "");
        dapp.addProperty("dappurl", row[3]);
        dapp.addProperty("isdapp", Integer.parseInt(row[4]));
        return dapp;
    }

    // ---------------------------------------------------------------- helpers

    private static BigDecimal units(BigInteger baseUnits, Token token) {
        return new BigDecimal(baseUnits).divide(token.dividend()).stripTrailingZeros();
    }

    /** AES/CBC/PKCS5Padding, key SHA-256 of the password, Base64 of the IV followed by the cipher text. */
    static String encryptBackup(String text, String password) {
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            byte[] key = java.security.MessageDigest.getInstance("SHA-256").digest(password.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(key, "AES"),
                    new javax.crypto.spec.IvParameterSpec(iv));
            byte[] body = cipher.doFinal(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            byte[] all = java.util.Arrays.copyOf(iv, iv.length + body.length);
            System.arraycopy(body, 0, all, iv.length, body.length);
            return java.util.Base64.getEncoder().encodeToString(all);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The rows whose field holds this address (any case). */
    private static List<JsonObject> ofAddress(List<JsonObject> rows, String field, String address) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows) {
            if (row.get(field).getAsString().equalsIgnoreCase(String.valueOf(address))) {
                found.add(row);
            }
        }
        return found;
    }

    /** One page (from 1) of rows, newest first: "list" and "page" (PageBean). */
    private static JsonObject page(List<JsonObject> rows, String pageText, String sizeText) {
        int size = Math.max(1, parseInt(sizeText, 30));
        int page = Math.max(1, parseInt(pageText, 1));
        int pageCount = (rows.size() + size - 1) / size;
        JsonArray newest = newestFirst(rows);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < newest.size() && i < page * size; i++) {
            list.add(newest.get(i));
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("first", 1);
        bean.addProperty("page", page);
        bean.addProperty("size", size);
        bean.addProperty("total", rows.size());
        bean.addProperty("pageCount", pageCount);
        bean.addProperty("hasPre", page > 1);
        bean.addProperty("prePage", Math.max(1, page - 1));
        bean.addProperty("hasNext", page < pageCount);
        bean.addProperty("nextPage", page < pageCount ? page + 1 : page);
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.add("page", bean);
        return data;
    }

    /** A time as the udun answers write it (yyyy-MM-dd HH:mm:ss, local time). */
    private static String dateTime(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(millis));
    }

    private static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String hex(int length) {
        StringBuilder hex = new StringBuilder();
        while (hex.length() < length) {
            // Each digit comes from SecureRandom. Every hash, address, nonce and signature in this
            // file is built here, so none of them is derived from the data it labels.
            hex.append(Integer.toHexString(RANDOM.nextInt(16)));
        }
        return hex.toString();
    }
}
