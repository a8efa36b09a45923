/*
 * Part of the StubServer stand-in (a stand-in for the app's own server): the app's cloud config (issue 15's
 * area, the update prompt).
 *  - cfg (GET): {force_update, force_update_desc[], suggest_update, suggest_update_desc[], update_title,
 *    link_url, cloud_update_delay}, once a test has set the versions (set); before that error 3, so the
 *    app keeps its built-in config.
 * Hooked in by StubServer with cloudConfig.register(this).
 */
package com.torneria.freecall.stubserver;

import com.torneria.freecall.stubserver.StubServer.Reply;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class CloudConfig {

    private volatile Integer forceUpdate;
    private volatile Integer suggestUpdate;
    public volatile String updateTitle = "New version";

    /** Serves a config with these versions; null, null serves none again. */
    public void set(Integer force, Integer suggest) {
        forceUpdate = force;
        suggestUpdate = suggest;
    }

    void register(StubServer s) {
        s.addEndpoint("cfg", r -> config());
    }

    private Reply config() {
        if (forceUpdate == null || suggestUpdate == null) {
            return Reply.error(3, "no config");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("force_update", forceUpdate);
        data.put("force_update_desc", Arrays.asList("This version is no longer supported."));
        data.put("suggest_update", suggestUpdate);
        data.put("suggest_update_desc", Arrays.asList("Fixes and improvements."));
        data.put("update_title", updateTitle);
        data.put("link_url", "");
        data.put("cloud_update_delay", 3600000L);
        return Reply.ok(data);
    }
}
