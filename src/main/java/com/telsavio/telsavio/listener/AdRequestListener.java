/*
 * Declares a single callback that receives a Context, an ad unit name and a platform type.
 */
package com.telsavio.telsavio.listener;

import android.content.Context;

public interface AdRequestListener {
    public void KiloTaggingCoalescing(Context context, String adUnitName, String adPlatformType);
}
