package com.telsavio.telsavio.ad.platform.telsavio.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * House-ad rules of one platform id (a placement): the creatives it may show and how.
 */
public class TelsavioSenseConfigBean {

    @SerializedName("platform_id")
    private int platformId;

    @SerializedName("platform_configs")
    private List<TelsaVioPlatformConfig> plafromConfigs;

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public List<TelsaVioPlatformConfig> getPlafromConfigs() {
        return plafromConfigs;
    }

    public void setPlafromConfigs(List<TelsaVioPlatformConfig> plafromConfigs) {
        this.plafromConfigs = plafromConfigs;
    }
}
