/*
 * Part of the StubServer stand-in (a stand-in for the app's own server): the VPN endpoints.
 *  - cfg/ssv3 (GET): the VPN server list {server_list[{iso_code, group_id, desc, normal_show_cnt, vip_show_cnt,
 *    servers[{name, host, port, password, method, mode, weight, vip}]}]}, sealed like a POST reply (the
 *    protocol's encrypted form). The servers are loopback addresses only; a test sets them with setServers.
 *    Each fetch is counted.
 *  - connect/user: a connect report {connect_action 0 connecting / 1 connected / 2 disconnected, server,
 *    server_port, server_region, server_group, server_ping, error_msg, ...}; kept in arrival order.
 *  - usage/report: a usage report {server, server_port, upload, download, duration, ...}; kept in arrival order.
 * Hooked in by StubServer with vpn.register(this).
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

public class Vpn {

    /** How many times cfg/ssv3 was fetched. */
    public final AtomicInteger configFetches = new AtomicInteger();
    /** The connect reports received (connect/user). */
    public final List<JsonObject> connectReports = new CopyOnWriteArrayList<>();
    /** The usage reports received (usage/report). */
    public final List<JsonObject> usageReports = new CopyOnWriteArrayList<>();

    private volatile List<Map<String, Object>> servers = new ArrayList<>();

    void register(StubServer s) {
        s.addEndpoint("cfg/ssv3", r -> config());
        s.sealGetReply("cfg/ssv3");
        s.addEndpoint("connect/user", r -> {
            connectReports.add(r);
            return Reply.ok(new JsonObject());
        });
        s.addEndpoint("usage/report", r -> {
            usageReports.add(r);
            return Reply.ok(new JsonObject());
        });
    }

    /** Sets the "US" group's servers: each "127.0.0.1:port" (loopback only), weight 50, not VIP. */
    public void setServers(String... addresses) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String address : addresses) {
            int colon = address.lastIndexOf(':');
            String host = address.substring(0, colon);
            if (!host.startsWith("127.")) {
                throw new IllegalArgumentException("loopback servers only: " + address);
            }
            Map<String, Object> server = new LinkedHashMap<>();
            server.put("name", "US " + (list.size() + 1));
            server.put("host", host);
            server.put("port", Integer.parseInt(address.substring(colon + 1)));
            server.put("password", "stub-password");
            server.put("method", "aes-256-gcm");
            server.put("mode", "tcp_and_udp");
            server.put("weight", 50);
            server.put("vip", false);
            list.add(server);
        }
        servers = list;
    }

    private Reply config() {
        configFetches.incrementAndGet();
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("iso_code", "US");
        group.put("group_id", "us-1");
        group.put("desc", "United States");
        group.put("normal_show_cnt", 3);
        group.put("vip_show_cnt", 3);
        group.put("servers", servers);
        List<Object> groups = new ArrayList<>();
        groups.add(group);
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("server_list", groups);
        return Reply.ok(config);
    }
}
