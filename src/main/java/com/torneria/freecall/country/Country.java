package com.torneria.freecall.country;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;
import java.util.Locale;

import com.bribeza.base.DestGatherRecovery.LanguageManager;
import com.torneria.freecall.base.R;

/**
 * Model class for a Country
 */
public class Country {

    /**
     * 2 letter country code.
     */
    private String code = null;

    /**
     * Name of the country.
     */
    private String name = null;

    /**
     * Stays 0 until set; the no-arg constructor also leaves code and name null.
     */
    private int callingCode =  0;

    public Country() {

    }

    /**
     * Creates a country from its code, name and calling code.
     *
     * @param code   code of the country, ex US
     * @param name   name of the country
     * @param callingCode international calling code of the country
     */
    public Country(@NonNull String code, @NonNull String name,@NonNull int callingCode) {
        // Goes through the setters so the code is upper-cased here as well.
        setCode(code);
        setName(name);
        setCallingCode(callingCode);
    }

    /**
     * Creates the default country, India.
     *
     * @deprecated please use your own logic to have the user select the country
     *
     * @return Instance of {@link Country}
     */
    @Deprecated
    public static Country createDefault(Context context) {
        // Calling code 91 belongs to India.
        return new Country("IN", LanguageManager.getLocalizedResources(context).getString(R.string.IN),
                91);
    }
    /**
     * 2 letter country code.
     */
    public String getCode() {
        return code;
    }

    public int getCallingCode() {
        return callingCode;
    }

    /**
     * Fetches the flag image (if existing) from the assets.
     *
     * @deprecated please use your own flag image provider
     *
     * @param context Context so we can query it and load assets.
     */
    @Deprecated
    public
    @Nullable
    Bitmap loadFlag(Context context) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 takes 2 bytes per pixel and has no alpha, half the memory of ARGB_8888.
            options.inPreferredConfig = Bitmap.Config.RGB_565;

            try (InputStream in = context.getAssets().open("flag/" + code + ".png")) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            // A missing asset or any decode error yields null instead of throwing.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Name of the country.
     */
    public String getName() {
        return name;
    }

    public void setCode(@NonNull String code) {
        // Stored upper-case, so "us" and "US" end up equal, and flag assets must be named like
        // flag/US.png.
        this.code = code.toUpperCase(Locale.ROOT);
    }

    public void setCallingCode(@NonNull int callingCode) {
        this.callingCode = callingCode;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }
}
