package crypto;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Password encryption of wallet backups (local backup files and the backups kept by the backend):
 * AES/CBC/PKCS5Padding with the SHA-256 of the password as key; the Base64 text holds the 16-byte
 * IV followed by the cipher text.
 */
public final class CipherUtils {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private CipherUtils() {
    }

    /**
     * The plain text of a backup, or null when the text is not a backup or the password is wrong.
     */
    public static String decrypt(String data, String password) {
        if (TextUtils.isEmpty(data) || password == null) {
            return null;
        }
        try {
            byte[] all = Base64.decode(data.trim(), Base64.NO_WRAP);
            if (all.length <= 16) {
                return null;
            }
            byte[] key = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                    new IvParameterSpec(Arrays.copyOfRange(all, 0, 16)));
            return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
