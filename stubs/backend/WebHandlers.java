// Part of the backend stand-in (hardware wallet and web): the wallet's JSON-RPC for DApp pages (sign,
// verify, send, plain calls) and the hardware wallet's paths (register a linked device's address, prepare
// a transfer, swap, publicizing or move of DTT off the chain for the device to sign, take the signed
// transactions; the move off the chain is taken by WalletHandlers' /api/Purse/DtcChain with "Onekey", which
// asks signedMove here). Balances and tokens are the chain's, kept by WalletHandlers (its hooks; a signed
// swap or publicizing is applied as its own route applies it); what is signed here is remembered, so a
// later verify finds its signer. Answers are what the app reads: rpc.* a JSON string whose "data" is a value
// or an object, onekey.register EvmGetAddressBean, transfer.txn, swap.txn, token.publicize.txn and
// moveDtt.txn {txns: [{path, transaction}]}, transfer.onekey, swap.onekey and token.publicize.onekey
// TransferResult.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import device.Evm;

public final class WebHandlers {

    public static final String PATH_RPC = "/dtc/api/v3/rpc";
    public static final String PATH_RPC_SIGN = "/dtc/api/v3/rpc.sign";
    public static final String PATH_RPC_VERIFY = "/dtc/api/v3/rpc.verify";
    public static final String PATH_RPC_SEND = "/dtc/api/v3/rpc.send";
    public static final String PATH_ONEKEY_REGISTER = "/dtc/api/v3/onekey.register";
    public static final String PATH_TRANSFER_TXN = "/dtc/api/v1.1/transfer.txn";
    public static final String PATH_TRANSFER_ONEKEY = "/dtc/api/v1.1/transfer.onekey";
    public static final String PATH_SWAP_TXN = "/dtc/api/v2/swap.txn";
    public static final String PATH_SWAP_ONEKEY = "/dtc/api/v2/swap.onekey";
    public static final String PATH_PUBLICIZE_TXN = "/dtc/api/v3/token.publicize.txn";
    public static final String PATH_PUBLICIZE_ONEKEY = "/dtc/api/v3/token.publicize.onekey";
    public static final String PATH_MOVE_DTT_TXN = "/dtc/api/v1/moveDtt.txn";

    /** The chain's contracts a hardware wallet's swap, publicizing and move of DTT off the chain send their tokens to. */
    static final String SWAP_CONTRACT = "0x0000000000000000000000000000000000005a90";
    static final String PUBLICIZE_CONTRACT = "0x000000000000000000000000000000000000b41d";
    static final String REPOSITORY_CONTRACT = "0x0000000000000000000000000000000000002e90";

    /** The chain's id (EIP-155), as eth_chainId answers it and transactions are signed for. */
    public static final long CHAIN_ID = 1;
    /** The chain's native coin, which a DApp's eth_sendTransaction value moves (in base units). */
    static final String NATIVE = "DTC";
    private static final BigInteger GAS_PRICE = BigInteger.valueOf(1_000_000_000L);
    private static final BigInteger GAS_LIMIT = BigInteger.valueOf(21_000);
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A transfer prepared for a hardware wallet, waiting for its signature. */
    static final class Prepared {
        final String from;
        final String to;
        final String symbol;
        final BigInteger amount;
        final BigInteger nonce;
        final String path;
        /** The call that prepared a swap, publicizing or move off the chain (null: a transfer), applied once signed. */
        final BackendServer.Call operation;

        Prepared(String from, String to, String symbol, BigInteger amount, BigInteger nonce, String path,
                 BackendServer.Call operation) {
            this.from = from;
            this.to = to;
            this.symbol = symbol;
            this.amount = amount;
            this.nonce = nonce;
            this.path = path;
            this.operation = operation;
        }
    }

