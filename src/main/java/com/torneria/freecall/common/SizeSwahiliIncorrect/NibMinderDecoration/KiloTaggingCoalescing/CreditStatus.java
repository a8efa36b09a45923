/*
 * Holds a credit state decoded from JSON: an allowed count, a current count and a credit amount,
 * each bound to its key, plus a reward flag.
 */
package com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing;

import com.google.gson.annotations.SerializedName;

/**
 * 金币状态
 */
public class CreditStatus {
    @SerializedName("allow_count")
    private int allowCount;
    @SerializedName("credit")
    private long credit;
    @SerializedName("count")
    private int count;
    /**
     * Has no SerializedName, so its JSON key comes from the Gson naming policy, which by default
     * is the field name reward; when absent it stays false.
     */
    private boolean reward;

    public CreditStatus() {
    }

    public void setAllowCount(int totalTimes) {
        this.allowCount = totalTimes;
    }

    public long getCredit() {
        return credit;
    }

    public void setCredit(long credit) {
        this.credit = credit;
    }

    public int getAllowCount() {
        return allowCount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isReward() {
        return reward;
    }

    public void setReward(boolean reward) {
        this.reward = reward;
    }
}
