package com.torneria.freecall.common.auth;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

public class FlagLoader {
    public static void loadFlag(@NonNull Context context, @NonNull String str, @NonNull ImageView imageView) {
        // Loads str into imageView; the bundled DEFAULT.png is shown when str fails to load.
        Glide.with(context).load(str).error(Glide.with(context).load("file:///android_asset/flag/DEFAULT.png")).into(imageView);
    }
}
