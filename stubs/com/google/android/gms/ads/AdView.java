/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which can't be had here: only the members the app
 * calls. An ad loads at once (its callback is posted to the main looper); a full-screen ad shown reports it shown
 * and, a second later, dismissed, a rewarded one the earned reward in between; a banner is a plain view that shows.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A banner: loadAd shows a plain 50 dp strip labelled "Ad". */
public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        removeAllViews();
        TextView banner = new TextView(getContext());
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0));
        int height = (int) (50 * getResources().getDisplayMetrics().density);
        addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }
}
