/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads 19.x late line / 20.x API), whose
 * served 19.0.1 package lacks this class. Only the members the app calls. It loads nothing:
 * every load ends in the platform's no-fill/error callback.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;

import java.util.List;

public abstract class NativeAd {

    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract List<Image> getImages();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract Double getStarRating();

    public abstract String getAdvertiser();

    public abstract MediaContent getMediaContent();

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);

    public abstract void destroy();
}
