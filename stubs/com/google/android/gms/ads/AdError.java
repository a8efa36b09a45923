/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads 19.x late line / 20.x API), whose
 * served 19.0.1 package lacks this class. Only the members the app calls. It loads nothing:
 * every load ends in the platform's no-fill/error callback.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }
}
