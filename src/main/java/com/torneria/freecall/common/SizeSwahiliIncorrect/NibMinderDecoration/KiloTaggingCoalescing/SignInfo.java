/*
 * Holds sign-in data decoded from JSON: a list of credit amounts, a current and a total continue
 * count, and the last sign date. It shares the credit_list, continue and total_continue keys with
 * ContinueInfo, so Gson can read one JSON body into either class, and ContinueInfo simply ignores
 * last_sign_date.
 */
package com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing;

import com.google.gson.annotations.SerializedName;

/**
 * 签到信息
 */
public class SignInfo {
    @SerializedName("credit_list")
    private int[] creditList;

    @SerializedName("continue")
    private int continueCount;

    /**
     * Kept as a raw string; nothing here parses it, so its format is whatever the JSON holds.
     */
    @SerializedName("last_sign_date")
    private String lastSignDate;

    @SerializedName("total_continue")
    private int totalContinue;

    public SignInfo() {

    }

    public void setTotalContinue(int totalContinue) {
        this.totalContinue = totalContinue;
    }

    public int[] getCreditList() {
        return creditList;
    }

    public void setCreditList(int[] creditList) {
        this.creditList = creditList;
    }

    public String getLastSignDate() {
        return lastSignDate;
    }

    public int getContinueCount() {
        return continueCount;
    }

    public void setContinueCount(int aContinue) {
        this.continueCount = aContinue;
    }

    public int getTotalContinue() {
        return totalContinue;
    }

    public void setLastSignDate(String lastSignDate) {
        this.lastSignDate = lastSignDate;
    }
}
