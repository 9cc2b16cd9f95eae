package decoder;

import java.math.BigInteger;
import java.util.Locale;

/**
 * Reads the call data of an ERC-20 token transfer, transfer(address,uint256): the 4-byte selector
 * a9059cbb, then the recipient and the amount, each in one 32-byte word.
 */
public final class AbiDecoder {

    private static final String TRANSFER_SELECTOR = "a9059cbb";
    private static final int WORD = 64;

    private AbiDecoder() {
    }

    public static final class DecodedTransfer {
        /** The recipient address, "0x" and 40 lower-case hex digits. */
        public final String recipient;
        /** The amount in the token's smallest unit. */
        public final BigInteger amount;

        public DecodedTransfer(String recipient, BigInteger amount) {
            this.recipient = recipient;
            this.amount = amount;
        }
    }

    /**
     * Returns the transfer the data encodes, or null when it is not a transfer call.
     */
    public static DecodedTransfer decode(String data) {
        if (data == null) {
            return null;
        }
        String hex = data.trim().toLowerCase(Locale.ROOT);
        if (hex.startsWith("0x")) {
            hex = hex.substring(2);
        }
        if (hex.length() < 8 + 2 * WORD || !hex.startsWith(TRANSFER_SELECTOR) || !hex.matches("[0-9a-f]+")) {
            return null;
        }
        String addressWord = hex.substring(8, 8 + WORD);
        String amountWord = hex.substring(8 + WORD, 8 + 2 * WORD);
        // An address fills the low 20 bytes of its word; the high 12 must be zero.
        if (!addressWord.startsWith("000000000000000000000000")) {
            return null;
        }
        return new DecodedTransfer("0x" + addressWord.substring(24), new BigInteger(amountWord, 16));
    }
}
