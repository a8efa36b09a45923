package com.bribeza.base.auth.bean;

/**
 * The signed-in account as BaseAuthManager stores it under "sp_key_auth_user": server uid and
 * token, SIP password, how the user logged in ("visitor", "google", ...) and the profile.
 */
public class User {
    private String uid;
    private String token;
    private String sipPwd;
    private String loginWith;
    private UserProfile userProfile;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSipPwd() {
        return sipPwd;
    }

    public void setSipPwd(String sipPwd) {
        this.sipPwd = sipPwd;
    }

    public String getLoginWith() {
        return loginWith;
    }

    public void setLoginWith(String loginWith) {
        this.loginWith = loginWith;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }
}
