package com.torneria.freecall.common.auth;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

public class FlagLoader {
    public static void loadFlag(@NonNull Context context, @NonNull String str, @NonNull ImageView imageView) {
        // Loads str into imageView; a request for the bundled DEFAULT.png asset is passed to the
        // chained call.
        Glide.with(context).load(str).g1(Glide.with(context).load("file:///android_asset/flag/DEFAULT.png")).into(imageView);
    }
}
