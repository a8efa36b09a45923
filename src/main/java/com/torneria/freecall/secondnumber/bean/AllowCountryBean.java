/*
 * Holds the country list Gson reads from the JSON key allow_country; the list stays null when the
 * key is missing.
 */
package com.torneria.freecall.secondnumber.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllowCountryBean {

    @SerializedName("allow_country")
    private List<String> allowCountry;

    public void setAllowCountry(List<String> allowCountry) {
        this.allowCountry = allowCountry;
    }

    public List<String> getAllowCountry() {
        return allowCountry;
    }
}
