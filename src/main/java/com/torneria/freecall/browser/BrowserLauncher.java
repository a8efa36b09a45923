/*
 * Builds the intent that opens BrowserToolbarActivity with a URL and an optional title, then
 * returns whatever the shared launch helper returns.
 */
package com.torneria.freecall.browser;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BrowserLauncher {

    /**Opens the given URL in the in-app browser, with an optional title.*/
    public static boolean start(@NonNull Context context, @NonNull String url, @Nullable String title) {
        Intent intent = new Intent(context, BrowserToolbarActivity.class);
        intent.putExtra(BrowserIntentExtras.EXTRA_URL, url);
        // A null or empty title is left out, so the extra is absent rather than blank.
        if(!TextUtils.isEmpty(title)){
            intent.putExtra(BrowserIntentExtras.EXTRA_TITLE, title);
        }
        return com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher.IoEnabledExposures(context, intent);
    }
}
