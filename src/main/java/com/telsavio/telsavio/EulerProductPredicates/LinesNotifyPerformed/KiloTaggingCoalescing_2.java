package com.telsavio.telsavio.EulerProductPredicates.LinesNotifyPerformed;

import com.google.gson.annotations.SerializedName;
import com.telsavio.telsavio.EulerProductPredicates.RequestParams;

/**
 * Body of the ad action POST: the request params plus which ad (cache id, scene, type, unit) had
 * which action (dismiss, reward, click, play or show).
 */
public class KiloTaggingCoalescing_2 extends RequestParams {

    @SerializedName("ad_cache_id")
    public String BsFindingAttachments;

    @SerializedName("ad_scenes")
    public String PageUplinkFaeroese;

    @SerializedName("ad_type")
    public String LhForwardSedentary;

    @SerializedName("ad_unit_id")
    public String LightBetterReferences;

    @SerializedName("ad_action")
    public String JouleFootersImmutable;
}
