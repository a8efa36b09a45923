/*
 * Loads user avatars into an ImageView through Glide, always with the application context.
 * loadAvatar loads the given URL when there is one. Otherwise it falls back to loadDefaultAvatar,
 * which picks one of four bundled images from the telephone number modulo 4. The isDraw flag
 * chooses the drawer placeholder and error image over the error image. A circle crop is applied to
 * every URL load, but on the default path only the drawer variant is cropped.
 */
package com.torneria.freecall.NibMinderDecoration;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.torneria.freecall.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class AvatarLoader {

    public static void loadDefaultAvatar(@NonNull Context context,
                                         long telephone,
                                         ImageView imgView,
                                         Boolean isDraw) {
        // Java's % keeps the sign of the dividend, so a negative number gives -1 to -3 and lands
        // in default. For example, 13 % 4 = 1 picks image two, while -13 % 4 = -1 and 8 % 4 = 0
        // both pick image one.
        switch ((int)(telephone%4)) {
            case 0:
                loadAvatarResource(context, R.mipmap.ic_avatar_default_one, imgView, isDraw);
                break;
            case 1:
                loadAvatarResource(context, R.mipmap.ic_avatar_default_two, imgView, isDraw);
                break;
            case 2:
                loadAvatarResource(context, R.mipmap.ic_avatar_default_three, imgView, isDraw);
                break;
            case 3:
                loadAvatarResource(context, R.mipmap.ic_avatar_default_four, imgView, isDraw);
                break;
            default:
                loadAvatarResource(context, R.mipmap.ic_avatar_default_one, imgView, isDraw);
                break;
        }
    }

    private static void loadAvatarResource(@NonNull Context context,
                                           int resId,
                                           ImageView imgView,
                                           Boolean isDraw) {
        // isDraw is unboxed here, so a null Boolean throws NullPointerException. Only the drawer
        // options add circleCrop.
        RequestOptions requestOptions = isDraw ?
                new RequestOptions()
                .placeholder(R.mipmap.ic_avatar_drawer)
                .error(R.mipmap.ic_avatar_drawer)
                .circleCrop() :
                new RequestOptions()
                .placeholder(R.mipmap.ic_avatar_error)
                .error(R.mipmap.ic_avatar_error);
        // Passing the application context ties the Glide request to the application's lifetime
        // rather than to an activity's.
        Glide.with(context.getApplicationContext())
                .load(resId)
                .apply(requestOptions)
                .into(imgView);
    }

    public static void loadAvatar(@NonNull Context context,
                                  String url,
                                  long telephone,
                                  ImageView imgView,
                                  Boolean isDraw) {
        // TextUtils.isEmpty treats both null and "" as no URL, so either one falls back to the
        // number-based default image.
        if (TextUtils.isEmpty(url)) {
            loadDefaultAvatar(context, telephone, imgView, isDraw);
        } else {
            // Unlike the default path, circleCrop is applied for both isDraw values. A
            // null isDraw throws on unboxing here too.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(isDraw ? R.mipmap.ic_avatar_drawer : R.mipmap.ic_avatar_error)
                    .error(isDraw ? R.mipmap.ic_avatar_drawer : R.mipmap.ic_avatar_error)
                    .circleCrop();
            Glide.with(context.getApplicationContext())
                    .load(url)
                    .apply(requestOptions)
                    .into(imgView);
        }
    }
}
