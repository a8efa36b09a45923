/*
 * Holds the JSON body that the sign-in, register and reset endpoints return, which Gson fills
 * using the @SerializedName keys. AuthManager copies uid, token, sipPwd and profile into a User,
 * and passes a regCredit that is not 0 on to other code.
 */
package com.torneria.freecall.common.auth;

import com.bribeza.base.auth.bean.UserProfile;
import com.google.gson.annotations.SerializedName;

public class AuthResponse {
    /**
     * Stays 0 when the JSON has no regcredit, and AuthManager reads 0 as nothing to pass on.
     */
    @SerializedName("regcredit")
    private long regCredit = 0;

    @SerializedName("sippwd")
    private String sipPwd = null;

    @SerializedName("token")
    private String token = null;

    @SerializedName("uid")
    private String uid = null;

    @SerializedName("profile")
    private UserProfile profile = null;

    public long getRegCredit() {
        return this.regCredit;
    }

    public String getSipPwd() {
        return this.sipPwd;
    }

    public String getToken() {
        return this.token;
    }

    public String getUid() {
        return this.uid;
    }

    public UserProfile getProfile() {
        return this.profile;
    }

    public void setRegCredit(long regCredit) {
        this.regCredit = regCredit;
    }

    public void setSipPwd(String str) {
        this.sipPwd = str;
    }

    public void setToken(String str) {
        this.token = str;
    }

    public void setUid(String str) {
        this.uid = str;
    }

    public void setProfile(UserProfile authUser) {
        this.profile = authUser;
    }
}
