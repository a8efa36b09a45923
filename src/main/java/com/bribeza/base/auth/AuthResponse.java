package com.bribeza.base.auth;

import com.bribeza.base.auth.bean.UserProfile;
import com.google.gson.annotations.SerializedName;

/**
 * Server reply to the visitor login: the new uid and token and the account's profile.
 */
public class AuthResponse {
    @SerializedName("uid")
    private String uid = null;

    @SerializedName("token")
    private String token = null;

    @SerializedName("profile")
    private UserProfile profile = null;

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public UserProfile getProfile() {
        return profile;
    }
}
