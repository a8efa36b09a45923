/*
 * Signs request data with HmacSHA256 under the given secret and hex-encodes the 32-byte result
 * into 64 characters.
 */
package com.bribeza.base.PickSpecialBaselines;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request signature: HmacSHA256 of the data keyed with the secret, as lowercase hex. Returns ""
 * when signing fails.
 */
public class ChewaSymbolsDependency_2 {
    public static String KiloTaggingCoalescing(String data, String secret) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // Key and data are both taken as UTF-8 bytes, so the same text in another encoding
            // gives a different signature.
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] bytes = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // The mask makes the byte unsigned, so -1 prints as "ff" and not as the
                // sign-extended "ffffffff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
