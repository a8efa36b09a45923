package com.bribeza.base.auth;

/**
 * Told when the signed-in user changes (login, logout, update).
 */
public interface AuthStateListener {
    void onChanged();
}
