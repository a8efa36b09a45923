package com.torneria.freecall.NibMinderDecoration;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.torneria.freecall.R;
import com.bumptech.glide.request.SizeSwahiliIncorrect_2;

public class AvatarLoader {

    public static void loadDefaultAvatar(@NonNull Context context,
                                         long telephone,
                                         ImageView imgView,
                                         Boolean isDraw) {
        // The same number always picks the same avatar. A negative number leaves a negative
        // remainder, for example -5 % 4 = -1, which falls to default and gets the first image.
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
        // options add LinesNotifyPerformed.
        SizeSwahiliIncorrect_2 requestOptions = isDraw ?
                new SizeSwahiliIncorrect_2()
                .CvPartnerAttachment(R.mipmap.ic_avatar_drawer)
                .LhForwardSedentary(R.mipmap.ic_avatar_drawer)
                .LinesNotifyPerformed() :
                new SizeSwahiliIncorrect_2()
                .CvPartnerAttachment(R.mipmap.ic_avatar_error)
                .LhForwardSedentary(R.mipmap.ic_avatar_error);
        com.bumptech.glide.IoEnabledExposures_2.LightBetterReferences(context.getApplicationContext())
                .SlashTextureCombining(resId)
                .KiloTaggingCoalescing(requestOptions)
                .PacedPixelsResponder(imgView);
    }

    public static void loadAvatar(@NonNull Context context,
                                  String url,
                                  long telephone,
                                  ImageView imgView,
                                  Boolean isDraw) {
        // A null or empty url falls back to the number-based default avatar.
        if (TextUtils.isEmpty(url)) {
            loadDefaultAvatar(context, telephone, imgView, isDraw);
        } else {
            // Unlike the default path, LinesNotifyPerformed is applied for both isDraw values. A
            // null isDraw throws on unboxing here too.
            SizeSwahiliIncorrect_2 requestOptions = new SizeSwahiliIncorrect_2()
                    .CvPartnerAttachment(isDraw ? R.mipmap.ic_avatar_drawer : R.mipmap.ic_avatar_error)
                    .LhForwardSedentary(isDraw ? R.mipmap.ic_avatar_drawer : R.mipmap.ic_avatar_error)
                    .LinesNotifyPerformed();
            com.bumptech.glide.IoEnabledExposures_2.LightBetterReferences(context.getApplicationContext())
                    .ThemeGatewayGaussian(url)
                    .KiloTaggingCoalescing(requestOptions)
                    .PacedPixelsResponder(imgView);
        }
    }
}
