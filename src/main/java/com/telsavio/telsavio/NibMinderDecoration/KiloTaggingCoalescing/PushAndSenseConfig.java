/*
 * Carries two lists that Gson fills from the JSON keys app_push_config and telsavio_sense_config,
 * each holding beans from the ad platform package. Both stay null until the JSON or a setter
 * provides them. The setters store the list given rather than a copy, so later changes by the
 * caller show through here.
 */
package com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing;

import com.google.gson.annotations.SerializedName;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsavioSenseConfigBean;

import java.util.List;

public class PushAndSenseConfig {
    /**
     * 应用推送配置
     */
    @SerializedName("app_push_config")
    private List<TelsaVioPushBean> appPushConfig = null;

    /**
     * telsavio sense配置
     */
    @SerializedName("telsavio_sense_config")
    private List<TelsavioSenseConfigBean> telsavioSenseConfig = null;

    public List<TelsavioSenseConfigBean> getTelsavioSenseConfig() {
        return telsavioSenseConfig;
    }

    public void setAppPushConfig(List<TelsaVioPushBean> appPushConfig) {
        this.appPushConfig = appPushConfig;
    }

    public List<TelsaVioPushBean> getAppPushConfig() {
        return appPushConfig;
    }

    public void setTelsavioSenseConfig(List<TelsavioSenseConfigBean> telsavioSenseConfig) {
        this.telsavioSenseConfig = telsavioSenseConfig;
    }
}
