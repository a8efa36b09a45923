/*
 * Holds one immutable public string, which the package-private constructor always sets empty.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

class DefaultPushValue {
    public final String value;

    DefaultPushValue() {
        this.value = "";
    }
}
