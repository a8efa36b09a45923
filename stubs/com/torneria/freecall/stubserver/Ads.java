/*
 * Part of the StubServer stand-in (a stand-in for the app's own server): the house-ad endpoint of the in-house ad
 * layer, served under the ad layer's base path "telsavio/".
 *  - telsavio/ad/creatives (GET, plain reply): at most "count" house-ad creatives {creatives[{cid, title, desc,
 *    logo_url, img_url, btn, link_url, weight}]}; a test adds them with addCreative. Each fetch is counted.
 *  - telsavio/ad/action (POST, the ad layer's own signed and encrypted form): one ad event {ad_action: show, click,
 *    play, reward or dismiss, with the ad's cache id, scene, platform type and unit}; kept in arrival order.
 * Which creative a placement may show, and how often, is the app's cloud config (CloudConfig's telsavio_show_config).
 * Hooked in by StubServer with ads.register(this).
 */
package com.torneria.freecall.stubserver;

import com.google.gson.JsonObject;
import com.torneria.freecall.stubserver.StubServer.Reply;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class Ads {

    /** How many times the creatives were fetched. */
    public final AtomicInteger creativeFetches = new AtomicInteger();

    /** The ad events received (telsavio/ad/action). */
    public final List<JsonObject> actions = new CopyOnWriteArrayList<>();

    private final List<Map<String, Object>> creatives = new CopyOnWriteArrayList<>();

    void register(StubServer s) {
        s.addEndpoint("telsavio/ad/creatives", r -> {
            creativeFetches.incrementAndGet();
            int count = r.has("count") ? Integer.parseInt(r.get("count").getAsString()) : 10;
            List<Map<String, Object>> page = new ArrayList<>(creatives.subList(0, Math.min(count, creatives.size())));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("creatives", page);
            return Reply.ok(data);
        });
        s.addEndpoint("telsavio/ad/action", r -> {
            actions.add(r);
            return Reply.ok(true);
        });
    }

    /** The creatives served, in order (the cloud config hands them to the app too). */
    public List<Map<String, Object>> creatives() {
        return new ArrayList<>(creatives);
    }

    /** Adds one creative (no images: a run has no image host) whose button opens linkUrl. */
    public void addCreative(String cid, String title, String desc, String btn, String linkUrl) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("cid", cid);
        c.put("title", title);
        c.put("desc", desc);
        c.put("logo_url", "");
        c.put("img_url", "");
        c.put("btn", btn);
        c.put("link_url", linkUrl);
        c.put("weight", 1);
        creatives.add(c);
    }
}
