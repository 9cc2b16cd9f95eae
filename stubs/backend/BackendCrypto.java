// Backend stand-in (the app's real server can't be had): the server's half of the app's own
// encryption, with the JDK's javax.crypto / java.security. The app's half is crypto.AesCipher and
// crypto.CryptoUtils, driven by app/core/EncryptionInterceptor; both halves follow one contract:
//   AES  : "AES/CBC/PKCS5Padding"; the key is a 16-character string and the IV the 16-character
//          "aesiv" string, both used as their UTF-8 bytes; cipher text is standard Base64.
//   RSA  : keys are Base64 of the encoded key (X.509 SubjectPublicKeyInfo for the public key,
//          PKCS#8 for the private one); "RSA/ECB/PKCS1Padding", Base64 cipher text (blocks of the
//          key length when the text is longer than one block).
//   sign : "SHA256withRSA" over the UTF-8 bytes of the Base64 cipher text, Base64 signature.
package backend;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.io.ByteArrayOutputStream;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class BackendCrypto {

    static final String AES_TRANSFORMATION = "AES/CBC/PKCS5Padding";
    static final String RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    static final String SIGNATURE_ALGORITHM = "SHA256withRSA";

    private static final String ALPHANUMERIC =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private BackendCrypto() {
    }

    static String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(ALPHANUMERIC.charAt(RANDOM.nextInt(ALPHANUMERIC.length())));
        }
        return sb.toString();
    }

    static String randomDigits(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append((char) ('0' + RANDOM.nextInt(10)));
        }
        return sb.toString();
    }

    /** A fresh RSA pair: [0] the Base64 X.509 public key, [1] the Base64 PKCS#8 private key. */
    static String[] newRsaKeyPair(int bits) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(bits, RANDOM);
        KeyPair pair = generator.generateKeyPair();
        return new String[]{
                Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()),
                Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded())};
    }

    static String aesEncrypt(String plain, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, aesKey(key), new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    /** Null when the text does not decrypt under this key and IV. */
    static String aesDecrypt(String base64, String key, String iv) {
        if (base64 == null || key == null || iv == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, aesKey(key), new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(decodeBase64(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static SecretKeySpec aesKey(String key) {
        return new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
    }

    static String rsaEncrypt(String plain, String publicKeyBase64) throws Exception {
        PublicKey key = publicKey(publicKeyBase64);
        Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] data = plain.getBytes(StandardCharsets.UTF_8);
        int block = ((RSAKey) key).getModulus().bitLength() / 8 - 11;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int off = 0; off < data.length; off += block) {
            out.write(cipher.doFinal(data, off, Math.min(block, data.length - off)));
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** Null when the text is not RSA cipher text for this private key. */
    static String rsaDecrypt(String base64, String privateKeyBase64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        try {
            PrivateKey key = privateKey(privateKeyBase64);
            Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] data = decodeBase64(base64);
            int block = (((RSAKey) key).getModulus().bitLength() + 7) / 8;
            if (data.length == 0 || data.length % block != 0) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int off = 0; off < data.length; off += block) {
                out.write(cipher.doFinal(data, off, block));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static boolean verify(String data, String signatureBase64, String publicKeyBase64) {
        if (data == null || signatureBase64 == null || publicKeyBase64 == null) {
            return false;
        }
        try {
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initVerify(publicKey(publicKeyBase64));
            signature.update(data.getBytes(StandardCharsets.UTF_8));
            return signature.verify(decodeBase64(signatureBase64));
        } catch (Exception e) {
            return false;
        }
    }

    static PublicKey publicKey(String base64) throws Exception {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodeBase64(stripPem(base64))));
    }

    static PrivateKey privateKey(String base64) throws Exception {
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(decodeBase64(stripPem(base64))));
    }

    /** Drops "-----BEGIN/END ...-----" lines, in case a key arrives in PEM form. */
    private static String stripPem(String key) {
        return key.replaceAll("-----[A-Z ]+-----", "");
    }

    /** Standard or URL-safe Base64, with or without line breaks and padding. */
    static byte[] decodeBase64(String text) {
        return Base64.getMimeDecoder().decode(text.trim().replace('-', '+').replace('_', '/'));
    }

    static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    static String base64Url(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