    static final class State {
        /** signature (lower case) + "/" + message -> the address that signed it. */
        final Map<String, String> signatures = new HashMap<>();
        /** nodecode -> the hardware wallets' addresses (lower case) registered to it, with their paths. */
        final Map<String, Map<String, String>> hardwareWallets = new HashMap<>();
        /** address (lower case) -> the nonce of its next transaction. */
        final Map<String, BigInteger> nonces = new HashMap<>();
        /** address (lower case) + "/" + nonce -> the transaction prepared with that nonce. */
        final Map<String, Prepared> prepared = new LinkedHashMap<>();
        /** txhash -> the transaction sent. */
        final Map<String, JsonObject> transactions = new LinkedHashMap<>();
    }

    private static final Map<BackendServer, State> STATES = new WeakHashMap<>();

    private WebHandlers() {
    }

    static synchronized State state(BackendServer server) {
        return STATES.computeIfAbsent(server, s -> new State());
    }

    // ---------------------------------------------------------------- test hooks

    /** The hardware-wallet addresses registered to a user (lower case). */
    public static List<String> hardwareWallets(BackendServer server, String nodecode) {
        State state = state(server);
        synchronized (state) {
            return new ArrayList<>(state.hardwareWallets.getOrDefault(nodecode, new HashMap<>()).keySet());
        }
    }

    /** The transactions sent (txhash -> {from, to, symbol, amount}), in order. */
    public static Map<String, JsonObject> transactions(BackendServer server) {
        State state = state(server);
        synchronized (state) {
            return new LinkedHashMap<>(state.transactions);
        }
    }

    // ---------------------------------------------------------------- routes

    public static void install(BackendServer server) {
        State state = state(server);
        server.route(PATH_RPC_SIGN, call -> guarded(server, state, call, true, () -> sign(server, state, call)));
        server.route(PATH_RPC_VERIFY, call -> guarded(server, state, call, false, () -> verify(server, state, call)));
        server.route(PATH_RPC_SEND, call -> guarded(server, state, call, true, () -> send(server, state, call)));
        server.route(PATH_RPC, call -> guarded(server, state, call, false, () -> rpc(server, state, call)));
        server.route(PATH_ONEKEY_REGISTER, call -> guarded(server, state, call, false, () -> register(server, state, call)));
        server.route(PATH_TRANSFER_TXN, call -> guarded(server, state, call, true, () -> prepare(server, state, call)));
        server.route(PATH_TRANSFER_ONEKEY, call -> guarded(server, state, call, false, () -> submitSigned(server, state, call)));
        server.route(PATH_SWAP_TXN, call -> guarded(server, state, call, true, () -> prepareOperation(server, state, call)));
        server.route(PATH_SWAP_ONEKEY, call -> guarded(server, state, call, false, () -> submitSignedOperation(server, state, call)));
        server.route(PATH_PUBLICIZE_TXN, call -> guarded(server, state, call, true, () -> prepareOperation(server, state, call)));
        server.route(PATH_PUBLICIZE_ONEKEY, call -> guarded(server, state, call, false, () -> submitSignedOperation(server, state, call)));
        server.route(PATH_MOVE_DTT_TXN, call -> guarded(server, state, call, false, () -> prepareOperation(server, state, call)));
    }

    private interface Answer {
        String get();
    }

    /** Logged in; the payment password where the call needs one (unless a fingerprint confirmed it). */
    private static String guarded(BackendServer server, State state, BackendServer.Call call, boolean needPassword,
                                  Answer answer) {
        if (call.nodecode() == null) {
            return server.refuse("Please log in first");
        }
        if (needPassword && "0".equals(call.param("isfaceorfingerprint") == null ? "0" : call.param("isfaceorfingerprint"))) {
            if (!server.hasPayPassword(call.nodecode())) {
                return server.refuse("Please set a payment password first");
            }
            if (!server.payPasswordMatches(call.nodecode(), call.secret("paypwd"))) {
                return server.refuse("The payment password is wrong");
            }
        }
        synchronized (state) {
            return answer.get();
        }
    }

    // ---------------------------------------------------------------- DApp JSON-RPC

