/*
 * Holds one long credit count that Gson maps to and from the JSON key bind_credit; a missing key
 * leaves it at zero.
 */
package com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing;

import com.google.gson.annotations.SerializedName;

public class BindCredit {
    @SerializedName("bind_credit")
    private long bindCredit;

    public BindCredit() {
    }

    public void setBindCredit(long mCredits) {
        this.bindCredit = mCredits;
    }

    public long getBindCredit() {
        return bindCredit;
    }

}
