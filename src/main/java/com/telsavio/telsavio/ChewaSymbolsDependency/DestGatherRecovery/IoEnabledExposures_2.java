/*
 * Builds ad revenue and impression Bundles and logs them through
 * DestGatherRecovery_2.PickSpecialBaselines, so they are sent only while analytics is enabled.
 * logImpressionOnce keeps the last auction id in static state, so a repeated impression for the
 * same auction is logged once.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.ResponseInfo;

public class IoEnabledExposures_2 {
    /**
     * 带精度的精准值
     */
    static final String PRECISION_TYPE_KEY = "ad_value_precision_type";
    static final String AD_CACHE_ID_KEY = "ad_cache_id";//广告id
    static final String VALUE_MICROS_KEY = "ad_value_micros";
    static final String AD_SCENES_KEY = "ad_scenes";
    static final String UD_AD_IMPRESSION_KEY = "ud_ad_impression";

    static final String AD_UNIT_ID_KEY = "ad_unit_id";
    static final String AD_TYPE_KEY = "ad_type";

    //货币单位
    static final String CURRENCY_CODE_KEY = "ad_value_currency_code";

    public static String lastAuctionId = "";

    public static void logAdValue(Context mContext, String adCacheId,
                                  String adScenes, String platformType, String adUnitId,
                                  long micros, String currencyCode, int precisionType, ResponseInfo responseInfo) {


        Bundle bundle = new Bundle();
        bundle.putString("transaction_id", adCacheId);//广告id
        bundle.putString("ad_platform", "admob");//广告平台
        bundle.putString("origin", adScenes);//广告场景
        // ad_source is added only when a ResponseInfo is supplied.
        if (responseInfo != null)
            bundle.putString("ad_source", responseInfo.getMediationAdapterClassName());//中介适配器类名
        bundle.putString("ad_format", adUnitId);//广告类型
        bundle.putString("ad_unit_name", platformType);
        bundle.putString("currency", currencyCode);//货币单位
        bundle.putInt("content_type", precisionType);//ad_value_precision_type
        // Micros are scaled to whole currency units; for example, 1,250,000 becomes 1.25.
        bundle.putDouble("value", micros / 1000000.0d);

        // The Bundle is handed to ChewaSymbolsDependency_2.IoEnabledExposures first, and the same
        // Bundle is then logged as ud_ad_impression.
        ChewaSymbolsDependency_2.IoEnabledExposures(bundle);

        DestGatherRecovery_2.PickSpecialBaselines(mContext, UD_AD_IMPRESSION_KEY, bundle);
    }

    public static void resetLastAuctionId() {
        // Clearing the id lets the next impression for the previously seen auction be logged
        // again.
        lastAuctionId = "";
    }

    public static void logImpressionOnce(Context mContext, String auctionId, Bundle bundle) {
        // Only the single most recent id is remembered, so A, A, B logs A and B, while A, B, A
        // logs all three. A null id is never skipped.
        if (lastAuctionId != null && lastAuctionId.equals(auctionId))
            return;
        lastAuctionId = auctionId;
        // Each new auction yields two events, ad_impression and ud_ad_impression, both carrying
        // the same Bundle.
        DestGatherRecovery_2.PickSpecialBaselines(mContext, "ad_impression", bundle);
        DestGatherRecovery_2.PickSpecialBaselines(mContext, UD_AD_IMPRESSION_KEY, bundle);
    }

}