    /** personal_sign by the wallet the shard names: the signature as data. */
    private static String sign(BackendServer server, State state, BackendServer.Call call) {
        String address = shardAddress(call);
        if (address == null || !ownsWallet(server, call.nodecode(), address)) {
            return server.refuse("This wallet does not belong to you");
        }
        String message = call.param("message");
        if (message == null) {
            return server.refuse("Nothing to sign");
        }
        byte[] hash = Evm.personalMessageHash(message.startsWith("0x")
                ? Evm.bytes(message) : message.getBytes(StandardCharsets.UTF_8));
        // the wallet's key is its shard's; the signature is the shard's MAC of the hash, 65 bytes
        byte[] mac = hmac(call.param("shard"), hash);
        byte[] more = hmac(call.param("shard"), mac);
        String signature = "0x" + Evm.hex(mac) + Evm.hex(more) + "1b";
        state.signatures.put(signature.toLowerCase() + "/" + message, address);
        return server.success("", new JsonPrimitive(signature));
    }

    /** personal_ecRecover: the address that signed the message, as {"address"}. */
    private static String verify(BackendServer server, State state, BackendServer.Call call) {
        String signature = call.param("signed_message");
        String signer = signature == null ? null : state.signatures.get(signature.toLowerCase() + "/" + call.param("message"));
        if (signer == null) {
            return server.refuse("The signature does not match the message");
        }
        JsonObject data = new JsonObject();
        data.addProperty("address", signer);
        return server.success("", data);
    }

    /** eth_sendTransaction from the wallet the shard names: moves the value (native coin); {"txhash"}. */
    private static String send(BackendServer server, State state, BackendServer.Call call) {
        JsonObject tx;
        try {
            tx = JsonParser.parseString(call.param("tx")).getAsJsonObject();
        } catch (RuntimeException e) {
            return server.refuse("The transaction could not be read");
        }
        String from = text(tx, "from");
        String shardAddress = shardAddress(call);
        if (from == null || !from.equalsIgnoreCase(shardAddress) || !ownsWallet(server, call.nodecode(), from)) {
            return server.refuse("This wallet does not belong to you");
        }
        String to = text(tx, "to");
        if (to == null || !to.matches("^0x[0-9a-fA-F]{40}$")) {
            return server.refuse("The address is not valid");
        }
        BigInteger value;
        try {
            value = Evm.number(text(tx, "value"));
        } catch (RuntimeException e) {
            return server.refuse("The value is not valid");
        }
        String refusal = WalletHandlers.move(server, from, to, NATIVE, value);
        if (refusal != null) {
            return server.refuse(refusal);
        }
        String txhash = record(state, from, to, NATIVE, value);
        JsonObject data = new JsonObject();
        data.addProperty("txhash", txhash);
        return server.success("", data);
    }

    /** The calls a page may make that read the chain: chain id, block number, a balance. */
    private static String rpc(BackendServer server, State state, BackendServer.Call call) {
        String method = call.param("method");
        JsonArray params;
        try {
            params = call.param("params") == null ? new JsonArray() : JsonParser.parseString(call.param("params")).getAsJsonArray();
        } catch (RuntimeException e) {
            return server.refuse("The parameters could not be read");
        }
        switch (method == null ? "" : method) {
            case "eth_chainId":
                return server.success("", new JsonPrimitive(Evm.hexNumber(BigInteger.valueOf(CHAIN_ID))));
            case "net_version":
                return server.success("", new JsonPrimitive(String.valueOf(CHAIN_ID)));
            case "eth_blockNumber":
                return server.success("", new JsonPrimitive(Evm.hexNumber(BigInteger.valueOf(state.transactions.size()))));
            case "eth_getBalance": {
                if (params.size() == 0) {
                    return server.refuse("eth_getBalance needs an address");
                }
                BigInteger base = WalletHandlers.balanceInBaseUnits(server, params.get(0).getAsString(), NATIVE);
                return server.success("", new JsonPrimitive(Evm.hexNumber(base)));
            }
            default:
                return server.refuse("The method " + method + " is not supported");
        }
    }

