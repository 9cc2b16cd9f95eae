// Stand-in for the BLE hardware wallet the app links and signs with (a device, not a library): it
// advertises the wallet's GATT service (00000001-...) under its name, takes each request written to its
// write characteristic (00000002-...) and answers it with one notification on its notify characteristic
// (00000003-...). A request is UTF-8 JSON {"name": ..., "data": {...}} as the hardware SDK's calls are
// named (getFeatures, evmGetAddress, evmSignTransaction, checkFirmwareRelease, checkBLEFirmwareRelease);
// the answer is {"success": true|false, "payload": {...}} as the app reads it (EvmGetAddressResult,
// EvmSignTransactionResult). Keys come from the device's own seed, one per derivation path.
package device;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HardwareWallet {

    public static final UUID SERVICE = UUID.fromString("00000001-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("00000002-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("00000003-0000-1000-8000-00805f9b34fb");
    /** The client characteristic configuration descriptor a client writes to turn notifications on. */
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static final String FIRMWARE = "3.0.0";

    private final String name;
    private final String address;
    private final byte[] seed;
    private int requests;

    /** A device with a seed of its own. */
    public HardwareWallet(String name, String address) {
        this(name, address, randomSeed());
    }

    public HardwareWallet(String name, String address, byte[] seed) {
        this.name = name;
        this.address = address;
        this.seed = seed.clone();
    }

    public String name() {
        return name;
    }

    /** Its Bluetooth address (the app's connectId). */
    public String address() {
        return address;
    }

    /** The EVM address of the key at this derivation path. */
    public String addressOf(String path) {
        return Evm.address(key(path));
    }

    /** Requests answered so far. */
    public synchronized int requests() {
        return requests;
    }

    /**
     * Its advertising data: flags (LE general discoverable, no BR/EDR), the complete list of 128-bit
     * service UUIDs (the wallet's service) and the complete local name.
     */
    public byte[] advertisement() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        structure(out, 0x01, new byte[]{0x06});
        byte[] uuid = new byte[16];
        long lsb = SERVICE.getLeastSignificantBits();
        long msb = SERVICE.getMostSignificantBits();
        for (int i = 0; i < 8; i++) {
            uuid[i] = (byte) (lsb >>> (8 * i));
            uuid[8 + i] = (byte) (msb >>> (8 * i));
        }
        structure(out, 0x07, uuid);
        structure(out, 0x09, name.getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }

    /** The GATT service it offers: write (with and without response) and notify with its CCCD. */
    public BluetoothGattService gattService() {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        return service;
    }

    /** Answers one request written to the write characteristic: the bytes it notifies. */
    public synchronized byte[] onWrite(byte[] written) {
        requests++;
        JsonObject answer;
        try {
            JsonObject request = JsonParser.parseString(new String(written, StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject data = request.has("data") && request.get("data").isJsonObject()
                    ? request.getAsJsonObject("data") : new JsonObject();
            answer = answer(text(request, "name"), data);
        } catch (RuntimeException e) {
            answer = failure("The request could not be read: " + e.getMessage());
        }
        return answer.toString().getBytes(StandardCharsets.UTF_8);
    }

    private JsonObject answer(String request, JsonObject data) {
        switch (request == null ? "" : request) {
            case "getFeatures": {
                JsonObject features = new JsonObject();
                features.addProperty("label", name);
                features.addProperty("ble_name", name);
                features.addProperty("device_id", Evm.hex(Evm.keccak256(seed)).substring(0, 24));
                features.addProperty("firmware_version", FIRMWARE);
                features.addProperty("initialized", true);
                return success(features);
            }
            case "checkFirmwareRelease":
            case "checkBLEFirmwareRelease": {
                JsonObject release = new JsonObject();
                release.addProperty("status", "valid");
                release.addProperty("version", FIRMWARE);
                return success(release);
            }
            case "evmGetAddress": {
                String path = text(data, "path");
                if (!isPath(path)) {
                    return failure("Invalid path: " + path);
                }
                JsonObject payload = new JsonObject();
                payload.addProperty("path", path);
                payload.addProperty("address", addressOf(path));
                return success(payload);
            }
            case "evmSignTransaction":
                return signTransaction(data);
            default:
                return failure("Unknown request: " + request);
        }
    }

    /** data: path and transaction {to, value, gasPrice, gasLimit, nonce, chainId, data}; answers v, r, s. */
    private JsonObject signTransaction(JsonObject data) {
        String path = text(data, "path");
        if (!isPath(path)) {
            return failure("Invalid path: " + path);
        }
        if (!data.has("transaction") || !data.get("transaction").isJsonObject()) {
            return failure("No transaction to sign");
        }
        JsonObject tx = data.getAsJsonObject("transaction");
        String to = text(tx, "to");
        if (to == null || !to.matches("^0x[0-9a-fA-F]{40}$")) {
            return failure("Invalid recipient: " + to);
        }
        long chainId;
        try {
            chainId = Evm.number(text(tx, "chainId")).longValueExact();
        } catch (RuntimeException e) {
            return failure("Invalid chainId: " + text(tx, "chainId"));
        }
        byte[] hash;
        try {
            hash = Evm.transactionHash(Evm.number(text(tx, "nonce")), Evm.number(text(tx, "gasPrice")),
                    Evm.number(text(tx, "gasLimit")), to, Evm.number(text(tx, "value")), Evm.bytes(text(tx, "data")),
                    chainId);
        } catch (RuntimeException e) {
            return failure("Invalid transaction: " + e.getMessage());
        }
        Evm.Signature signature = Evm.sign(hash, key(path));
        JsonObject payload = new JsonObject();
        payload.addProperty("v", Evm.hexNumber(BigInteger.valueOf(chainId * 2 + 35 + signature.recoveryId)));
        payload.addProperty("r", "0x" + String.format("%64s", signature.r.toString(16)).replace(' ', '0'));
        payload.addProperty("s", "0x" + String.format("%64s", signature.s.toString(16)).replace(' ', '0'));
        return success(payload);
    }

    /** One key per path: HMAC-SHA256 of the path under the seed. */
    private BigInteger key(String path) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(seed, "HmacSHA256"));
            return Evm.privateKey(mac.doFinal(path.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isPath(String path) {
        return path != null && path.matches("^m(/\\d+'?)+$");
    }

    private static JsonObject success(JsonObject payload) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("payload", payload);
        return answer;
    }

    private static JsonObject failure(String error) {
        JsonObject payload = new JsonObject();
        payload.addProperty("error", error);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.add("payload", payload);
        return answer;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static void structure(ByteArrayOutputStream out, int type, byte[] body) {
        out.write(body.length + 1);
        out.write(type);
        out.write(body, 0, body.length);
    }

    private static byte[] randomSeed() {
        byte[] seed = new byte[32];
        new SecureRandom().nextBytes(seed);
        return seed;
    }
}
