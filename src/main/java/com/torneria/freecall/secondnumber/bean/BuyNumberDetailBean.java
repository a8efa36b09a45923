/*
 * Holds the number and region code that Gson reads from the reply. It is Serializable so
 * FragmentSwitchBean can carry it with writeSerializable.
 */
package com.torneria.freecall.secondnumber.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One number offered by number/get_available_number (and the number being bought or renewed).
 */
public class BuyNumberDetailBean implements Serializable {

    @SerializedName("number")
    private String number;

    /**
     * May be null. The detail page fills it from the number's region lookup when it is missing.
     */
    @SerializedName("region_code")
    private String regionCode;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
