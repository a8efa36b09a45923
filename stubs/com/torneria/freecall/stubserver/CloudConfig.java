/*
 * Part of the StubServer stand-in (a stand-in for the app's own server): the app's cloud config.
 *  - cfg (GET): a plain config with the fields the app reads: the update prompt {force_update,
 *    force_update_desc[], suggest_update, suggest_update_desc[], update_title, link_url} (versions 0, no prompt,
 *    until a test sets them), cloud_update_delay, the credit texts and limits (credit_feed, credit_play,
 *    credit_invite_limit), the spin wheel's slots (spin_credit_conf, Credits.wheelPrizes), the credit task
 *    milestones (point_task_info, from Credits.taskRewards) and ad_config: the ad placements, house ads on the
 *    native (130001) and interstitial (200005) ones, AdMob rewarded video (110001, 300001), the creatives that Ads
 *    serves (app_push_config) and the house-ad rules (telsavio_show_config) naming each of them.
 * Hooked in by StubServer with cloudConfig.register(this).
 */
package com.torneria.freecall.stubserver;

import com.torneria.freecall.stubserver.StubServer.Reply;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CloudConfig {

    private final Credits credits;
    private final Ads ads;
    private volatile int forceUpdate;
    private volatile int suggestUpdate;
    public volatile String updateTitle = "New version";

    public CloudConfig(Credits credits, Ads ads) {
        this.credits = credits;
        this.ads = ads;
    }

    /** Serves these versions in the update fields; null, null serves 0, 0 (no prompt) again. */
    public void set(Integer force, Integer suggest) {
        forceUpdate = force == null ? 0 : force;
        suggestUpdate = suggest == null ? 0 : suggest;
    }

    void register(StubServer s) {
        s.addEndpoint("cfg", r -> config());
    }

    private Reply config() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("force_update", forceUpdate);
        data.put("force_update_desc", Arrays.asList("This version is no longer supported."));
        data.put("suggest_update", suggestUpdate);
        data.put("suggest_update_desc", Arrays.asList("Fixes and improvements."));
        data.put("update_title", updateTitle);
        data.put("link_url", "");
        data.put("cloud_update_delay", 3600000L);
        int[] signs = credits.signRewards;
        data.put("credit_feed", signs[0] + "~" + signs[signs.length - 1]);
        data.put("credit_play", String.valueOf(credits.boxReward));
        data.put("credit_invite_limit", 50000);
        data.put("spin_credit_conf", credits.wheelPrizes);
        List<Map<String, Object>> tasks = new ArrayList<>();
        for (Map.Entry<String, Long> task : credits.taskRewards.entrySet()) {
            Map<String, Object> pair = new LinkedHashMap<>();
            pair.put("first", Integer.parseInt(task.getKey().substring(task.getKey().lastIndexOf('_') + 1)));
            pair.put("second", task.getValue());
            tasks.add(pair);
        }
        data.put("point_task_info", tasks);
        data.put("ad_config", adConfig());
        return Reply.ok(data);
    }

    private Map<String, Object> adConfig() {
        Map<String, Object> ad = new LinkedHashMap<>();
        List<Map<String, Object>> interstitial = Arrays.asList(placement("house_i", 200005, "house_interstitial"));
        ad.put("call_ad_cloud", interstitial);
        ad.put("credit_ad_cloud", interstitial);
        ad.put("native_ad_cloud", Arrays.asList(placement("house_n", 130001, "house_native")));
        // Rewarded video: the ad layer's first source reads video_ad_cloud (codes 1100xx), its second one
        // special_video_ad_cloud (codes 3000xx); both on AdMob's rewarded ad.
        ad.put("video_ad_cloud", Arrays.asList(placement("reward_adb", 110001, "ca-app-pub-0000000000000000/0000000001")));
        ad.put("special_video_ad_cloud", Arrays.asList(placement("reward_adb_s", 300001, "ca-app-pub-0000000000000000/0000000002")));
        List<Map<String, Object>> rules = new ArrayList<>();
        for (int platform : new int[]{130001, 200005}) {
            List<Map<String, Object>> each = new ArrayList<>();
            for (Map<String, Object> creative : ads.creatives()) {
                Map<String, Object> rule = new LinkedHashMap<>();
                rule.put("ad_id", creative.get("cid"));
                rule.put("weight", 1);
                rule.put("show_count_max", 999);
                rule.put("click_count_max", 999);
                rule.put("show_delay_minute", 0);
                each.add(rule);
            }
            Map<String, Object> sense = new LinkedHashMap<>();
            sense.put("platform_id", platform);
            sense.put("platform_configs", each);
            rules.add(sense);
        }
        ad.put("telsavio_show_config", rules);
        ad.put("app_push_config", ads.creatives());
        return ad;
    }

    private static Map<String, Object> placement(String name, int id, String unit) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("name", name);
        p.put("id", id);
        p.put("weight", 1);
        p.put("unit", unit);
        return p;
    }
}
