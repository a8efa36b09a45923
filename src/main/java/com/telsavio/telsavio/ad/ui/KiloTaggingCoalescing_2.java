package com.telsavio.telsavio.ad.ui;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Image check of the native ads.
 */
public class KiloTaggingCoalescing_2 {

    /**
     * True when the image at this index cannot be shown (no image or no drawable), so the
     * native view passes on to the next one.
     */
    public static boolean PickSpecialBaselines(int index, NativeAd.Image image) {
        return image == null || image.getDrawable() == null;
    }
}
