/*
 * Loads an avatar image from a URL into an ImageView with Glide, and falls back to a bundled
 * default image from the app's assets when that load fails.
 */
package com.torneria.freecall.common.auth;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public class AvatarLoader {

    public static void loadAvatar(@NonNull Context context, @NonNull String avatarUrl, @NonNull ImageView imageView) {
        com.bumptech.glide.Glide.with(context)
                .load(avatarUrl)
                .error(
                        com.bumptech.glide.Glide.with(context)
                                .load("file:///android_asset/flag/DEFAULT.png")
                )
                .into(imageView);
    }
}
