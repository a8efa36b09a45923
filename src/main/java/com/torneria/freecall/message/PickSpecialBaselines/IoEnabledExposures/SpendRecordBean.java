/*
 * Holds one spend record parsed by Gson: the credit spent as an int, a uuid, and the "send_ts"
 * value as a long.
 */
package com.torneria.freecall.message.PickSpecialBaselines.IoEnabledExposures;

import com.google.gson.annotations.SerializedName;

public class SpendRecordBean {

    @SerializedName("spent_credit")
    private int spentCredit;
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("send_ts")
    private long sendTs;

    public int getSpentCredit() {
        return spentCredit;
    }

    /**
     * DestGatherRecovery is the uuid setter and PickSpecialBaselines below is the sendTs setter;
     * both store the value as given, with no conversion.
     */
    public void DestGatherRecovery(String UUID) {
        this.uuid = UUID;
    }

    public String getUuid() {
        return uuid;
    }

    public long getSendTs() {
        return sendTs;
    }

    public void setSpentCredit(int spentCredit) {
        this.spentCredit = spentCredit;
    }

    public void PickSpecialBaselines(long msgSendTs) {
        this.sendTs = msgSendTs;
    }
}
