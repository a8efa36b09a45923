/*
 * Adds a long credit field, bound by Gson to the JSON key credit, to the fields inherited from
 * DestGatherRecovery_2, which Gson reads and writes too.
 */
package com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing;

import com.google.gson.annotations.SerializedName;

public class CreditAmount extends com.torneria.freecall.common.billing.DestGatherRecovery_2 {

    @SerializedName("credit")
    private long credit;

    public CreditAmount() {
    }

    public void setCredit(long credit) {
        this.credit = credit;
    }

    public long getCredit() {
        return credit;
    }
}
