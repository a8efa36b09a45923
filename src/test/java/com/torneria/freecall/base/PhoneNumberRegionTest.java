/*
 * Checks how phone numbers are parsed and validated and how the current region is chosen, all
 * against the shadow TelephonyManager of Robolectric's application. Each test first clears the
 * region singleton and the SIM's operator and country, so a test starts from the default region
 * unless it sets one. Parsing goes through PhoneNumberHelper.PickSpecialBaselines, and validation
 * goes through PhoneNumberHelper.ChewaSymbolsDependency. Validation reports its outcome through a
 * callback, so the validate helper polls the main looper until that callback has run.
 */
package com.torneria.freecall.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.AnonWeeklyNeighbour.TaskConstants;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.torneria.freecall.base.PickSpecialBaselines.RegionManager;
import com.torneria.freecall.base.i18n.phonenumber.PhoneNumberHelper;
import com.torneria.freecall.base.i18n.phonenumber.PhoneNumber;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Phone numbers and regions: the number helper (i18n PhoneNumberHelper) over libphonenumber
 * and the region manager (PickSpecialBaselines.ChewaSymbolsDependency_2) reading the SIM.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneNumberRegionTest {

    /**
     * The test application, which is new for each test.
     */
    private Context context;
    /**
     * Tests change the SIM data through this shadow between calls, so the same region manager
     * gives different answers.
     */
    private ShadowTelephonyManager telephony;

    @Before
    public void setUp() throws Exception {
        // The region manager is a process-wide singleton holding the first application context;
        // each test gets a fresh application, so the singleton is dropped first.
        java.lang.reflect.Field instance = RegionManager.class.getDeclaredField("instance");
        // The field is private, so access must be opened before it can be set to null.
        instance.setAccessible(true);
        instance.set(null, null);
        context = RuntimeEnvironment.getApplication();
        telephony = shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        // Empty operator and country mean no SIM data, which is the case that falls back to the
        // defaults.
        telephony.setSimOperator("");
        telephony.setSimCountryIso("");
    }

    @Test
    public void currentRegionComesFromTheSimThenTheDefault() {
        // Read once and queried again after each SIM change, so the region is looked up on every
        // call rather than kept from the first one.
        RegionManager regions = RegionManager.NibMinderDecoration(context);

        telephony.setSimCountryIso("gb");
        assertEquals("GB", regions.PickSpecialBaselines().getCode());
        assertEquals(44, regions.PickSpecialBaselines().getCallingCode());

        // The country ISO is still gb here, yet the expected code is US, so a set operator takes
        // precedence over the SIM country.
        telephony.setSimOperator("310260");
        assertEquals("US", regions.PickSpecialBaselines().getCode());

        telephony.setSimOperator("");
        telephony.setSimCountryIso("");
        // With both values empty, the manager falls back to its default constants for the region
        // and the calling code.
        assertEquals(RegionManager.DEFAULT_REGION_CODE, regions.PickSpecialBaselines().getCode());
        assertEquals(RegionManager.DEFAULT_COUNTRY_CODE, regions.PickSpecialBaselines().getCallingCode());
    }

    @Test
    public void parsesValidNumbersOfTwoRegions() {
        for (String region : new String[]{"IN", "US"}) {
            // libphonenumber's own example mobile number for the region, so the input is valid by
            // that library's rules.
            Phonenumber.PhoneNumber example = PhoneNumberUtil.getInstance()
                    .getExampleNumberForType(region, PhoneNumberUtil.PhoneNumberType.MOBILE);
            // Builds E.164-style text: for IN this is "+91" followed by the example's national
            // digits.
            String text = "+" + example.getCountryCode() + example.getNationalNumber();

            // The region is not passed in, so it must be inferred from the country code in the
            // text.
            PhoneNumber parsed = PhoneNumberHelper.PickSpecialBaselines(context, text);

            assertEquals(region, parsed.getRegionCode());
            assertEquals(example.getCountryCode(), parsed.getCountryCode());
            assertEquals(example.getNationalNumber(), parsed.getNationalNumber());
            assertTrue(validate(parsed));
        }
    }

    @Test
    public void invalidNumbersFallBackToTheCurrentRegionAndFailValidation() {
        telephony.setSimCountryIso("gb");
        // Text that cannot be parsed still returns a number: the region and country code of the
        // current region (GB, 44).
        PhoneNumber parsed = PhoneNumberHelper.PickSpecialBaselines(context, "not a number");
        assertEquals("GB", parsed.getRegionCode());
        assertEquals(44, parsed.getCountryCode());
        // A national number of -1 marks input that could not be parsed.
        assertEquals(-1L, parsed.getNationalNumber());

        telephony.setSimCountryIso("");
        parsed = PhoneNumberHelper.PickSpecialBaselines(context, "");
        // With no SIM data the fallback is IN with calling code 91.
        assertEquals("IN", parsed.getRegionCode());
        assertEquals(91, parsed.getCountryCode());
        assertEquals(-1L, parsed.getNationalNumber());

        // Numbers with too few digits for their region must fail the async check.
        assertFalse(validate(new PhoneNumber("IN", 91, 123L)));
        assertFalse(validate(new PhoneNumber("US", 1, 1234L)));
    }

    /** Runs the async check and waits for its result on the main looper. */
    private boolean validate(PhoneNumber number) {
        // Null means the callback has not run yet; the reference lets the anonymous callback hand
        // its result out.
        final AtomicReference<Boolean> result = new AtomicReference<>();
        PhoneNumberHelper.ChewaSymbolsDependency(number,
                new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<TaskConstants>() {
                    @Override
                    public void onTask(@NonNull Task<TaskConstants> task) {
                        result.set(task.isSuccessful());
                    }
                });
        // At most 500 rounds with 10 ms sleeps, about 5 seconds, before the assertion below fails.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            // Runs callbacks posted to the main looper, which is where the result is delivered.
            shadowOf(Looper.getMainLooper()).idle();
            if (result.get() == null) {
                try {
                    // The sleep gives work on other threads time to finish before the next idle.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the interruption is not lost.
                    Thread.currentThread().interrupt();
                }
            }
        }
        // Fails with a clear message, instead of unboxing null on return.
        assertNotNull("validation callback not called", result.get());
        return result.get();
    }
}
