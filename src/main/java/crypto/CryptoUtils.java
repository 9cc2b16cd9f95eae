package crypto;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * The RSA half of the app's encryption. Keys travel as Base64: the public key X.509, the private
 * key PKCS#8. encrypt/decrypt use RSA/ECB/PKCS1Padding block by block; sign is SHA256withRSA.
 * Failures throw IllegalStateException.
 */
public final class CryptoUtils {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final int KEY_SIZE = 2048;

    private CryptoUtils() {
    }

    /**
     * A new key pair: "rsa_publickey" and "rsa_privatekey" in a map the caller may add to.
     */
    public static Map<String, String> generateKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(KEY_SIZE);
            KeyPair pair = generator.generateKeyPair();
            Map<String, String> keys = new HashMap<>();
            keys.put("rsa_publickey", base64(pair.getPublic().getEncoded()));
            keys.put("rsa_privatekey", base64(pair.getPrivate().getEncoded()));
            return keys;
        } catch (Exception e) {
            throw new IllegalStateException("RSA key generation failed", e);
        }
    }

    /**
     * Base64 cipher text of plain under the Base64 X.509 public key.
     */
    public static String encrypt(String plain, String publicKey) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            int blockSize = ((RSAKey) key).getModulus().bitLength() / 8 - 11;
            return base64(run(Cipher.ENCRYPT_MODE, key, plain.getBytes(StandardCharsets.UTF_8), blockSize));
        } catch (Exception e) {
            throw new IllegalStateException("RSA encryption failed", e);
        }
    }

    /**
     * The plain text of a Base64 cipher text under the Base64 PKCS#8 private key.
     */
    public static String decrypt(String cipherText, String privateKey) {
        try {
            PrivateKey key = privateKey(privateKey);
            int blockSize = ((RSAKey) key).getModulus().bitLength() / 8;
            return new String(run(Cipher.DECRYPT_MODE, key, Base64.decode(cipherText, Base64.DEFAULT), blockSize),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("RSA decryption failed", e);
        }
    }

    /**
     * Base64 SHA256withRSA signature of the UTF-8 bytes of data.
     */
    public static String sign(String data, String privateKey) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(privateKey(privateKey));
            signature.update(data.getBytes(StandardCharsets.UTF_8));
            return base64(signature.sign());
        } catch (Exception e) {
            throw new IllegalStateException("RSA signing failed", e);
        }
    }

    private static PrivateKey privateKey(String privateKey) throws Exception {
        return KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
    }

    private static byte[] run(int mode, java.security.Key key, byte[] input, int blockSize) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < input.length; offset += blockSize) {
            out.write(cipher.doFinal(input, offset, Math.min(blockSize, input.length - offset)));
        }
        return out.toByteArray();
    }

    private static String base64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
