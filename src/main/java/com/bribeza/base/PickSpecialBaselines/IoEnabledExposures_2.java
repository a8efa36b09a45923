package com.bribeza.base.PickSpecialBaselines;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5 of the text as 32 lowercase hex characters, which as bytes make a 32-byte AES key. Returns
 * "" when the digest fails.
 */
public class IoEnabledExposures_2 {
    public static String KiloTaggingCoalescing(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
