/*
 * Part of the StubServer stand-in (a stand-in for the app's own server): the call endpoints.
 *  - sip_server: the SIP servers to register on, all loopback addresses (the pjsua2 stand-in does no
 *    networking, and the app's latency ping only ever reaches these).
 *  - call/callee_rate: the rate, the minutes the user's credit affords (normal and HD line), the callee's
 *    area and time zone, a call token and the SIP servers. Errors as the confirm dialog reads them:
 *    3 not a callable number (inline error), 27 no rate for that country (a region not served).
 * Credit per uid comes from Credits, the one credit store (Credits.startCredit for a new account).
 * Hooked in by StubServer with new Calls(accounts, credits).register(this).
 */
package com.torneria.freecall.stubserver;

import com.google.gson.JsonObject;
import com.torneria.freecall.stubserver.Accounts.Account;
import com.torneria.freecall.stubserver.StubServer.Reply;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Calls {

    /** One calling-code prefix's rate (credits per minute), area and time zone. */
    public static final class Rate {
        public final long credit;
        public final String area;
        public final String tz;

        public Rate(long credit, String area, String tz) {
            this.credit = credit;
            this.area = area;
            this.tz = tz;
        }
    }

    private final Accounts accounts;
    /** Calling-code prefix of the full number ("91" + national number) -> rate. */
    public final Map<String, Rate> rates = new LinkedHashMap<>();
    /** The SIP servers handed out, each {ip, weight}. */
    public final List<Map<String, Object>> sipServers = new ArrayList<>();
    /** The credit store (per uid balance). */
    private final Credits credits;

    public Calls(Accounts accounts, Credits credits) {
        this.accounts = accounts;
        this.credits = credits;
        rates.put("1", new Rate(1, "United States", "America/New_York"));
        rates.put("44", new Rate(2, "United Kingdom", "Europe/London"));
        rates.put("91", new Rate(1, "India", "Asia/Kolkata"));
        addSipServer("127.0.0.1", 10);
    }

    public void addSipServer(String ip, int weight) {
        Map<String, Object> server = new LinkedHashMap<>();
        server.put("ip", ip);
        server.put("weight", weight);
        sipServers.add(server);
    }

    void register(StubServer s) {
        s.addEndpoint("sip_server", r -> accounts.signedIn(r, a -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sip_server", sipServers);
            return Reply.ok(data);
        }));
        s.addEndpoint("call/callee_rate", r -> accounts.signedIn(r, a -> calleeRate(a, Accounts.str(r, "callee"))));
    }

    public long creditOf(String uid) {
        return credits.creditOf(uid);
    }

    private synchronized Reply calleeRate(Account a, String callee) {
        if (callee == null || !callee.matches("[0-9]{6,16}")) {
            return Reply.error(3, "invalid callee");
        }
        Rate rate = null;
        for (int len = 1; len <= 3 && rate == null; len++) {
            rate = rates.get(callee.substring(0, len));
        }
        if (rate == null) {
            return Reply.error(27, "no rate for this country");
        }
        long credit = creditOf(a.uid);
        long highRate = rate.credit * 2;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("credit_rate", rate.credit);
        data.put("afford_mins", credit / rate.credit);
        data.put("high_credit_rate", highRate);
        data.put("high_afford_mins", credit / highRate);
        data.put("callee_nickname", null);
        data.put("callee_avatar", null);
        data.put("area", rate.area);
        data.put("tz", rate.tz);
        data.put("use_tls", false);
        data.put("call_token", UUID.randomUUID().toString());
        data.put("sip_server", sipServers);
        return Reply.ok(data);
    }
}
