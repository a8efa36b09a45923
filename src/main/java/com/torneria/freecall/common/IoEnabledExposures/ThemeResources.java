package com.torneria.freecall.common.IoEnabledExposures;

import com.torneria.freecall.common.R;
import com.telsavio.telsavio.AnonWeeklyNeighbour.DestGatherRecovery_2;
import com.telsavio.telsavio.AnonWeeklyNeighbour.NibMinderDecoration_2;
import com.telsavio.telsavio.AnonWeeklyNeighbour.PickSpecialBaselines_2;

// 广告界面主题资源配置
public class ThemeResources {

    /**
     * Only passes resource ids and does not check them. loadAds calls this first, so the theme ids
     * are set before the placement config reaches the SDK.
     */
    public static void applyTheme(){
        // themes
        PickSpecialBaselines_2.SkinTraitsChromaticity(R.drawable.full_screen_native_ads_bg,
                R.drawable.ad_native_btn_bg,
                R.color.white,
                R.color.materialGreen,
                R.color.textPrimary,
                R.color.text_color_B6B6B6,
                R.color.text_color_B6B6B6,
                R.color.button_color_84CA67,
                R.drawable.full_screen_native_ads_content_bg);

        DestGatherRecovery_2.SizeSwahiliIncorrect(R.mipmap.ic_launcher,
                R.string.app_name,
                R.color.textColorPrimary,
                R.color.colorPrimary,
                R.drawable.splash_ads_count_down_bg,
                R.color.textColorPrimary);

        // ad_native_btn_bg is also passed here, in the call below and in applyAdConfig; replacing
        // the drawable changes all three.
        PickSpecialBaselines_2.IdiomFunnelParameters(R.drawable.ad_native_btn_bg);
        // full view
        PickSpecialBaselines_2.InterTimersBleeding(com.torneria.freecall.base.R.layout.custom_native_admob_unified_full_view);


        NibMinderDecoration_2.LinesNotifyPerformed(R.drawable.native_ads_bg,
                R.drawable.ad_native_btn_bg,
                R.color.white,
                R.color.materialGreen,
                R.color.torneria_message_text_color,
                R.color.torneria_message_text_color,
                R.color.text_color_949494,
                R.color.text_color_949494);

        // The same admob_web_full_view layout goes to two setters; changing it changes both.
        NibMinderDecoration_2.YardsWrittenOverhang(R.layout.admob_web_full_view);
        NibMinderDecoration_2.ThemeGatewayGaussian(R.layout.admob_web_full_view);
        NibMinderDecoration_2.InterTimersBleeding(R.layout.admob_app_full_view);
        NibMinderDecoration_2.IdiomFunnelParameters(R.layout.admob_app_full_vertical_view);
    }
}
