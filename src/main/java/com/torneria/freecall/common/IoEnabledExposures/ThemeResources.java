/*
 * Registers the app's drawables, colors, strings and layouts with the ad SDK's style holders.
 * These cover full-screen native ads, the splash screen, the button background, the AdMob full
 * views and regular native ads. loadAds calls it first, before it builds the ad config.
 */
package com.torneria.freecall.common.IoEnabledExposures;

import com.torneria.freecall.common.R;
import com.telsavio.telsavio.AnonWeeklyNeighbour.AdStyleResources;
import com.telsavio.telsavio.AnonWeeklyNeighbour.NativeAdResources;
import com.telsavio.telsavio.AnonWeeklyNeighbour.SplashResources;

// 广告界面主题资源配置
public class ThemeResources {

    public static void applyTheme(){
        // themes
        AdStyleResources.setAdStyleResources(R.drawable.full_screen_native_ads_bg,
                R.drawable.ad_native_btn_bg,
                R.color.white,
                R.color.materialGreen,
                R.color.textPrimary,
                R.color.text_color_B6B6B6,
                R.color.text_color_B6B6B6,
                R.color.button_color_84CA67,
                R.drawable.full_screen_native_ads_content_bg);

        SplashResources.setSplashResources(R.mipmap.ic_launcher,
                R.string.app_name,
                R.color.textColorPrimary,
                R.color.colorPrimary,
                R.drawable.splash_ads_count_down_bg,
                R.color.textColorPrimary);

        AdStyleResources.setBtnDrawableRes(R.drawable.ad_native_btn_bg);
        // full view
        AdStyleResources.setAdmobUnifiedLayoutRes(com.torneria.freecall.base.R.layout.custom_native_admob_unified_full_view);


        // applyAdConfig calls this same setter with -1 in most positions, so whichever of the two
        // methods runs later supplies the last values passed.
        NativeAdResources.setNativeAdResources(R.drawable.native_ads_bg,
                R.drawable.ad_native_btn_bg,
                R.color.white,
                R.color.materialGreen,
                R.color.torneria_message_text_color,
                R.color.torneria_message_text_color,
                R.color.text_color_949494,
                R.color.text_color_949494);

        // The same admob_web_full_view layout is given both to the unified native view and to the
        // vertical web full view.
        NativeAdResources.setAdmobUnifiedNativeViewRes(R.layout.admob_web_full_view);
        NativeAdResources.setAdmobWebFullViewVerticalRes(R.layout.admob_web_full_view);
        NativeAdResources.setAdmobAppFullViewRes(R.layout.admob_app_full_view);
        NativeAdResources.setAdmobAppFullViewVerticalRes(R.layout.admob_app_full_vertical_view);
    }
}
