/*
 * Turns a raw phone number string into libphonenumber's international or E.164 text. It parses
 * against a region code that is either passed in or taken from the PhoneNumberHelper result for
 * the context and number. Each method uses the shared PhoneNumberUtil singleton and returns an
 * empty string when parsing throws NumberParseException, so callers must treat "" as failure
 * rather than as a number.
 */
package com.torneria.freecall.NibMinderDecoration;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public class PhoneNumberFormatter {

    public static String formatWithContext(@NonNull Context context, @NonNull String number) {
        // The region is looked up from the number itself before parsing; parse falls back on it
        // only when the number has no leading plus and country code.
        String region = com.torneria.freecall.base.i18n.phonenumber.PhoneNumberHelper.PickSpecialBaselines(context,
                number).getRegionCode();
        try {
            Phonenumber.PhoneNumber proto = PhoneNumberUtil.getInstance().parse(number, region);
            String formatted = PhoneNumberUtil.getInstance()
                    .format(proto, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            // Example: country code 44 and national text "020 7946 0000" give "+44 20 7946 0000".
            // The international form drops the national prefix.
            return formatted;
        } catch (NumberParseException e) {
            e.printStackTrace();
            // An unparseable number, such as plain letters, yields an empty string after the stack
            // trace is printed, and no exception reaches the caller.
            return "";
        }
    }

    public static String formatWithRegion(@NonNull String region, @NonNull String number) {
        try {
            Phonenumber.PhoneNumber proto = PhoneNumberUtil.getInstance().parse(number, region);
            String formatted = PhoneNumberUtil.getInstance()
                    .format(proto, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            return formatted;
        } catch (NumberParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String toE164(@NonNull String region, @NonNull String number) {
        try {
            // E.164 gives a plus, the country code and the national digits with no spaces, so
            // region "GB" with "020 7946 0000" becomes "+442079460000".
            Phonenumber.PhoneNumber proto = PhoneNumberUtil.getInstance().parse(number, region);
            return PhoneNumberUtil.getInstance()
                    .format(proto, PhoneNumberUtil.PhoneNumberFormat.E164);
        } catch (NumberParseException e) {
            e.printStackTrace();
            return "";
        }
    }

}
