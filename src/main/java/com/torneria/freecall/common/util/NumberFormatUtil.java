package com.torneria.freecall.common.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberFormatUtil {
    public static String formatCredit(long credit){
        // US separators are used here without touching the process default locale. The DecimalFormat
        // built next takes its separators from US symbols, so 1234567 becomes "1,234,567".
        DecimalFormat decimalFormat = new DecimalFormat("#,###", new DecimalFormatSymbols(Locale.US));
        return decimalFormat.format(credit);
    }
}
