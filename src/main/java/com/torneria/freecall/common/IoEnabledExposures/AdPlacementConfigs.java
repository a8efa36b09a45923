/*
 * Supplies built-in ad placement lists that loadAds uses when the cloud config is missing. The
 * getters are not pure: the reward, credit, call, native and sense getters each append new items
 * to a list held by the instance and return that same list. A second call on one instance
 * therefore returns every item twice, which is why each use needs a new instance. Nothing in the
 * class fills the fallback and push lists, so they come back empty unless a caller adds to the
 * returned list.
 */
package com.torneria.freecall.common.IoEnabledExposures;

import com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.AdCloudItem;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPlatformConfig;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsavioSenseConfigBean;

import java.util.ArrayList;

/*
广告位配置类
 */
public class AdPlacementConfigs {
    private ArrayList<AdCloudItem> creditPlacements = new ArrayList<>();
    private ArrayList<AdCloudItem> callPlacements = new ArrayList<>();
    private ArrayList<AdCloudItem> nativePlacements = new ArrayList<>();
    private ArrayList<AdCloudItem> sparePlacements = new ArrayList<>();
    private ArrayList<AdCloudItem> rewardPlacements = new ArrayList<>();
    private ArrayList<AdCloudItem> fallbackPlacements = new ArrayList<>();
    private ArrayList<TelsaVioPushBean> pushBeans = new ArrayList<>();
    private ArrayList<TelsavioSenseConfigBean> senseConfigs = new ArrayList<>();


    /**
     * The first call returns 2 items; a second call on the same instance returns 4.
     */
    public ArrayList<AdCloudItem> getRewardPlacements() {
        rewardPlacements.add(new AdCloudItem("reward_adb_h", 300001, 2, "ca-app-pub-0000000000000000/0000000001"));
        rewardPlacements.add(new AdCloudItem("reward_adb_m", 300001, 3, "ca-app-pub-0000000000000000/0000000002"));
        return rewardPlacements;
    }

    /**
     * Each call builds a new platform-config list but appends its bean to the shared senseConfigs
     * list. Two calls therefore return two beans, each holding one platform config.
     */
    public ArrayList<TelsavioSenseConfigBean> getSenseConfigs() {
        ArrayList<TelsaVioPlatformConfig> list = new ArrayList<>();
        TelsaVioPlatformConfig config = new TelsaVioPlatformConfig("turbo_0501", 1,
                "2019-05-01", "2019-06-01");
        config.setClickCountMax(30);
        config.setShowCountMax(999);
        // 12 * 60 = 720 minutes, that is 12 hours.
        config.setShowDelayMinute(12 * 60);
        list.add(config);
        TelsavioSenseConfigBean senseConfig = new TelsavioSenseConfigBean();
        senseConfig.setPlafromConfigs(list);
        senseConfigs.add(senseConfig);
        return senseConfigs;
    }

    public ArrayList<AdCloudItem> getCreditPlacements() {
        creditPlacements.add(new AdCloudItem("credit_adb_i", 100001, 2, "ca-app-pub-0000000000000000/0000000003"));
        creditPlacements.add(new AdCloudItem("credit_adb_i_d", 100001, 3, "ca-app-pub-0000000000000000/0000000004"));
        return creditPlacements;
    }

    public ArrayList<AdCloudItem> getCallPlacements() {
        callPlacements.add(new AdCloudItem("call_adb_i", 200001, 2, "ca-app-pub-0000000000000000/0000000005"));
        // This entry's second and third arguments differ from the first call entry (200011 and 4
        // against 200001 and 2).
        callPlacements.add(new AdCloudItem("call_adb_n_d", 200011, 4, "ca-app-pub-0000000000000000/0000000006"));
        return callPlacements;
    }

    public ArrayList<AdCloudItem> getNativePlacements() {
        nativePlacements.add(new AdCloudItem("nat_ad_n", 400002, 2, "ca-app-pub-0000000000000000/0000000007"));
        return nativePlacements;
    }

    /**
     * Returns the live list, not a copy. Callers that add to it change this instance's list.
     */
    public ArrayList<AdCloudItem> getFallbackPlacements(){
        return fallbackPlacements;
    }

    public ArrayList<TelsaVioPushBean> getPushBeans() {
        return pushBeans;
    }
}
