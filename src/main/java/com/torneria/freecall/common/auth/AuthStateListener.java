/*
 * Called by AuthManager on account changes, after profile fetches, and once when added.
 */
package com.torneria.freecall.common.auth;

import androidx.annotation.NonNull;

public interface AuthStateListener {
    void onAuthChanged(@NonNull AuthManager authManager);
}
