/*
 * Part of the StubServer stand-in (a stand-in for the app's own server): the second-number endpoints, with
 * the numbers on offer, each user's own numbers and their expiry, and the SMS conversations between numbers.
 *  - number/available_country: {allow_country: [iso, ...]}.
 *  - number/get_available_number {region_code}: the free numbers of a region and the duration prices
 *    {available_phone_numbers: [{number, region_code}], available_duration, phonenumber_price: [{buy_name,
 *    credit_title, credits, credit_available, money_available, price_info: {sku_id, title, price,
 *    original_price}}]}; unknown region: error 3.
 *  - number/own: {own_numbers: [{number, alias, create_time, expire_time}]}, times in epoch seconds.
 *  - number/renewal_price {number}: {phonenumber_price: [...]}; not the user's number: error 3.
 *  - number/buy_credit {number, dur_name}: takes the duration's credits and gives the number to the user
 *    for its days {spent_credit}; number taken or unknown: error 3; too few credits: error 8.
 *  - number/renewal {number, dur_name}: adds the days to the user's number (from its expiry, or from now if
 *    expired) {spent_credit}; too few credits: error 8.
 *  - number/buy_goo_iap, number/renewal_goo_iap {product_id, iap_token, number, dur_name}: the same after a
 *    Play purchase, the token checked against Purchases' Play table (error 4 unknown; 82 used) {number}.
 *  - number/conversation_list {number, orientation, ut}: the conversations of one own number, newest first
 *    {conversation_list: [{ut, user_number, other_number, last_msg, ct, conversation_id, direction}]}; with
 *    orientation "next" only those updated after ut, with "previous" only those before it (times in seconds).
 *  - number/conversation {conversation_id}: {conversation_id, user_number, other_number, send_credit,
 *    receive_credit, conversation: [{ct, uuid, direction, body}]} (direction 1 sent, 0 received; ct seconds).
 *  - number/send_sms {from, to, body, send_ts, uuid}: from must be the user's unexpired number, body not
 *    empty (error 3); takes smsCredit {spent_credit, uuid, send_ts}; a message to another user's number
 *    also lands in that number's conversation.
 * Errors: 1/6/72 from Accounts.signedIn; 3 bad request, 4 purchase not verified, 8 too few credits,
 * 82 purchase already used.
 * Hooked in by StubServer (field numbers, numbers.register(this)).
 */
package com.torneria.freecall.stubserver;

