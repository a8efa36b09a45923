/*
 * Builds a lowercase string of random hexadecimal digits, one digit per requested position, with
 * any size below 1 raised to 1.
 */
package com.bribeza.base.PickSpecialBaselines;

import androidx.annotation.NonNull;

import java.util.Random;

/**
 * 方法工具类
 */

public class RandomHexGenerator {
    @NonNull
    public static String randomHexString(int size) {
        StringBuffer tmpBuffer;
        String str = null;
        if (size < 1) {
            size = 1;
        }
        tmpBuffer = new StringBuffer();

        int tmpValue;
        for (int i = 0; i < size; i++) {
            // nextInt(0x10) gives 0 through 15, so toHexString always yields exactly one
            // character.
            tmpValue = new Random().nextInt(0x10);
            tmpBuffer.append(Integer.toHexString(tmpValue));
        }
        str = tmpBuffer.toString();
        return str.toLowerCase();
    }
}