    // ---------------------------------------------------------------- hardware wallet

    /** A linked device's address becomes one of the user's wallets on the chain. */
    private static String register(BackendServer server, State state, BackendServer.Call call) {
        String address = call.param("address");
        String path = call.param("path");
        if (address == null || !address.matches("^0x[0-9a-fA-F]{40}$")) {
            return server.refuse("The address is not valid");
        }
        if (path == null || !path.matches("^m(/\\d+'?)+$")) {
            return server.refuse("The path is not valid");
        }
        state.hardwareWallets.computeIfAbsent(call.nodecode(), k -> new LinkedHashMap<>()).put(address.toLowerCase(), path);
        if (WalletHandlers.balance(server, address, "DTT") == null) {
            WalletHandlers.setBalance(server, address, "DTT", "0");
        }
        JsonObject data = new JsonObject();
        data.addProperty("address", address);
        data.addProperty("path", path);
        return server.success("The hardware wallet has been linked", data);
    }

    /** A transfer from a hardware wallet, as the one transaction the device is to sign. */
    private static String prepare(BackendServer server, State state, BackendServer.Call call) {
        String from = call.param("dtc_address");
        String path = hardwarePath(state, call.nodecode(), from);
        if (path == null) {
            return server.refuse("This wallet does not belong to you");
        }
        String to = call.param("to");
        if (to == null || !to.matches("^0x[0-9a-fA-F]{40}$")) {
            return server.refuse("The address is not valid");
        }
        return unsigned(server, state, from, path, to, call.param("symbol"), WalletHandlers.baseUnits(call.param("amount")), null);
    }

    /**
     * swap.txn (input_amount of the pair's first token), token.publicize.txn (amount of symbol), moveDtt.txn
     * (amount of DTT in units) from a hardware wallet (dtc_address): the one transaction the device is to sign,
     * sending the tokens to the chain's contract for it; the operation is applied once it comes back signed.
     */
    private static String prepareOperation(BackendServer server, State state, BackendServer.Call call) {
        String from = call.param("dtc_address");
        String path = hardwarePath(state, call.nodecode(), from);
        if (path == null) {
            return server.refuse("This wallet does not belong to you");
        }
        if (PATH_SWAP_TXN.equals(call.path)) {
            String symbol = String.valueOf(call.param("pair")).split("_")[0];
            return unsigned(server, state, from, path, SWAP_CONTRACT, symbol, WalletHandlers.baseUnits(call.param("input_amount")), call);
        }
        if (PATH_PUBLICIZE_TXN.equals(call.path)) {
            return unsigned(server, state, from, path, PUBLICIZE_CONTRACT, call.param("symbol"), WalletHandlers.baseUnits(call.param("amount")), call);
        }
        return unsigned(server, state, from, path, REPOSITORY_CONTRACT, "DTT",
                WalletHandlers.baseUnits(call.param("amount"), WalletHandlers.TOKENS.get("DTT")), call);
    }

    /**
     * The one transaction sending base units of a token from a hardware wallet to an address, remembered with its
     * nonce (and the operation it prepares); {txns: [{path, transaction}]}.
     */
    private static String unsigned(BackendServer server, State state, String from, String path, String to, String symbol,
                                   BigInteger amount, BackendServer.Call operation) {
        if (!WalletHandlers.TOKENS.containsKey(symbol)) {
            return server.refuse("Unknown token");
        }
        if (amount == null) {
            return server.refuse("The amount is not valid");
        }
        if (WalletHandlers.balanceInBaseUnits(server, from, symbol).compareTo(amount) < 0) {
            return server.refuse("Insufficient balance");
        }
        BigInteger nonce = state.nonces.getOrDefault(from.toLowerCase(), BigInteger.ZERO);
        state.prepared.put(from.toLowerCase() + "/" + nonce, new Prepared(from, to, symbol, amount, nonce, path, operation));
        JsonObject transaction = new JsonObject();
        transaction.addProperty("to", to);
        transaction.addProperty("value", Evm.hexNumber(amount));
        transaction.addProperty("gasPrice", Evm.hexNumber(GAS_PRICE));
        transaction.addProperty("gasLimit", Evm.hexNumber(GAS_LIMIT));
        transaction.addProperty("nonce", Evm.hexNumber(nonce));
        transaction.addProperty("chainId", Evm.hexNumber(BigInteger.valueOf(CHAIN_ID)));
        transaction.addProperty("data", "0x");
        JsonObject txn = new JsonObject();
        txn.addProperty("path", path);
        txn.add("transaction", transaction);
        JsonArray txns = new JsonArray();
        txns.add(txn);
        JsonObject data = new JsonObject();
        data.add("txns", txns);
        return server.success("", data);
    }

