/*
 * Helpers for the second-number screens: formatting a validity date range, judging whether a
 * number is close to expiry, drawing a count as a row of tinted digit images, caching the
 * own-numbers response as JSON in StorageFacade, and resolving a phone number to its Country.
 * formatDateRange accepts both second and millisecond timestamps, while isExpiringSoon expects
 * seconds.
 */
package com.torneria.freecall.secondnumber;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.torneria.freecall.R;
import com.torneria.freecall.base.AnonWeeklyNeighbour.WindowUiUtils;
import com.torneria.freecall.base.PickSpecialBaselines.RegionManager;
import com.torneria.freecall.base.i18n.phonenumber.PhoneNumber;
import com.torneria.freecall.secondnumber.bean.OwnNumbersResponse;
import com.google.gson.Gson;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.AnonWeeklyNeighbour.TaskCallback;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SecondNumberUtils {

    private static final int DAYS_WARNING = 4;
    private static final int DIGIT_BASE = 10;

    public static String formatDateRange(long start, long end) {
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy",
                Locale.getDefault());
        try {
            // A value of at most 10 decimal digits is taken as epoch seconds and scaled to
            // milliseconds: 1700000000 becomes 1700000000000, while a 13-digit millisecond value
            // is left as it is.
            if (String.valueOf(start).length() <= DIGIT_BASE) {
                start *= 1000L;
            }
            if (String.valueOf(end).length() <= DIGIT_BASE) {
                end *= 1000L;
            }

            return sdf.format(start) + " ~ " + sdf.format(end);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return "UNKNOWN";
        }
    }

    /**
     * Splits a count into decimal digits, most significant first: 205 collects [5, 0, 2] in the
     * loop, which the reverse turns into [2, 0, 5]. Zero or negative input yields [0].
     */
    private static List<Integer> toDigitList(int count) {
        List<Integer> result = new ArrayList<>();
        if (count <= 0) {
            result.add(0);
            return result;
        }
        while (count > 0) {
            result.add(count % DIGIT_BASE);
            count /= DIGIT_BASE;
        }
        Collections.reverse(result);
        return result;
    }

    public static boolean isExpiringSoon(long expireTime) {

        long current = System.currentTimeMillis() / 1000L;
        // Integer division truncates toward zero: 4.9 days left gives 4, and even a time already
        // past by less than a day gives 0, so both count as expiring; 5.5 days gives 5, which does
        // not.
        long daysLeft = (expireTime - current) / (86400);
        return daysLeft <= DAYS_WARNING;
    }

    private static View createDigitView(Context context, int digit) {

        // Digit 0 and any value outside 1 to 9 keep this default image.
        int resourceId = R.drawable.svg_ic_0;
        switch (digit) {
            case 1:
                resourceId = R.drawable.svg_ic_1;
                break;
            case 2:
                resourceId = R.drawable.svg_ic_2;
                break;
            case 3:
                resourceId = R.drawable.svg_ic_3;
                break;
            case 4:
                resourceId = R.drawable.svg_ic_4;
                break;
            case 5:
                resourceId = R.drawable.svg_ic_5;
                break;
            case 6:
                resourceId = R.drawable.svg_ic_6;
                break;
            case 7:
                resourceId = R.drawable.svg_ic_7;
                break;
            case 8:
                resourceId = R.drawable.svg_ic_8;
                break;
            case 9:
                resourceId = R.drawable.svg_ic_9;
                break;
            default:
                break;
        }

        AppCompatImageView imageView = new AppCompatImageView(context);
        imageView.setImageResource(resourceId);
        // Every digit image gets a fixed 65 by 75 dp size and the same colour tint.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(
                WindowUiUtils.dpToPx(context,65.0F),
                WindowUiUtils.dpToPx(context,75.0F)
        ));
        int color = ContextCompat.getColor(context, R.color.color_FFE6A7);
        imageView.setColorFilter(color);
        return imageView;
    }

    public static void showDigits(Context ctx, ViewGroup parent, int count) {
        // Clearing first makes repeated calls replace the digits instead of appending to them.
        parent.removeAllViews();
        // Shows count + 1, not count: a count of 9 shows 1 and 0. At Integer.MAX_VALUE the sum
        // wraps to a negative number and shows a single 0.
        final List<Integer> digits = toDigitList(count + 1);
        for (Integer digit : digits) {
            View digitView = createDigitView(ctx, digit);
            parent.addView(digitView);
        }
    }

    public static void saveOwnNumbersResponse(OwnNumbersResponse response) {
        // Overwrites any earlier cached response under the same key.
        StorageFacade.put(SecondNumberConstants.LIST_JSON_KEY, new Gson().toJson(response));
    }

    public static OwnNumbersResponse loadOwnNumbersResponse() {
        String json = StorageFacade.getString(SecondNumberConstants.LIST_JSON_KEY, "");
        // Reads the JSON that saveOwnNumbersResponse wrote under the same key and parses it back
        // with Gson.
        return new Gson().fromJson(json, OwnNumbersResponse.class);
    }


    public static void checkPhoneNumberStatus(final Context context, String phone,
            final TaskCallback<com.torneria.freecall.country.Country> cb) {

        com.torneria.freecall.base.i18n.phonenumber.PhoneNumberHelper.NibMinderDecoration(context, phone, new TaskCallback<PhoneNumber>() {
            @Override
            public void onTask(@NonNull Task<PhoneNumber> task) {

                // cb is called only when the phone number resolves; if parsing fails or gives no
                // result, cb is never called, so callers must not wait on it.
                if (task.isSuccessful() && task.getResult() != null) {

                    PhoneNumber phoneNumber = task.getResult();

                    RegionManager.NibMinderDecoration(context)
                            .DestGatherRecovery(phoneNumber.getRegionCode(), new TaskCallback<com.torneria.freecall.country.Country>() {
                                @Override
                                public void onTask(@NonNull Task<com.torneria.freecall.country.Country> task) {

                                    // The region lookup task is passed on unchanged, failures
                                    // included.
                                    cb.onTask(task);
                                }
                            });

                }
            }
        });
    }
}