import com.google.gson.JsonObject;
import com.torneria.freecall.stubserver.Accounts.Account;
import com.torneria.freecall.stubserver.StubServer.Reply;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Numbers {

    /** One duration offer: name, days, credits and the Play product. */
    public static final class Duration {
        public final String name;
        public final int days;
        public final long credits;
        public final String skuId;
        public final String price;

        public Duration(String name, int days, long credits, String skuId, String price) {
            this.name = name;
            this.days = days;
            this.credits = credits;
            this.skuId = skuId;
            this.price = price;
        }
    }

    /** A number owned by a user. */
    public static final class Owned {
        public final String number;
        public final String uid;
        public String alias = "";
        public long createTime;
        public long expireTime;

        Owned(String number, String uid) {
            this.number = number;
            this.uid = uid;
        }
    }

    /** One message of a conversation. */
    public static final class Message {
        public final long ct;
        public final String uuid;
        public final int direction;
        public final String body;

        Message(long ct, String uuid, int direction, String body) {
            this.ct = ct;
            this.uuid = uuid;
            this.direction = direction;
            this.body = body;
        }
    }

    /** The messages between one own number and another number. */
    public static final class Conversation {
        public final String id;
        public final String userNumber;
        public final String otherNumber;
        public final List<Message> messages = new ArrayList<>();

        Conversation(String id, String userNumber, String otherNumber) {
            this.id = id;
            this.userNumber = userNumber;
            this.otherNumber = otherNumber;
        }
    }

    private static final long DAY = 24L * 3600 * 1000;

    private final Accounts accounts;
    private final Credits credits;
    private final Purchases purchases;
    /** Region -> free numbers on offer. */
    public final Map<String, List<String>> available = new LinkedHashMap<>();
    public final Map<String, Duration> durations = new LinkedHashMap<>();
    /** number -> owner. */
    private final Map<String, Owned> owned = new LinkedHashMap<>();
    /** conversation id -> conversation. */
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    public volatile long smsCredit = 10;
    private final java.util.Set<String> usedTokens = new java.util.HashSet<>();

    public Numbers(Accounts accounts, Credits credits, Purchases purchases) {
        this.accounts = accounts;
        this.credits = credits;
        this.purchases = purchases;
        available.put("US", new ArrayList<>(java.util.Arrays.asList("+12025550101", "+12025550102", "+12025550103",
                "+12025550104", "+12025550105", "+12025550106", "+12025550107", "+12025550108")));
        available.put("CA", new ArrayList<>(java.util.Arrays.asList("+14165550101", "+14165550102", "+14165550103",
                "+14165550104")));
        durations.put("month", new Duration("month", 30, 500, "sec_num_month", "2.99"));
        durations.put("year", new Duration("year", 365, 5000, "sec_num_year", "29.99"));
    }

    void register(StubServer s) {
        s.addEndpoint("number/available_country", r -> accounts.signedIn(r, a -> countries()));
        s.addEndpoint("number/get_available_number", r -> accounts.signedIn(r, a -> availableNumbers(Accounts.str(r, "region_code"))));
        s.addEndpoint("number/own", r -> accounts.signedIn(r, a -> own(a)));
        s.addEndpoint("number/renewal_price", r -> accounts.signedIn(r, a -> renewalPrice(a, Accounts.str(r, "number"))));
        s.addEndpoint("number/buy_credit", r -> accounts.signedIn(r, a -> buy(a, Accounts.str(r, "number"), Accounts.str(r, "dur_name"), true)));
        s.addEndpoint("number/renewal", r -> accounts.signedIn(r, a -> renew(a, Accounts.str(r, "number"), Accounts.str(r, "dur_name"), true)));
        s.addEndpoint("number/buy_goo_iap", r -> accounts.signedIn(r, a -> byPlay(a, r, false)));
        s.addEndpoint("number/renewal_goo_iap", r -> accounts.signedIn(r, a -> byPlay(a, r, true)));
        s.addEndpoint("number/conversation_list", r -> accounts.signedIn(r, a -> conversationList(a, Accounts.str(r, "number"), Accounts.str(r, "orientation"),
                r.has("ut") ? r.get("ut").getAsLong() : 0)));
        s.addEndpoint("number/conversation", r -> accounts.signedIn(r, a -> conversation(a, Accounts.str(r, "conversation_id"))));
        s.addEndpoint("number/send_sms", r -> accounts.signedIn(r, a -> send(a, r)));
    }

    public synchronized List<Owned> ownedBy(String uid) {
        List<Owned> list = new ArrayList<>();
        for (Owned o : owned.values()) {
            if (o.uid.equals(uid)) {
                list.add(o);
            }
        }
        return list;
    }

    /** Test set-up: gives a number (not one on offer) to a user for the days, as a purchase would. */
    public synchronized Owned give(String uid, String number, int days) {
        Owned o = new Owned(number, uid);
        o.createTime = System.currentTimeMillis();
        o.expireTime = o.createTime + days * DAY;
        owned.put(number, o);
        return o;
    }

    /** The conversation of an own number with another number, or null. */
    public synchronized Conversation conversationBetween(String userNumber, String otherNumber) {
        for (Conversation c : conversations.values()) {
            if (c.userNumber.equals(userNumber) && c.otherNumber.equals(otherNumber)) {
                return c;
            }
        }
        return null;
    }

    private synchronized Reply countries() {
        return Reply.ok(Collections.singletonMap("allow_country", new ArrayList<>(available.keySet())));
    }

    private List<Map<String, Object>> prices() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Duration d : durations.values()) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("sku_id", d.skuId);
            info.put("title", d.days + " days");
            info.put("price", d.price);
            info.put("original_price", d.price);
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("buy_name", d.name);
            p.put("credit_title", d.days + " days");
            p.put("credits", d.credits);
            p.put("credit_available", true);
            p.put("money_available", true);
            p.put("price_info", info);
            list.add(p);
        }
        return list;
    }

    private synchronized Reply availableNumbers(String region) {
        List<String> free = available.get(region);
        if (free == null) {
            return Reply.error(3, "region not offered");
        }
        List<Map<String, Object>> numbers = new ArrayList<>();
        for (String n : free) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("number", n);
            m.put("region_code", region);
            numbers.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("available_phone_numbers", numbers);
        data.put("available_duration", durations.size());
        data.put("phonenumber_price", prices());
        return Reply.ok(data);
    }

    private synchronized Reply own(Account a) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Owned o : ownedBy(a.uid)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("number", o.number);
            m.put("alias", o.alias);
            // The app reads both times in epoch seconds (SecondNumberUtils, HomeNavigator).
            m.put("create_time", o.createTime / 1000);
            m.put("expire_time", o.expireTime / 1000);
            list.add(m);
        }
        return Reply.ok(Collections.singletonMap("own_numbers", list));
    }

    private synchronized Reply renewalPrice(Account a, String number) {
        Owned o = owned.get(number);
        if (o == null || !o.uid.equals(a.uid)) {
            return Reply.error(3, "not your number");
        }
        return Reply.ok(Collections.singletonMap("phonenumber_price", prices()));
    }

    private String regionOf(String number) {
        for (Map.Entry<String, List<String>> e : available.entrySet()) {
            if (e.getValue().contains(number)) {
                return e.getKey();
            }
        }
        return null;
    }

    /** Gives a free number to the user; by credits when payByCredit. */
    private synchronized Reply buy(Account a, String number, String durName, boolean payByCredit) {
        Duration d = durations.get(durName);
        String region = regionOf(number);
        if (d == null || region == null || owned.containsKey(number)) {
            return Reply.error(3, "number not available");
        }
        long spent = payByCredit ? d.credits : 0;
        if (payByCredit) {
            if (credits.creditOf(a.uid) < spent) {
                return Reply.error(8, "not enough credits");
            }
            credits.add(a.uid, -spent);
        }
        available.get(region).remove(number);
        Owned o = new Owned(number, a.uid);
        o.createTime = System.currentTimeMillis();
        o.expireTime = o.createTime + d.days * DAY;
        owned.put(number, o);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("spent_credit", spent);
        data.put("number", number);
        return Reply.ok(data);
    }

    private synchronized Reply renew(Account a, String number, String durName, boolean payByCredit) {
        Duration d = durations.get(durName);
        Owned o = owned.get(number);
        if (d == null || o == null || !o.uid.equals(a.uid)) {
            return Reply.error(3, "not your number");
        }
        long spent = payByCredit ? d.credits : 0;
        if (payByCredit) {
            if (credits.creditOf(a.uid) < spent) {
                return Reply.error(8, "not enough credits");
            }
            credits.add(a.uid, -spent);
        }
        o.expireTime = Math.max(o.expireTime, System.currentTimeMillis()) + d.days * DAY;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("spent_credit", spent);
        data.put("number", number);
        return Reply.ok(data);
    }

    private synchronized Reply byPlay(Account a, JsonObject r, boolean renewal) {
        String token = Accounts.str(r, "iap_token");
        String productId = Accounts.str(r, "product_id");
        Duration d = durations.get(Accounts.str(r, "dur_name"));
        if (d == null || !d.skuId.equals(productId) || !purchases.isPaid(token, productId)) {
            return Reply.error(4, "purchase not verified");
        }
        if (usedTokens.contains(token)) {
            return Reply.error(82, "purchase already used");
        }
        String number = Accounts.str(r, "number");
        Reply reply = renewal ? renew(a, number, d.name, false) : buy(a, number, d.name, false);
        if (reply.error == 0) {
            usedTokens.add(token);
        }
        return reply;
    }

    private Conversation conversationOf(String userNumber, String otherNumber) {
        for (Conversation c : conversations.values()) {
            if (c.userNumber.equals(userNumber) && c.otherNumber.equals(otherNumber)) {
                return c;
            }
        }
        Conversation c = new Conversation(String.valueOf(conversations.size() + 1), userNumber, otherNumber);
        conversations.put(c.id, c);
        return c;
    }

    private synchronized Reply conversationList(Account a, String number, String orientation, long ut) {
        Owned o = owned.get(number);
        if (o == null || !o.uid.equals(a.uid)) {
            return Reply.error(3, "not your number");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Conversation c : conversations.values()) {
            if (!c.userNumber.equals(number) || c.messages.isEmpty()) {
                continue;
            }
            Message last = c.messages.get(c.messages.size() - 1);
            if (("next".equals(orientation) && last.ct <= ut) || ("previous".equals(orientation) && last.ct >= ut)) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ut", String.valueOf(last.ct));
            m.put("user_number", c.userNumber);
            m.put("other_number", c.otherNumber);
            m.put("last_msg", last.body);
            m.put("ct", String.valueOf(c.messages.get(0).ct));
            m.put("conversation_id", c.id);
            m.put("direction", String.valueOf(last.direction));
            list.add(m);
        }
        list.sort((x, y) -> Long.compare(Long.parseLong((String) y.get("ut")), Long.parseLong((String) x.get("ut"))));
        return Reply.ok(Collections.singletonMap("conversation_list", list));
    }

    private synchronized Reply conversation(Account a, String id) {
        Conversation c = conversations.get(id);
        Owned o = c == null ? null : owned.get(c.userNumber);
        if (o == null || !o.uid.equals(a.uid)) {
            return Reply.error(3, "no such conversation");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Message msg : c.messages) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ct", msg.ct);
            m.put("uuid", msg.uuid);
            m.put("direction", msg.direction);
            m.put("body", msg.body);
            list.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("conversation_id", c.id);
        data.put("user_number", c.userNumber);
        data.put("other_number", c.otherNumber);
        data.put("send_credit", smsCredit);
        data.put("receive_credit", 0);
        data.put("conversation", list);
        return Reply.ok(data);
    }

    private synchronized Reply send(Account a, JsonObject r) {
        String from = Accounts.str(r, "from");
        String to = Accounts.str(r, "to");
        String body = Accounts.str(r, "body");
        String uuid = Accounts.str(r, "uuid");
        Owned o = owned.get(from);
        if (o == null || !o.uid.equals(a.uid) || o.expireTime < System.currentTimeMillis()
                || to.isEmpty() || body.trim().isEmpty()) {
            return Reply.error(3, "cannot send");
        }
        if (credits.creditOf(a.uid) < smsCredit) {
            return Reply.error(8, "not enough credits");
        }
        credits.add(a.uid, -smsCredit);
        long now = System.currentTimeMillis() / 1000;
        conversationOf(from, to).messages.add(new Message(now, uuid, 1, body));
        if (owned.containsKey(to)) {
            conversationOf(to, from).messages.add(new Message(now, uuid, 0, body));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("spent_credit", smsCredit);
        data.put("uuid", uuid);
        data.put("send_ts", now);
        return Reply.ok(data);
    }
}
