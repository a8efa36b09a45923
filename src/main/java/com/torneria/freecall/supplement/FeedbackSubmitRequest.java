/*
 * Request body for submitting feedback. Its private fields can be filled only through the two
 * setters. Gson serializes them as "content" and "email"; a field that is never set stays null.
 */
package com.torneria.freecall.supplement;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class FeedbackSubmitRequest extends BaseRequest {
    @SerializedName("content")
    private String mContent;

    @SerializedName("email")
    private String mEmail;

    public void setContent(String content) {
        mContent = content;
    }

    public void setEmail(String email) {
        mEmail = email;
    }
}
