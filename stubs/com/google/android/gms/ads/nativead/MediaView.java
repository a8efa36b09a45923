/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads 19.x late line / 20.x API), whose
 * served 19.0.1 package lacks this class. Only the members the app calls. It loads nothing:
 * every load ends in the platform's no-fill/error callback.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(MediaContent mediaContent) {
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
    }
}
