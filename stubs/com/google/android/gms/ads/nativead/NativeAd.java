/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which can't be had here: only the members the app
 * calls. An ad loads at once (its callback is posted to the main looper); a full-screen ad shown reports it shown
 * and, a second later, dismissed, a rewarded one the earned reward in between; a banner is a plain view that shows.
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
