/*
 * Server reply to a second-number buy or renewal, adding the "number" key to DestGatherRecovery_2.
 */
package com.torneria.freecall.common.secondnumber;

import com.torneria.freecall.common.billing.DestGatherRecovery_2;
import com.google.gson.annotations.SerializedName;

public class SecondNumberResponse extends DestGatherRecovery_2 {

    @SerializedName("number")
    public String number;
}
