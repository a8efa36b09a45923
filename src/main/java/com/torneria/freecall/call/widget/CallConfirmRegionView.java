/*
 * Shows a region as "+" with its calling code beside a flag loaded by FlagImageLoader, and
 * remembers the last region set for getRegion. A PhoneNumber is first turned into a Country, so
 * both setters end in the same drawing code.
 */
package com.torneria.freecall.call.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.torneria.freecall.base.PickSpecialBaselines.FlagImageLoader;
import com.torneria.freecall.base.i18n.phonenumber.PhoneNumber;
import com.torneria.freecall.country.Country;
import com.torneria.freecall.databinding.ViewCallConfirmCountryCodeBinding;

/**
 * The region row of the call confirm dialog: the callee's dialing code and flag. Clicking it opens
 * the region picker (the presenter sets the listener).
 */
public class CallConfirmRegionView extends LinearLayout {
    private final ViewCallConfirmCountryCodeBinding binding;
    /**
     * Null until a region is set; a null argument passed later never clears it.
     */
    private Country region;

    public CallConfirmRegionView(Context context) {
        this(context, null);
    }

    public CallConfirmRegionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated and attached to this view, so the row's views become its
        // children.
        binding = ViewCallConfirmCountryCodeBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setRegion(@Nullable PhoneNumber phoneNumber) {
        if (phoneNumber == null) {
            return;
        }
        // A missing region code becomes "" and the name is left empty; a number with code 33 and
        // region "FR" shows "+33" and the flag for "FR".
        setRegion(new Country(phoneNumber.getRegionCode() == null ? "" : phoneNumber.getRegionCode(), "",
                phoneNumber.getCountryCode()));
    }

    public void setRegion(@Nullable Country region) {
        if (region == null) {
            return;
        }
        this.region = region;
        binding.callConfirmRegionCode.setText("+" + region.getCallingCode());
        FlagImageLoader.loadFlag(getContext(), region.getCode(), binding.callConfirmRegionFlag);
    }

    @Nullable
    public Country getRegion() {
        return region;
    }
}
