/*
 * Stand-in for the shadowsocks core (com.github.shadowsocks.database.SsEncMethod), not served: the called members
 * only.
 */
package com.github.shadowsocks.database;

/** The ciphers a profile may name. */
public enum SsEncMethod {
    AES_128_GCM("aes-128-gcm"), AES_256_GCM("aes-256-gcm"), CHACHA20_IETF_POLY1305("chacha20-ietf-poly1305");

    private final String method;

    SsEncMethod(String method) {
        this.method = method;
    }

    /** The cipher as a profile names it. */
    public String getMethod() {
        return method;
    }
}
