/*
 * Carries a list of credit amounts plus a current and a total continue count, each bound by Gson
 * to its JSON key. Any key missing from the JSON leaves its field at null or zero.
 */
package com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing;

import com.google.gson.annotations.SerializedName;

public class ContinueInfo {

    @SerializedName("credit_list")
    private int[] creditList;

    @SerializedName("continue") // keywords
    private int continueCount;

    @SerializedName("total_continue")
    private int totalContinue;

    public ContinueInfo() {

    }

    /**
     * Returns the stored array itself, so a caller's changes show in this object; it is null when
     * credit_list was absent.
     */
    public int[] getCreditList() {
        return creditList;
    }

    public void setTotalContinue(int totalContinue) {
        this.totalContinue = totalContinue;
    }

    public int getTotalContinue() {
        return totalContinue;
    }

    public int getContinueCount() {
        return continueCount;
    }

    public void setCreditList(int[] creditList) {
        this.creditList = creditList;
    }

    public void setContinueCount(int aContinue) {
        this.continueCount = aContinue;
    }
}
