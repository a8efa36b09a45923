package com.torneria.freecall.common.auth.model;

import androidx.annotation.NonNull;

import com.torneria.freecall.common.auth.AuthManager;

/**
 * Gets the manager after each profile fetch or update.
 */
public interface ProfileListener {
    void onProfileChanged(@NonNull AuthManager authManager);
}
