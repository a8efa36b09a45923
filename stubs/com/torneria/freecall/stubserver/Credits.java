/*
 * Part of the StubServer stand-in (a stand-in for the app's own server): the credit endpoints, with the
 * credit balance and the daily state of each user.
 *  - credit/info: the balance {remain_credit}.
 *  - sign, sign/status: daily check-in; the reward is credit_list[continue - 1] (the last entry past the
 *    end), continue counts consecutive days. A second check-in the same day: error 7.
 *  - box/1: the luck box, boxReward every boxCooldownSeconds {reward, next_after}; early: error 7.
 *  - ad/sign_double, ad/box_double: after a finished rewarded video the reward sent is paid again, at most
 *    once per check-in / box opening; otherwise error 7.
 *  - ad/video: a rewarded video credits videoCredit, videoDailyLimit times a day {count played today, allow_count,
 *    credit}; over the limit: error 8.
 *  - video/reward: short-video watching credits shortVideoCredit {play_video, credits, next_after}.
 *  - credit/task: each task of the table once a day {reward}; unknown task: error 3; claimed: error 7.
 *  - event/reward: an event's reward once per event {eid, reward}; claimed: error 7. An invite tier event
 *    sent with no reward pays the tier's credit once the friends are invited (Invites.tierReward).
 *  - playingcard/deal, playingcard/bid: the lucky card; the deal shows three card values and the cost
 *    {cards, cost}; the bid names the card picked, the server takes the cost and pays the card's value
 *    {cost, reward}. Refused (error 8) when the balance is below the cost.
 *  - ad/wheel: the spin wheel after a finished rewarded video; the server picks the prize among
 *    wheelPrizes (nextWheelPrize, when set by a test, wins) {credits, play_video, next_after}.
 * Errors: 1/6/72 from Accounts.signedIn; 3 bad request, 7 already done / not ready, 8 limit or too few credits.
 * Hooked in by StubServer (field credits, credits.register(this)).
 */
package com.torneria.freecall.stubserver;

