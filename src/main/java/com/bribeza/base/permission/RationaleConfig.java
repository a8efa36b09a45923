package com.bribeza.base.permission;

/**
 * What the rationale dialog's buttons act on: the request code and the permissions to request.
 */
public class RationaleConfig {

    int requestCode;
    String[] perms;

    RationaleConfig(int requestCode, String[] perms) {
        this.requestCode = requestCode;
        this.perms = perms;
    }
}
