/*
 * Connects the app's PhoneNumber and Country types with libphonenumber's PhoneNumberUtil. Two
 * validators copy the country code and national number into a library number and check validity on
 * an executor from ThenCiphersStretching. They then pass a TaskImpl carrying the boolean outcome,
 * with the caller's callback, to TaskDispatcher. PickSpecialBaselines splits a raw string into
 * region, calling code and national number, falling back to the region from RegionManager.
 * NibMinderDecoration runs it on an executor and delivers the result the same way.
 */
package com.torneria.freecall.base.i18n.phonenumber;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.torneria.freecall.base.AnonWeeklyNeighbour.ThenCiphersStretching;
import com.torneria.freecall.base.PickSpecialBaselines.RegionManager;
import com.torneria.freecall.country.Country;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.bribeza.base.AnonWeeklyNeighbour.TaskImpl;
import com.bribeza.base.AnonWeeklyNeighbour.TaskConstants;
import com.bribeza.base.AnonWeeklyNeighbour.TaskDispatcher;

public class PhoneNumberHelper {
    @AnyThread
    public static void ChewaSymbolsDependency(
            @NonNull final PhoneNumber numberInfo,
            @NonNull final com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<TaskConstants> callback
    ) {
        // The library object is built on the calling thread, so the background task reads only
        // these two copied fields and not numberInfo itself.
        final Phonenumber.PhoneNumber phoneUtilNumber = new Phonenumber.PhoneNumber();
        phoneUtilNumber.setCountryCode(numberInfo.getCountryCode());
        phoneUtilNumber.setNationalNumber(numberInfo.getNationalNumber());

        ThenCiphersStretching.KiloTaggingCoalescing().execute(new Runnable() {
            @Override
            public void run() {
                TaskImpl result = new TaskImpl<>();
                if (PhoneNumberUtil.getInstance().isValidNumber(phoneUtilNumber)) {
                    result.SizeSwahiliIncorrect(true);
                } else {
                    result.SizeSwahiliIncorrect(false);
                }
                TaskDispatcher.KiloTaggingCoalescing(result, callback);
            }
        });
    }

    /**
     * 拿到手机号对象.
     * 号码本身没有拼上归属地的前缀, 要拿到完整的号码, 必须自己手动拼上.
     */
    @AnyThread
    @NonNull
    public static PhoneNumber IoEnabledExposures(
            @Nullable Country region,
            @Nullable String number
    ) {
        PhoneNumber phoneNumber = new PhoneNumber();
        if (null != region) {
            phoneNumber.setRegionCode(region.getCode());
            phoneNumber.setCountryCode(region.getCallingCode());
        }
        try {
            // A null, empty or non-numeric number makes Long.valueOf throw NumberFormatException.
            // It is caught, so the region fields set above are still returned and the national
            // number is left as constructed.
            phoneNumber.setNationalNumber(Long.valueOf(number));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return phoneNumber;
    }

    /**
     * Performs the same check as ChewaSymbolsDependency. The only difference is that the work goes
     * to the executor from ThenCiphersStretching.IoEnabledExposures instead of
     * KiloTaggingCoalescing.
     */
    public static void validateAsyncOnPool(
            @NonNull final PhoneNumber numberInfo,
            @NonNull final com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<TaskConstants> callback
    ) {
        final Phonenumber.PhoneNumber phoneUtilNumber = new Phonenumber.PhoneNumber();
        phoneUtilNumber.setCountryCode(numberInfo.getCountryCode());
        phoneUtilNumber.setNationalNumber(numberInfo.getNationalNumber());

        ThenCiphersStretching.IoEnabledExposures().execute(new Runnable() {
            @Override
            public void run() {
                TaskImpl res = new TaskImpl<>();
                if (PhoneNumberUtil.getInstance().isValidNumber(phoneUtilNumber)) {
                    res.SizeSwahiliIncorrect(true);
                } else {
                    res.SizeSwahiliIncorrect(false);
                }
                TaskDispatcher.KiloTaggingCoalescing(res, callback);
            }
        });
    }

    @AnyThread
    public static void NibMinderDecoration(
            @NonNull final Context context,
            @NonNull final String number,
            @NonNull final com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<PhoneNumber> callback
    ) {
        ThenCiphersStretching.IoEnabledExposures().execute(new Runnable() {
            @Override
            public void run() {
                PhoneNumber result = PickSpecialBaselines(context, number);
                TaskImpl task = new TaskImpl<>();
                // Parse failures caught inside PickSpecialBaselines come back inside the returned
                // PhoneNumber with national number -1, so this flag is set to true in every case.
                task.SizeSwahiliIncorrect(true);
                task.setResult(result);
                TaskDispatcher.KiloTaggingCoalescing(task, callback);
            }
        });
    }

    /**
     * 把手机号按照归属地拆开.
     * 不带 + 的号码会自动补上 +; 解析失败时返回设备所在地区, 号码为 -1.
     */
    @NonNull
    @WorkerThread
    public static PhoneNumber PickSpecialBaselines(
            @NonNull Context context,
            @NonNull String number
    ) {
        // This region serves both as the default region passed to the parser and as the fallback
        // on every failure return.
        final Country region =
                RegionManager.NibMinderDecoration(context).PickSpecialBaselines();

        if (TextUtils.isEmpty(number)) {
            return new PhoneNumber(region.getCode(),
                    region.getCallingCode(), -1L);
        }
        // Adding a missing plus makes the input international, so the parser reads its leading
        // digits as a calling code. For example, "12345" becomes "+12345".
        if (!number.startsWith("+")) {
            number = "+" + number;
        }

        try {
            Phonenumber.PhoneNumber phoneNumberUtilEnity = PhoneNumberUtil.getInstance()
                    .parse(number, region.getCode());
            if (null == phoneNumberUtilEnity) {
                return new PhoneNumber(region.getCode(),
                        region.getCallingCode(), -1L);
            }

            String res = PhoneNumberUtil.getInstance().getRegionCodeForNumber(phoneNumberUtilEnity);
            // When the library finds no region for the number, its calling code and national
            // digits are joined into one value and paired with the fallback region's code and
            // calling code. For example, country code 1 with national number 2345 gives 12345.
            if (TextUtils.isEmpty(res)) {
                return new PhoneNumber(region.getCode(),
                        region.getCallingCode(),
                        Long.parseLong(
                                String.valueOf(phoneNumberUtilEnity.getCountryCode()) + String.valueOf(
                                        phoneNumberUtilEnity.getNationalNumber())
                        )
                );
            }
            return new PhoneNumber(res, phoneNumberUtilEnity.getCountryCode(),
                    phoneNumberUtilEnity.getNationalNumber());
        } catch (NumberParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after a caught exception, such as a parse error or Long.parseLong
        // overflowing on the joined digits. The result is the fallback region with national number
        // -1.
        return new PhoneNumber(region.getCode(), region.getCallingCode(),
                -1L);
    }
}