    /** The signed transactions of a prepared transfer (see signed); then the transfer is made. */
    private static String submitSigned(BackendServer server, State state, BackendServer.Call call) {
        List<Prepared> signed = new ArrayList<>();
        String refusal = signed(state, call.nodecode(), call.param("dtc_address"), call.param("txns"), null, signed);
        if (refusal != null) {
            return server.refuse(refusal);
        }
        String txhash = null;
        Prepared last = null;
        for (Prepared prepared : signed) {
            refusal = WalletHandlers.move(server, prepared.from, prepared.to, prepared.symbol, prepared.amount);
            if (refusal != null) {
                return server.refuse(refusal);
            }
            spend(state, prepared);
            txhash = record(state, prepared.from, prepared.to, prepared.symbol, prepared.amount);
            last = prepared;
        }
        JsonObject result = new JsonObject();
        result.addProperty("txhash", txhash);
        result.addProperty("txHash", txhash);
        result.addProperty("status", "success");
        result.addProperty("submitted_at", String.valueOf(System.currentTimeMillis() / 1000));
        result.addProperty("address", last.to);
        result.addProperty("myAddress", last.from);
        result.addProperty("symbol", last.symbol);
        result.addProperty("amount", new BigDecimal(last.amount).movePointLeft(WalletHandlers.TOKENS.get(last.symbol).decimals));
        result.addProperty("browser_dtc", "");
        return server.success("Transfer submitted", result);
    }

    /** swap.onekey, token.publicize.onekey: the signed transaction of a swap or publicizing its .txn prepared, then applied. */
    private static String submitSignedOperation(BackendServer server, State state, BackendServer.Call call) {
        List<Prepared> signed = new ArrayList<>();
        String refusal = signed(state, call.nodecode(), call.param("dtc_address"), call.param("txns"),
                call.path.replace(".onekey", ".txn"), signed);
        if (refusal != null) {
            return server.refuse(refusal);
        }
        String answer = null;
        for (Prepared prepared : signed) {
            spend(state, prepared);
            answer = WalletHandlers.applySigned(server, prepared.operation);
        }
        return answer;
    }

    /**
     * WalletHandlers' move off the chain with "Onekey" (Base64 of the transactions moveDtt.txn prepared): the
     * refusal, or null when they move this token and amount from the user's hardware wallet and it signed them.
     */
    static String signedMove(BackendServer server, String nodecode, String from, String onekey, String symbol, BigInteger amount) {
        State state = state(server);
        synchronized (state) {
            List<Prepared> signed = new ArrayList<>();
            String refusal;
            try {
                refusal = signed(state, nodecode, from, new String(Base64.getDecoder().decode(onekey), StandardCharsets.UTF_8),
                        PATH_MOVE_DTT_TXN, signed);
            } catch (IllegalArgumentException e) {
                refusal = "The transactions could not be read";
            }
            for (Prepared prepared : signed) {
                if (!prepared.symbol.equals(symbol) || !prepared.amount.equals(amount)) {
                    refusal = "The transaction was not prepared";
                }
            }
            if (refusal == null) {
                signed.forEach(prepared -> spend(state, prepared));
            }
            return refusal;
        }
    }

