/*
 * Gson model holding one signed URL from the signed_url key; the setter's parameter is stored
 * under that name.
 */
package com.torneria.freecall.common.auth.profile;

import com.google.gson.annotations.SerializedName;

public class SignedUrlResponse {

    @SerializedName("signed_url")
    private String signedUrl = null;

    public void setSignedUrl(String uploadUrl) {
        this.signedUrl = uploadUrl;
    }

    public String getSignedUrl() {
        return signedUrl;
    }
}
