package crypto;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The AES half of the app's request/response encryption: AES/CBC/PKCS5Padding, the key and the
 * 16-character IV ("aesiv") taken as their UTF-8 bytes, cipher text in Base64.
 */
public final class AesCipher {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private AesCipher() {
    }

    /**
     * Base64 cipher text of plain, or null when the key or IV is unusable.
     */
    public static String encrypt(String plain, String key, String iv) {
        if (plain == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(iv)) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec(key), new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The plain text of a Base64 cipher text, or null when it does not decrypt with this key.
     */
    public static String decrypt(String cipherText, String key, String iv) {
        if (TextUtils.isEmpty(cipherText) || TextUtils.isEmpty(key) || TextUtils.isEmpty(iv)) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, keySpec(key), new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static SecretKeySpec keySpec(String key) {
        return new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
    }
}
