/*
 * Part of the StubServer stand-in (a stand-in for the app's own server): invites, and the profile bits of
 * the avatar and phone-binding screens.
 *  - invite/info: the invite settings as the app's InviteConfig reads them (credits per invite, the friend's
 *    credit, the limits, the 3/5/10-friend tiers and the points per region).
 *  - invite/count: the caller's invites {invite_total_credit, invite_count}.
 *  - invite/by {invite_code}: applies another account's invite code (its profile "code"). The applicant gets
 *    friendCredit {invite_credit}; the code's owner gets perInviteCredit (up to creditLimit) and one more
 *    invited friend. Errors: 31 no such code (also empty), 32 own code, 33 this account already applied a code.
 *  - avatar/default: the default avatars {default_avatar: [url, ...]}.
 *  - bind/phone {phone, pwd, code}: binds a phone number with the code sent by sms/code; a number is bound
 *    to one account only. The first bind of an account pays bindPhoneCredit {bind_credit}. Errors: 27 malformed
 *    number, 26 no code sent, 22 wrong code, 7 number bound to another account (the screen reads 7).
 * Errors 1/6/72 come from Accounts.signedIn. Hooked in by StubServer (field invites, invites.register(this)).
 */
package com.torneria.freecall.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torneria.freecall.stubserver.Accounts.Account;
import com.torneria.freecall.stubserver.StubServer.Reply;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Invites {

    /** The invite state of one account. */
    public static final class Record {
        /** The uid whose code this account applied; null before. */
        public String invitedBy;
        public int invitedCount;
        public long invitedCredit;
    }

    private final Accounts accounts;
    private final Credits credits;
    private final Map<String, Record> records = new HashMap<>();
    private final Set<String> phoneRewarded = new HashSet<>();

    public volatile int perInviteCredit = 1000;
    public volatile int friendCredit = 500;
    public volatile int creditLimit = 50000;
    public volatile int countLimit = 10;
    /** The tiers: friends needed and extra credits, for invite_3_friends, invite_5_friends, invite_10_friends. */
    public volatile int[] tierCounts = {3, 5, 10};
    public volatile int[] tierCredits = {1000, 2000, 5000};
    public volatile long bindPhoneCredit = 500;
    public volatile List<String> defaultAvatars = Arrays.asList(
            "https://api.service.example/static/avatar/1.png",
            "https://api.service.example/static/avatar/2.png",
            "https://api.service.example/static/avatar/3.png",
            "https://api.service.example/static/avatar/4.png");

    public Invites(Accounts accounts, Credits credits) {
        this.accounts = accounts;
        this.credits = credits;
        credits.invites = this;
    }

    void register(StubServer s) {
        s.addEndpoint("invite/info", r -> accounts.signedIn(r, a -> Reply.ok(config())));
        s.addEndpoint("invite/count", r -> accounts.signedIn(r, this::count));
        s.addEndpoint("invite/by", r -> accounts.signedIn(r, a -> applyCode(a, Accounts.str(r, "invite_code"))));
        s.addEndpoint("avatar/default", r -> Reply.ok(avatars()));
        s.addEndpoint("bind/phone", r -> accounts.signedIn(r, a -> bindPhone(a, r)));
    }

    // ---- what tests and other areas read

    public synchronized Record record(String uid) {
        Record rec = records.get(uid);
        if (rec == null) {
            rec = new Record();
            records.put(uid, rec);
        }
        return rec;
    }

    /**
     * The extra credit of an invite tier event ("invite_3_friends", ...) once the account has invited
     * enough friends; 0 for another event or a tier not reached (for event/reward).
     */
    public synchronized long tierReward(String uid, String eventId) {
        int count = record(uid).invitedCount;
        for (int i = 0; i < tierCounts.length; i++) {
            if (("invite_" + tierCounts[i] + "_friends").equals(eventId)) {
                return count >= tierCounts[i] ? tierCredits[i] : 0;
            }
        }
        return 0;
    }

    // ---- endpoints

    private JsonObject config() {
        JsonObject o = new JsonObject();
        o.addProperty("invite_default_credit", friendCredit);
        o.addProperty("invite_credit_limit", creditLimit);
        o.addProperty("invite_count_limit", countLimit);
        o.addProperty("invite_per_credit", perInviteCredit);
        o.addProperty("invite_task_first_count", tierCounts[0]);
        o.addProperty("invite_task_first_credit", tierCredits[0]);
        o.addProperty("invite_task_second_count", tierCounts[1]);
        o.addProperty("invite_task_second_credit", tierCredits[1]);
        o.addProperty("invite_task_third_count", tierCounts[2]);
        o.addProperty("invite_task_third_credit", tierCredits[2]);
        JsonArray regions = new JsonArray();
        regions.add(region("1000", "IN", "PK", "BD"));
        regions.add(region("500", "ID", "PH", "NG"));
        o.add("invite_country_conf", regions);
        return o;
    }

    private static JsonObject region(String reward, String... countries) {
        JsonObject o = new JsonObject();
        o.addProperty("reward", reward);
        JsonArray list = new JsonArray();
        for (String c : countries) {
            list.add(c);
        }
        o.add("countries", list);
        return o;
    }

    private synchronized Reply count(Account a) {
        Record rec = record(a.uid);
        JsonObject o = new JsonObject();
        o.addProperty("invite_total_credit", rec.invitedCredit);
        o.addProperty("invite_count", rec.invitedCount);
        return Reply.ok(o);
    }

    private synchronized Reply applyCode(Account a, String code) {
        Account owner = null;
        if (!code.isEmpty()) {
            for (Account other : accounts.all()) {
                if (code.equalsIgnoreCase(other.inviteCode)) {
                    owner = other;
                    break;
                }
            }
        }
        if (owner == null) {
            return Reply.error(31, "no such invite code");
        }
        if (owner == a) {
            return Reply.error(32, "own invite code");
        }
        Record mine = record(a.uid);
        if (mine.invitedBy != null) {
            return Reply.error(33, "an invite code was already applied");
        }
        mine.invitedBy = owner.uid;
        credits.add(a.uid, friendCredit);
        Record theirs = record(owner.uid);
        theirs.invitedCount++;
        long pay = Math.max(0, Math.min(perInviteCredit, creditLimit - theirs.invitedCredit));
        theirs.invitedCredit += pay;
        credits.add(owner.uid, pay);
        JsonObject o = new JsonObject();
        o.addProperty("invite_credit", friendCredit);
        return Reply.ok(o);
    }

    private JsonObject avatars() {
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        for (String url : defaultAvatars) {
            list.add(url);
        }
        o.add("default_avatar", list);
        return o;
    }

    private synchronized Reply bindPhone(Account a, JsonObject r) {
        String phone = Accounts.str(r, "phone");
        if (!phone.matches("\\+?[0-9]{6,16}")) {
            return Reply.error(27, "bad phone number");
        }
        String sent = accounts.lastSmsCode(phone);
        if (sent == null) {
            return Reply.error(26, "code expired");
        }
        if (!sent.equals(Accounts.str(r, "code"))) {
            return Reply.error(22, "wrong code");
        }
        for (Account other : accounts.all()) {
            if (other != a && phone.equals(other.phone)) {
                return Reply.error(7, "number bound to another account");
            }
        }
        a.phone = phone;
        if (!Accounts.str(r, "pwd").isEmpty()) {
            a.pwd = Accounts.str(r, "pwd");
        }
        a.visitor = false;
        long reward = phoneRewarded.add(a.uid) ? bindPhoneCredit : 0;
        credits.add(a.uid, reward);
        JsonObject o = new JsonObject();
        o.addProperty("bind_credit", reward);
        o.addProperty("phone", phone);
        return Reply.ok(o);
    }
}
