package com.torneria.freecall.common.util;

import java.text.DecimalFormat;
import java.util.Locale;

public class NumberFormatter {
    public static String formatCount(long count) {
        // This sets the process-wide default locale to US, which affects all later default-locale
        // formatting, not just this call.
        Locale.setDefault(Locale.US);
        String formatted = new DecimalFormat("#,###").format(count);
        return formatted;
    }
}