    /**
     * The transactions prepared by the route preparePath (null: a transfer) for the user's hardware wallet at from
     * that txns (JSON) are, each signed by the wallet's key (the signer is recovered from v, r, s): the refusal, or
     * null with them added to signed.
     */
    private static String signed(State state, String nodecode, String from, String txnsJson, String preparePath,
                                 List<Prepared> signed) {
        if (hardwarePath(state, nodecode, from) == null) {
            return "This wallet does not belong to you";
        }
        JsonArray txns;
        try {
            txns = JsonParser.parseString(txnsJson).getAsJsonArray();
        } catch (RuntimeException e) {
            return "The transactions could not be read";
        }
        if (txns.size() == 0) {
            return "No signed transaction";
        }
        for (JsonElement element : txns) {
            JsonObject tx = element.getAsJsonObject().getAsJsonObject("transaction");
            if (tx == null || !tx.has("r") || !tx.has("s") || !tx.has("v")) {
                return "The transaction is not signed";
            }
            BigInteger nonce = Evm.number(text(tx, "nonce"));
            Prepared prepared = state.prepared.get(from.toLowerCase() + "/" + nonce);
            if (prepared == null || !Objects.equals(preparePath, prepared.operation == null ? null : prepared.operation.path)
                    || !prepared.to.equalsIgnoreCase(text(tx, "to")) || !prepared.amount.equals(Evm.number(text(tx, "value")))) {
                return "The transaction was not prepared";
            }
            long chainId = Evm.number(text(tx, "chainId")).longValue();
            byte[] hash = Evm.transactionHash(nonce, Evm.number(text(tx, "gasPrice")), Evm.number(text(tx, "gasLimit")),
                    text(tx, "to"), Evm.number(text(tx, "value")), Evm.bytes(text(tx, "data")), chainId);
            int recoveryId = Evm.number(text(tx, "v")).subtract(BigInteger.valueOf(chainId * 2 + 35)).intValue();
            String signer = Evm.recover(hash, Evm.number(text(tx, "r")), Evm.number(text(tx, "s")), recoveryId);
            if (!from.equalsIgnoreCase(signer)) {
                return "The signature is not the wallet's";
            }
            signed.add(prepared);
        }
        return null;
    }

    /** A signed transaction is sent: its nonce is used and it is prepared no more. */
    private static void spend(State state, Prepared prepared) {
        state.prepared.remove(prepared.from.toLowerCase() + "/" + prepared.nonce);
        state.nonces.put(prepared.from.toLowerCase(), prepared.nonce.add(BigInteger.ONE));
    }

    /** The derivation path of the user's hardware wallet at this address, or null when it is none of theirs. */
    private static String hardwarePath(State state, String nodecode, String address) {
        return address == null ? null : state.hardwareWallets.getOrDefault(nodecode, new HashMap<>()).get(address.toLowerCase());
    }

    // ---------------------------------------------------------------- helpers

    private static boolean ownsWallet(BackendServer server, String nodecode, String address) {
        for (String own : WalletHandlers.walletAddresses(server, nodecode)) {
            if (own.equalsIgnoreCase(address)) {
                return true;
            }
        }
        return false;
    }

    /** The address of the WalletInfoBean the app sends as "shard". */
    private static String shardAddress(BackendServer.Call call) {
        try {
            return text(JsonParser.parseString(call.param("shard")).getAsJsonObject(), "address");
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String record(State state, String from, String to, String symbol, BigInteger amount) {
        byte[] random = new byte[32];
        RANDOM.nextBytes(random);
        String txhash = "0x" + Evm.hex(random);
        JsonObject tx = new JsonObject();
        tx.addProperty("from", from);
        tx.addProperty("to", to);
        tx.addProperty("symbol", symbol);
        tx.addProperty("amount", amount);
        state.transactions.put(txhash, tx);
        return txhash;
    }

    private static byte[] hmac(String key, byte[] data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec((key == null ? "" : key).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return mac.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
