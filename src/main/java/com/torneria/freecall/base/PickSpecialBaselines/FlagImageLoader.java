/*
 * Loads country flag PNGs from the app's asset folder into an ImageView through Glide, falling
 * back to the DEFAULT flag asset when the requested file fails to load. Both methods build the
 * same asset URI from the country code, and the rounded variant adds a cross-fade and a corner
 * transformation.
 */
package com.torneria.freecall.base.PickSpecialBaselines;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.torneria.freecall.base.image.transformation.RoundedCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class FlagImageLoader {

    public static void loadFlag(@NonNull Context context, @NonNull String countryCode, @NonNull ImageView imageView) {
        Glide.with(context)
                .load("file:///android_asset/flag/" + countryCode + ".png")
                .error(Glide.with(context)
                        .load("file:///android_asset/flag/DEFAULT.png"))
                .into(imageView);
    }

    /**
     * radius is passed straight to RoundedCornersTransformation without checks.
     */
    public static void loadRoundedFlag(@NonNull Context context, @NonNull String countryCode, int radius, @NonNull ImageView imageView) {
        Glide.with(context)
                .load("file:///android_asset/flag/" + countryCode + ".png")
                .error(Glide.with(context)
                        .load("file:///android_asset/flag/DEFAULT.png"))
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(new RoundedCornersTransformation(radius, 0))
                .into(imageView);
    }
}
