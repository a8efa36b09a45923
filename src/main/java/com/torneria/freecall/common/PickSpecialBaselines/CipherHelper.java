/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5 using a key derived from the raw resource
 * R.raw.zz. readKeyResource loads the bytes, and buildKey packs the low bit of each group of four
 * bytes into one hex digit. It then passes the hex string through
 * IoEnabledExposures_2.KiloTaggingCoalescing and uses the resulting bytes as the AES key. The
 * caller's key string is used as the IV, so it must encode to 16 bytes; randomKey produces 16
 * alphanumeric characters that fit this. Every failure yields null.
 */
package com.torneria.freecall.common.PickSpecialBaselines;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bribeza.base.PickSpecialBaselines.IoEnabledExposures_2;
import com.torneria.freecall.common.R;

import java.io.InputStream;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.RandomStringUtils;

public class CipherHelper {

    @WorkerThread
    @Nullable
    public static byte[] encrypt(Context context, String key, String value) {
        try {
            // The key is rebuilt from the resource on every call; a null key makes SecretKeySpec
            // throw, which the catch turns into a null result.
            byte[] kk = buildKey(context);
            // CBC needs a 16-byte IV, so a key of any other encoded length makes init throw.
            IvParameterSpec iv = new IvParameterSpec(key.getBytes());
            SecretKeySpec skeySpec = new SecretKeySpec(kk, "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            // Encodes with the platform default charset, the same one decrypt uses to rebuild the
            // string.
            return cipher.doFinal(value.getBytes());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }

    //generate the keys
    @WorkerThread
    @Nullable
    public static byte[] buildKey(Context context) {
        byte[] content = readKeyResource(context);
        if (content == null) {
            return null;
        }
        StringBuilder binaryTransform = new StringBuilder();
        // Rounds the length down to a multiple of 4, e.g. 70 bytes gives 68 and 17 hex digits,
        // with the last 2 bytes ignored.
        int total = content.length - content.length % 4;
        for (int i=0;i<total;i+=4) {
            // low bits of four bytes form one binary digit string, i.e. one hex digit
            String transformValue = "" + (content[i] & 0x00000001)
                +(content[i+1] & 0x00000001)
                +(content[i+2] & 0x00000001)
                +(content[i+3] & 0x00000001);
            String strValue = "";
            strValue += transformValue;
            // Example: low bits 1,0,1,1 give "1011", parsed as 11 and appended as "b".
            int intValue = Integer.parseInt(strValue, 2);
            binaryTransform.append(Integer.toString(intValue, 16));
        }
        // The bytes of this result become the AES key, so they must be 16, 24 or 32 bytes long or
        // cipher.init throws.
        String keys = IoEnabledExposures_2.KiloTaggingCoalescing(binaryTransform.toString());
        return keys.getBytes();
    }

    @WorkerThread
    public static String decrypt(Context context, String key, byte[] encrypted) {
        try {
            byte[] kk = buildKey(context);
            IvParameterSpec iv = new IvParameterSpec(key.getBytes());
            SecretKeySpec skeySpec = new SecretKeySpec(kk, "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            // A wrong key or IV usually surfaces here as a padding exception, which returns null.
            byte[] original = cipher.doFinal(encrypted);
            return new String(original);
        } catch (Throwable throwable) {
            throwable.printStackTrace();

        }
        return null;
    }

    @Nullable
    private static byte[] readKeyResource(Context context) {
        Resources resources = context.getResources();
        InputStream inputStream = null;
        byte[] ret = null;
        try {
            inputStream = resources.openRawResource(R.raw.zz);
            // The buffer is sized from available() and filled by a single read.
            ret = new byte[inputStream.available()];
            inputStream.read(ret);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            // Any read error yields null, which makes buildKey return null.
            ret = null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
        return ret;
    }

    //随机生成16个字母数字字符
    public static String randomKey() {
        // Start and end of 0 leave the character range to the library, filtered to letters and
        // digits and drawn from SecureRandom.
        return RandomStringUtils.random(16, 0, 0, true, true, null, new SecureRandom());
    }


}
