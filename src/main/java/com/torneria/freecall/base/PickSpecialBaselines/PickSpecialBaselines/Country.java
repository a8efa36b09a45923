/*
 * Holds a country's code, display name and dial code, and upper-cases the code so that it can name
 * a flag asset. The deprecated members build a preset for India and decode a flag bitmap directly
 * from assets.
 */
package com.torneria.freecall.base.PickSpecialBaselines.PickSpecialBaselines;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torneria.freecall.base.R;

import java.io.InputStream;
import java.util.Locale;

public class Country {

    private String countryCode = null;
    private String countryName = null;
    private int dialCode = 0;

    public Country() {

    }

    @Deprecated
    public static Country india(Context context) {
        // The name is read from the IN string of the resources that getLocalizedResources returns
        // for this context, paired with dial code 91.
        return new Country("IN", com.bribeza.base.DestGatherRecovery.LanguageManager.getLocalizedResources(context).getString(R.string.IN), 91);
    }

    public Country(@NonNull String countryCode, @NonNull String countryName, @NonNull int dialCode) {
        setCountryCode(countryCode);
        setCountryName(countryName);
        setDialCode(dialCode);
    }

    public void setCountryName(@NonNull String countryName) {
        this.countryName = countryName;
    }

    public int getDialCode() {
        return dialCode;
    }

    public void setCountryCode(@NonNull String countryCode) {
        // Locale.ROOT keeps the upper-casing independent of the device locale, so "in" becomes
        // "IN" even under a Turkish locale, where default-locale upper-casing gives a dotted
        // capital I.
        this.countryCode = countryCode.toUpperCase(Locale.ROOT);
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    @Deprecated
    @Nullable
    public Bitmap loadFlag(Context context) {
        Bitmap bitmap = null;
        try {
            AssetManager assetManager = context.getAssets();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 stores two bytes per pixel and no alpha channel, which halves memory
            // compared with ARGB_8888 but drops transparency.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            // Opens flag/<code>.png from assets, and try-with-resources closes the stream even
            // when decoding throws.
            try (InputStream istr = assetManager.open("flag/" + countryCode + ".png")) {
                bitmap = BitmapFactory.decodeStream(istr, null, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public void setDialCode(@NonNull int dialCode) {
        this.dialCode = dialCode;
    }
}
