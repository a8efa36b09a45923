package com.torneria.freecall.common.util;

import java.text.DecimalFormat;
import java.util.Locale;

public class NumberFormatUtil {
    public static String formatCredit(long credit){
        // This changes the default locale for the whole process on every call. The DecimalFormat
        // built next takes its separators from that default, so 1234567 becomes "1,234,567".
        Locale.setDefault(Locale.US);
        DecimalFormat decimalFormat = new DecimalFormat("#,###");
        return decimalFormat.format(credit);
    }
}
