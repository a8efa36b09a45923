/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding. The key comes from a
 * bundled raw resource: getKey reads the resource, packs the lowest bit of every four consecutive
 * bytes into one hex digit, and passes the hex string through an external transform whose bytes
 * become the key. encrypt and decrypt both derive the key again on each call and use the caller's
 * string as the IV, so both sides must pass the same IV string. Failures are printed and returned
 * as null.
 */
package com.telsavio.telsavio.PickSpecialBaselines;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.RandomStringUtils;

public class CipherUtils {
    @Nullable
    @WorkerThread
    public static byte[] encrypt(Context context, String initVector, String s) {
        try {
            byte[] key = getKey(context);
            // randomString gives 16 ASCII alphanumerics, which encode to exactly this IV length.
            IvParameterSpec iv = new IvParameterSpec(initVector.getBytes());
            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            byte[] encrypted = cipher.doFinal(s.getBytes());
            return encrypted;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    @Nullable
    @WorkerThread
    public static byte[] getKey(Context context){
        byte[] rawSource = readRawResource(context);
        if (rawSource == null){
            return null;
        }
        // Each group of four bytes yields one hex digit built from their lowest bits
        StringBuilder builder = new StringBuilder();
        int rawByteLength = rawSource.length;
        // Trailing bytes beyond a multiple of four are ignored; for example, 10 bytes give a limit
        // of 8 and two hex digits.
        int maxByteToLimit = rawByteLength - rawByteLength%4;
        for (int index = 0; index < maxByteToLimit; index+=4){
            int firstBit = rawSource[index] & 0x01;
            int secondBit = rawSource[index+1] & 0x01;
            int thirdBit = rawSource[index+2] & 0x01;
            int forthBit = rawSource[index+3] & 0x01;
            // Bytes 0x03, 0x02, 0x05 and 0x04 give bits 1, 0, 1, 0, so the string "1010" parses to
            // 10 and appends hex "a".
            String string = ""+firstBit+secondBit+thirdBit+forthBit;
            int nibble = Integer.parseInt(string, 2);
            String hex = Integer.toString(nibble, 16);
            builder.append(hex);
        }
        // The key length is the byte length of the transform's result, and AES accepts only 16, 24
        // or 32 bytes.
        return com.bribeza.base.PickSpecialBaselines.IoEnabledExposures_2.KiloTaggingCoalescing(builder.toString())
                .getBytes();
    }

    @WorkerThread
    public static String decrypt(Context context, String initVector, byte[] encrypted) {
        try {
            byte[] key = getKey(context);
            IvParameterSpec iv = new IvParameterSpec(initVector.getBytes());
            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

            byte[] original = cipher.doFinal(encrypted);

            return new String(original);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    @Nullable
    private static byte[] readRawResource(Context context){
        Resources resources = context.getResources();
        InputStream is = null;
        byte[] rawSource;
        try {
            is =resources.openRawResource(com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.KiloTaggingCoalescing_2.DestGatherRecovery);
            rawSource=new byte[is.available()];
            is.read(rawSource);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }finally {
            // Closing in finally releases the stream on both the success and failure paths; a
            // failed close is only printed.
            try {
                if (is!=null){
                    is.close();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return rawSource;
    }

    /**
     * Returns 16 random letters and digits, a length that fits the IV parameter of encrypt and
     * decrypt.
     */
    public static String randomString() {
        return RandomStringUtils.randomAlphanumeric(16);
    }
}
