/*
 * Produces a random lowercase hexadecimal string by drawing a value from 0 to 15 for each
 * character and appending its hex digit.
 */
package com.telsavio.telsavio.MonoDomainPostscript.InterTimersBleeding;

import androidx.annotation.NonNull;

import java.util.Random;

public class RandomHexString {
    /**
     * 随机生成一个长度为 length（至少为 1），由 0~9 a~f 小写十六进制字符组成的随机字符串
     */
    @NonNull
    public static String randomHexString(int length) {
        // Zero or negative lengths become 1, so the result is never empty.
        if (length < 1) {
            length = 1;
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = new Random().nextInt(16);
            //将产生的随机数合并在一起
            stringBuffer.append(Integer.toHexString(number));
        }
        return stringBuffer.toString().toLowerCase();
    }
}