import com.google.gson.JsonObject;
import com.torneria.freecall.stubserver.Accounts.Account;
import com.torneria.freecall.stubserver.StubServer.Reply;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class Credits {

    /** The credit state of one user. */
    public static final class Wallet {
        public long balance;
        public LocalDate lastSign;
        public int continueDays;
        public int totalSigns;
        public boolean signDoubled = true;
        public long nextBoxAt;
        public boolean boxDoubled = true;
        public LocalDate videoDay;
        public int videosToday;
        public final Map<String, LocalDate> tasks = new HashMap<>();
        public final Set<String> events = new HashSet<>();
        public List<Integer> dealtCards;
        public int dealtCost;
    }

    private final Accounts accounts;
    private final Map<String, Wallet> wallets = new LinkedHashMap<>();
    private final Random random = new Random();

    public volatile long startCredit = 100;
    public volatile int[] signRewards = {100, 200, 300, 400, 500, 600};
    public volatile long boxReward = 20;
    public volatile long boxCooldownSeconds = 3600;
    public volatile int videoDailyLimit = 20;
    public volatile long videoCredit = 10;
    public volatile long shortVideoCredit = 5;
    /** Task id -> reward (the cloud config's default point tasks). */
    public final Map<String, Long> taskRewards = new LinkedHashMap<>();
    public volatile int cardCost = 10;
    public volatile List<Integer> cardValues = Arrays.asList(0, 5, 10, 20, 50, 100);
    /** The wheel's slots (the cloud config's spin_credit_conf default). */
    public volatile List<Integer> wheelPrizes = Arrays.asList(80, 100, 0, 150, 50, 200, 999);
    /** When not null, the next spin lands here (tests); cleared by the spin. */
    public volatile Integer nextWheelPrize;
    /** When not null, the next deal shows these three cards (tests); cleared by the deal. */
    public volatile List<Integer> nextCards;
    /** Today for the daily gates; tests may move it. */
    public volatile LocalDate today;
    /** The invite tiers for event/reward (set by Invites). */
    volatile Invites invites;

    public Credits(Accounts accounts) {
        this.accounts = accounts;
        accounts.credits = this;
        taskRewards.put("get_credit_3", 100L);
        taskRewards.put("get_credit_20", 200L);
        taskRewards.put("get_credit_35", 500L);
        taskRewards.put("get_credit_40", 700L);
    }

    void register(StubServer s) {
        s.addEndpoint("credit/info", r -> signedIn(r, (a, w) -> Reply.ok(map("remain_credit", w.balance))));
        s.addEndpoint("sign", r -> signedIn(r, (a, w) -> sign(w)));
        s.addEndpoint("sign/status", r -> signedIn(r, (a, w) -> signStatus(w)));
        s.addEndpoint("box/1", r -> signedIn(r, (a, w) -> openBox(w)));
        s.addEndpoint("ad/sign_double", r -> signedIn(r, (a, w) -> signDouble(w, r)));
        s.addEndpoint("ad/box_double", r -> signedIn(r, (a, w) -> boxDouble(w, r)));
        s.addEndpoint("ad/video", r -> signedIn(r, (a, w) -> adVideo(w)));
        s.addEndpoint("video/reward", r -> signedIn(r, (a, w) -> shortVideo(w, r)));
        s.addEndpoint("credit/task", r -> signedIn(r, (a, w) -> task(w, Accounts.str(r, "task_id"))));
        // The invite tiers (invite_3_friends ...) come with no reward: the server pays the tier's credit.
        s.addEndpoint("event/reward", r -> {
            long reward = num(r, "reward") > 0 || invites == null ? num(r, "reward") : invites.tierReward(Accounts.str(r, "uid"), Accounts.str(r, "eid"));
            return signedIn(r, (a, w) -> event(w, Accounts.str(r, "eid"), reward));
        });
        s.addEndpoint("playingcard/deal", r -> signedIn(r, (a, w) -> deal(w)));
        s.addEndpoint("playingcard/bid", r -> signedIn(r, (a, w) -> bid(w, (int) num(r, "card"))));
        s.addEndpoint("ad/wheel", r -> signedIn(r, (a, w) -> spin(w, r)));
    }

    // ---- the one credit store (other areas, e.g. calls, read and spend through these)

    public synchronized long creditOf(String uid) {
        return wallet(uid).balance;
    }

    /** Adds (or, negative, takes) credit; returns the new balance. */
    public synchronized long add(String uid, long delta) {
        Wallet w = wallet(uid);
        w.balance += delta;
        return w.balance;
    }

    public synchronized Wallet wallet(String uid) {
        Wallet w = wallets.get(uid);
        if (w == null) {
            w = new Wallet();
            w.balance = startCredit;
            wallets.put(uid, w);
        }
        return w;
    }

    // ---- endpoints

    private interface Job {
        Reply run(Account a, Wallet w);
    }

    private Reply signedIn(JsonObject r, Job job) {
        return accounts.signedIn(r, a -> {
            synchronized (this) {
                return job.run(a, wallet(a.uid));
            }
        });
    }

    private LocalDate today() {
        return today != null ? today : LocalDate.now(ZoneId.systemDefault());
    }

    private Reply sign(Wallet w) {
        LocalDate day = today();
        if (day.equals(w.lastSign)) {
            return Reply.error(7, "already signed today");
        }
        w.continueDays = day.minusDays(1).equals(w.lastSign) ? w.continueDays + 1 : 1;
        w.lastSign = day;
        w.totalSigns++;
        int[] list = signRewards;
        long reward = list[Math.min(w.continueDays, list.length) - 1];
        w.balance += reward;
        w.signDoubled = false;
        Map<String, Object> data = map("continue", w.continueDays);
        data.put("credit_list", list);
        data.put("total_continue", w.totalSigns);
        return Reply.ok(data);
    }

    private Reply signStatus(Wallet w) {
        Map<String, Object> data = map("last_sign_date", w.lastSign == null ? "" : w.lastSign.toString());
        data.put("continue", w.continueDays);
        data.put("credit_list", signRewards);
        data.put("total_continue", w.totalSigns);
        return Reply.ok(data);
    }

    private Reply openBox(Wallet w) {
        long now = System.currentTimeMillis();
        if (now < w.nextBoxAt) {
            return Reply.error(7, "the box is not ready");
        }
        w.nextBoxAt = now + boxCooldownSeconds * 1000;
        w.balance += boxReward;
        w.boxDoubled = false;
        Map<String, Object> data = map("reward", boxReward);
        data.put("next_after", boxCooldownSeconds);
        return Reply.ok(data);
    }

    private Reply signDouble(Wallet w, JsonObject r) {
        if (w.signDoubled || !bool(r, "is_done")) {
            return Reply.error(7, "nothing to double");
        }
        w.signDoubled = true;
        w.balance += Math.max(0, num(r, "reward"));
        return Reply.ok(new LinkedHashMap<>());
    }

    private Reply boxDouble(Wallet w, JsonObject r) {
        if (w.boxDoubled) {
            return Reply.error(7, "nothing to double");
        }
        w.boxDoubled = true;
        w.balance += Math.max(0, num(r, "reward"));
        return Reply.ok(new LinkedHashMap<>());
    }

    private Reply adVideo(Wallet w) {
        LocalDate day = today();
        if (!day.equals(w.videoDay)) {
            w.videoDay = day;
            w.videosToday = 0;
        }
        if (w.videosToday >= videoDailyLimit) {
            return Reply.error(8, "daily limit reached");
        }
        w.videosToday++;
        w.balance += videoCredit;
        Map<String, Object> data = map("count", w.videosToday);
        data.put("allow_count", videoDailyLimit);
        data.put("credit", videoCredit);
        return Reply.ok(data);
    }

    private Reply shortVideo(Wallet w, JsonObject r) {
        if (num(r, "duration") <= 0) {
            return Reply.error(3, "no duration");
        }
        w.balance += shortVideoCredit;
        Map<String, Object> data = map("play_video", true);
        data.put("credits", shortVideoCredit);
        data.put("next_after", 0);
        return Reply.ok(data);
    }

    private Reply task(Wallet w, String taskId) {
        Long reward = taskRewards.get(taskId);
        if (reward == null) {
            return Reply.error(3, "no such task");
        }
        if (today().equals(w.tasks.get(taskId))) {
            return Reply.error(7, "task already claimed today");
        }
        w.tasks.put(taskId, today());
        w.balance += reward;
        return Reply.ok(map("reward", reward));
    }

    private Reply event(Wallet w, String eid, long reward) {
        if (eid.isEmpty() || reward <= 0) {
            return Reply.error(3, "bad event");
        }
        if (!w.events.add(eid)) {
            return Reply.error(7, "event already rewarded");
        }
        w.balance += reward;
        Map<String, Object> data = map("eid", eid);
        data.put("reward", reward);
        return Reply.ok(data);
    }

    private Reply deal(Wallet w) {
        if (w.balance < cardCost) {
            return Reply.error(8, "not enough credits");
        }
        List<Integer> cards;
        if (nextCards != null) {
            cards = new ArrayList<>(nextCards);
            nextCards = null;
        } else {
            List<Integer> values = new ArrayList<>(cardValues);
            Collections.shuffle(values, random);
            cards = new ArrayList<>(values.subList(0, 3));
        }
        w.dealtCards = cards;
        w.dealtCost = cardCost;
        Map<String, Object> data = map("cards", cards);
        data.put("cost", cardCost);
        return Reply.ok(data);
    }

    private Reply bid(Wallet w, int card) {
        if (w.dealtCards == null || !w.dealtCards.contains(card)) {
            return Reply.error(3, "no such card dealt");
        }
        if (w.balance < w.dealtCost) {
            return Reply.error(8, "not enough credits");
        }
        int cost = w.dealtCost;
        w.dealtCards = null;
        w.balance += card - cost;
        Map<String, Object> data = map("cost", cost);
        data.put("reward", card);
        return Reply.ok(data);
    }

    private Reply spin(Wallet w, JsonObject r) {
        if (!bool(r, "done")) {
            return Reply.error(7, "video not finished");
        }
        int prize;
        if (nextWheelPrize != null) {
            prize = nextWheelPrize;
            nextWheelPrize = null;
        } else {
            List<Integer> prizes = wheelPrizes;
            prize = prizes.get(random.nextInt(prizes.size()));
        }
        w.balance += prize;
        Map<String, Object> data = map("credits", prize);
        data.put("play_video", true);
        data.put("next_after", 0);
        return Reply.ok(data);
    }

    // ---- helpers

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    private static long num(JsonObject r, String key) {
        try {
            return r.has(key) && !r.get(key).isJsonNull() ? r.get(key).getAsLong() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static boolean bool(JsonObject r, String key) {
        try {
            return r.has(key) && !r.get(key).isJsonNull() && r.get(key).getAsBoolean();
        } catch (RuntimeException e) {
            return false;
        }
    }
}
