package com.torneria.freecall.common.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberFormatter {
    public static String formatCount(long count) {
        // US symbols for this format only; the process-wide default locale is left alone.
        String formatted = new DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US)).format(count);
        return formatted;
    }
}
