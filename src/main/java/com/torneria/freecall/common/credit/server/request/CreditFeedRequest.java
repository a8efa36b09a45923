/*
 * Request body with a single date string sent under the JSON key date; no format is checked here,
 * so the caller's string goes out exactly as given.
 */
package com.torneria.freecall.common.credit.server.request;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class CreditFeedRequest extends BaseRequest {

    /**
     * 时间
     */
    @SerializedName("date")
    private String mDate;

    public String getDate() {
        return mDate;
    }

    public void setDate(final String date) {
        mDate = date;
    }

}
