/*
 * Holds one long balance that Gson maps to and from the JSON key remain_credit; it is zero when
 * the key is missing.
 */
package com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing;

import com.google.gson.annotations.SerializedName;

public class RemainCredit {
    @SerializedName("remain_credit")
    private long remainCredit;

    public RemainCredit() {
    }

    public void setRemainCredit(long remainCredit) {
        this.remainCredit = remainCredit;
    }

    public long getRemainCredit() {
        return remainCredit;
    }
}
