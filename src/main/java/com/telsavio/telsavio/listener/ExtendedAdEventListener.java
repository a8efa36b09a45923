/*
 * Adds a no-argument ChewaSymbolsDependency callback to everything AdEventListener requires.
 */
package com.telsavio.telsavio.listener;

public interface ExtendedAdEventListener extends AdEventListener {
    void ChewaSymbolsDependency();
}
