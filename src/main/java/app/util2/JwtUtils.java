/*
 * Reads the expiry claim from a JWT's payload without verifying its signature.
 */
package app.util2;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class JwtUtils {

    /**
     * Decodes the second dot-separated segment as URL-safe Base64 and reads exp. It gives -1 when
     * exp is absent, and null for fewer than two segments, a null token or any decode or parse
     * error.
     */
    public static Long parseJwtExpiry(String token) {
        try {
            String[] parts = token.split("\\.");
            if (parts.length < 2) return null;

            byte[] decodedBytes = android.util.Base64.decode(parts[1], android.util.Base64.URL_SAFE);
            String payload = new String(decodedBytes, StandardCharsets.UTF_8);

            JSONObject json = new JSONObject(payload);
            return json.optLong("exp", -1);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
